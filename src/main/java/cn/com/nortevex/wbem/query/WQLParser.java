/*
 * Turns WQL condition text into a QueryExp that is evaluated later, once per instance.
 * searchCondition reads the whole Reader and cuts it into tokens with one regex, then the
 * recursive-descent methods consume them through peek, next and keyword. Those methods share the
 * token list and position and return nested lambdas instead of a syntax tree. Each comparison is
 * decided at evaluation time by compare, which tries numbers, then booleans, then plain text.
 */
package cn.com.nortevex.wbem.query;

import cn.com.nortevex.wbem.cim.CIMException;
import cn.com.nortevex.wbem.cim.CIMInstance;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Recursive-descent parser of a WQL search condition:
 * <pre>
 * or      := and (OR and)*
 * and     := not (AND not)*
 * not     := NOT not | '(' or ')' | operand ('=' | '&lt;&gt;' | '&lt;' | '&lt;=' | '&gt;' | '&gt;=') operand
 * operand := property | 'string' | number | TRUE | FALSE
 * </pre>
 * Keywords are case-insensitive; in a string literal '' stands for one quote.
 */
public class WQLParser {

    /**
     * Each match skips leading whitespace and takes exactly one token: a quoted string (group 1),
     * an identifier (2), a number with optional sign, fraction and exponent (3), an operator (4),
     * or the end of input, which leaves every group null. Two-character operators come first so
     * "<=" is not split; "a<=-1.5e3" gives a, <=, -1.5e3.
     */
    private static final Pattern TOKEN = Pattern.compile("\\s*(?:'([^']*+(?:''[^']*+)*+)'|([A-Za-z_][A-Za-z0-9_]*)"
            + "|(-?(?:\\d+(?:\\.\\d*)?|\\.\\d+)(?:[eE][-+]?\\d+)?)|(<=|>=|<>|[=<>()])|\\z)");

    /** kind: s(tring), i(dentifier), n(umber), o(perator), e(nd). */
    private record Token(char kind, String text) {
    }

    private final Reader reader;
    private String query;
    /**
     * After tokenize the list always ends with one end token, and next never moves past it, so
     * peek cannot run off the list.
     */
    private final List<Token> tokens = new ArrayList<>();
    private int pos;

    public WQLParser(Reader reader) {
        this.reader = reader;
    }

    /**
     * Tokens left over after a complete expression are rejected, so "a = 1 b" fails at b.
     */
    public QueryExp searchCondition() {
        tokenize();
        QueryExp exp = or();
        if (peek().kind != 'e') throw error("unexpected " + peek().text);
        return exp;
    }

    private QueryExp or() {
        QueryExp exp = and();
        while (keyword("OR")) {
            // The operands are copied into effectively final locals because exp is reassigned.
            // Chaining this way makes OR left-associative, and || short-circuits.
            QueryExp left = exp, right = and();
            exp = i -> left.apply(i) || right.apply(i);
        }
        return exp;
    }

    private QueryExp and() {
        // and is called from or, so AND binds tighter: "a=1 OR b=2 AND c=3" means a=1 OR (b=2 AND
        // c=3).
        QueryExp exp = not();
        while (keyword("AND")) {
            QueryExp left = exp, right = not();
            exp = i -> left.apply(i) && right.apply(i);
        }
        return exp;
    }

    private QueryExp not() {
        // NOT covers only the next comparison, group or NOT, so "NOT a=1 AND b=2" is (NOT a=1) AND
        // b=2.
        if (keyword("NOT")) {
            QueryExp exp = not();
            return i -> !exp.apply(i);
        }
        // The kind check stops a string literal '(' from opening a group.
        if (peek().text.equals("(") && peek().kind == 'o') {
            pos++;
            QueryExp exp = or();
            if (!next().text.equals(")")) throw error("')' expected");
            return exp;
        }
        Function<CIMInstance, Object> left = operand();
        Token op = next();
        // Parentheses are operator tokens too, so they are excluded here.
        if (op.kind != 'o' || op.text.equals("(") || op.text.equals(")")) throw error("comparison operator expected");
        Function<CIMInstance, Object> right = operand();
        return i -> {
            Integer c = compare(left.apply(i), right.apply(i));
            // A null ordering makes every operator false, even <>, so "x <> 1" fails when x is
            // null. The default arm covers ">=", the only operator left.
            return c != null && switch (op.text) {
                case "=" -> c == 0;
                case "<>" -> c != 0;
                case "<" -> c < 0;
                case "<=" -> c <= 0;
                case ">" -> c > 0;
                default -> c >= 0;
            };
        };
    }

    /**
     * Literals are converted once while parsing. Property reads are deferred to evaluation.
     */
    private Function<CIMInstance, Object> operand() {
        Token t = next();
        Object literal;
        if (t.kind == 's') {
            literal = t.text;
        } else if (t.kind == 'n') {
            literal = new BigDecimal(t.text);
        } else if (t.kind == 'i' && (t.text.equalsIgnoreCase("TRUE") || t.text.equalsIgnoreCase("FALSE"))) {
            // Boolean.valueOf ignores case, so True and FALSE both work.
            literal = Boolean.valueOf(t.text);
        } else if (t.kind == 'i' && !t.text.matches("(?i)AND|OR|NOT")) {
            return i -> i.getPropertyValue(t.text);
        } else {
            throw error("operand expected instead of " + t.text);
        }
        return i -> literal;
    }

    /** Returns the ordering of a and b, or null if either is null. */
    static Integer compare(Object a, Object b) {
        if (a == null || b == null) return null;
        if (a instanceof Number || b instanceof Number) {
            BigDecimal x = decimal(a), y = decimal(b);
            if (x != null && y != null) return x.compareTo(y);
        }
        if (a instanceof Boolean || b instanceof Boolean) {
            Boolean x = bool(a), y = bool(b);
            if (x != null && y != null) return x.compareTo(y);
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    private static BigDecimal decimal(Object o) {
        if (o instanceof BigDecimal) return (BigDecimal) o;
        // Other types give null, so compare moves on. Double NaN or Infinity text fails to parse
        // and also gives null.
        if (!(o instanceof Number || o instanceof String)) return null;
        try {
            return new BigDecimal(o.toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Boolean bool(Object o) {
        if (o instanceof Boolean) return (Boolean) o;
        if ("true".equalsIgnoreCase(String.valueOf(o))) return Boolean.TRUE;
        if ("false".equalsIgnoreCase(String.valueOf(o))) return Boolean.FALSE;
        return null;
    }

    private void tokenize() {
        StringWriter w = new StringWriter();
        try {
            // A read failure becomes an invalid-query CIMException, not an IOException.
            reader.transferTo(w);
        } catch (IOException e) {
            throw new CIMException(CIMException.CIM_ERR_INVALID_QUERY, "Cannot read query: " + e.getMessage());
        }
        query = w.toString();
        tokens.clear();
        pos = 0;
        Matcher m = TOKEN.matcher(query);
        // Each pass anchors at the previous match end. Only the end alternative can match empty
        // text, and it breaks the loop, so the loop always finishes. An unclosed quote or a
        // character such as ! makes lookingAt fail. Empty input gives only the end token, and or()
        // then reports a missing operand.
        for (int p = 0; ; p = m.end()) {
            if (!m.region(p, query.length()).lookingAt()) throw error("unexpected character at " + p);
            // A doubled quote inside a literal becomes one quote.
            if (m.group(1) != null) tokens.add(new Token('s', m.group(1).replace("''", "'")));
            else if (m.group(2) != null) tokens.add(new Token('i', m.group(2)));
            else if (m.group(3) != null) tokens.add(new Token('n', m.group(3)));
            else if (m.group(4) != null) tokens.add(new Token('o', m.group(4)));
            else break;
        }
        tokens.add(new Token('e', "end of query"));
    }

    private Token peek() {
        return tokens.get(pos);
    }

    private Token next() {
        Token t = peek();
        if (t.kind != 'e') pos++;
        return t;
    }

    private boolean keyword(String word) {
        // Matches ignore case and consume the token only on success, so callers can probe freely.
        if (peek().kind != 'i' || !peek().text.equalsIgnoreCase(word)) return false;
        pos++;
        return true;
    }

    private CIMException error(String message) {
        // The full query text goes into each message to give context.
        return new CIMException(CIMException.CIM_ERR_INVALID_QUERY, "Invalid query \"" + query + "\": " + message);
    }
}
