/*
 * Evaluates WQL search conditions against one fixed instance, parsing each string with WQLParser
 * and applying the resulting condition. Cases cover AND, OR and NOT precedence, quoted strings
 * with doubled quotes, and comparisons across strings, ints, longs, doubles and booleans. They
 * also cover missing properties and malformed input, which must throw CIMException.
 */
package cn.com.nortevex.wbem.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import cn.com.nortevex.wbem.cim.CIMException;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMInstanceBuilder;

import java.io.StringReader;

import org.junit.Test;

public class WQLParserTest {

    /**
     * uuid holds a'b, written in conditions as 'a''b'; code is the string 42, so numeric literals
     * are compared against text.
     */
    private final CIMInstance mo = CIMInstanceBuilder.newInstance("Mo")
            .key("uuid", "a'b").property("name", "x").property("grade", 3)
            .property("size", 10L).property("ratio", 1.5).property("enabled", true)
            .property("code", "42").build();

    private boolean eval(String condition) {
        // A fresh parser for each condition; searchCondition parses the whole string and apply
        // evaluates it on mo.
        return new WQLParser(new StringReader(condition)).searchCondition().apply(mo);
    }

    private void check(boolean expected, String... conditions) {
        // The condition text is the failure message, so a failing case names itself.
        for (String c : conditions) assertEquals(c, expected, eval(c));
    }

    @Test
    public void logicalOperatorsAndPrecedence() {
        // AND binds tighter than OR: name='y' and grade=4 or grade=3 reads as (false and false) or
        // true. NOT binds tighter than AND, so not name='y' and grade=4 is true and false, which
        // is false.
        check(true, "name='x' AND grade=3", "name='y' or grade=3", "NOT name='y'", "not not name='x'",
                "name='y' and grade=4 or grade=3", "grade=3 or name='y' and grade=4", "not name='y' and grade=3",
                "(uuid='a''b' and 1=1) and ((grade=3) and name = 'x')");
        check(false, "name='x' and grade=4", "name='y' OR grade=4", "not name='x'",
                "name='y' and (grade=4 or grade=3)", "not (name='y' or grade=3)", "not name='y' and grade=4");
    }

    @Test
    public void stringsAndLiterals() {
        // Comparisons are case sensitive ('X' differs from x), a literal may stand on the left,
        // and the string 42 equals 42 and is above 41.5.
        check(true, "uuid='a''b'", "'x'=name", "name<'y'", "name<>'X'", "1=1", "'a'<'b'", "code=42", "code>=41.5",
                "name <> ''", "uuid = 'a''b' and code='42'");
        check(false, "uuid='ab'", "name>'x'", "1=2", "name='X'", "code<42");
    }

    @Test
    public void numericComparisons() {
        // Ints, longs and doubles compare by value across types, for example grade=3.0, size=1e1
        // and grade<size, which is 3 < 10.
        check(true, "grade=3", "grade<>4", "grade<4", "grade<=3", "grade>2", "grade>=3", "grade=3.0",
                "size=10", "size<11", "size<=10", "size>9.5", "size>=10", "size<>1e1 or size=1e1",
                "ratio=1.5", "ratio<>1", "ratio<2", "ratio<=1.50", "ratio>-1", "ratio>=1.5", "grade<size");
        check(false, "grade<>3", "grade<3", "grade>3", "size>10", "size<=9", "ratio<1.5", "ratio>=2", "grade>size");
    }

    @Test
    public void booleanAndMissingProperty() {
        // A missing property makes each shown comparison false, even missing=missing and
        // missing<>1, so only NOT turns it true.
        check(true, "enabled=true", "enabled=TRUE", "enabled<>false", "enabled='true'", "not missing=1");
        check(false, "enabled=false", "missing=1", "missing<>1", "missing='x'", "missing=missing");
    }

    @Test
    public void syntaxErrorsAreRefused() {
        // Empty input, an unclosed quote or bracket, a missing operand or operator, a keyword as
        // operand, == and # must each throw.
        for (String c : new String[] {"", "name=", "name='x", "(name='x'", "name='x')", "name 'x'", "name='x' grade=3",
                "name='x' and", "and=1", "name=='x'", "name#1"}) {
            try {
                eval(c);
                fail("accepted: " + c);
            } catch (CIMException expected) {
                // refused
            }
        }
    }
}
