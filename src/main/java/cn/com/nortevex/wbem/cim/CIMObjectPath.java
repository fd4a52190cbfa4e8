/*
 * Parses a path string into a class name and a list of key properties, and prints them back in the
 * same form. Equality and hashing both run on the printed form with case ignored, so two paths are
 * equal when they print the same apart from case. Quoted values stay strings; unquoted ones become
 * Boolean, Integer, Long, Double or null.
 */
package cn.com.nortevex.wbem.cim;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The path of a class or an instance, in the WBEM form
 * <code>Class.key1="v",key2=5</code>; a bare class name is a path too.
 */
public class CIMObjectPath implements Serializable {

	static final long serialVersionUID = 200L;

	private String objectName;
	private List<CIMProperty> keys = new ArrayList<CIMProperty>();

	// for JSON
	private CIMObjectPath() {
	}

	public CIMObjectPath(String path) {
		if (path == null) {
			// A null path leaves objectName null, which toString prints as "null".
			return;
		}
		// Only the first dot splits, so the class name cannot contain one, while later dots inside
		// values are fine.
		int dot = path.indexOf('.');
		objectName = dot < 0 ? path : path.substring(0, dot);
		int i = dot + 1;
		while (dot >= 0 && i < path.length()) {
			int eq = path.indexOf('=', i);
			if (eq < 0) {
				throw new CIMException(CIMException.CIM_ERR_FAILED, "invalid object path: " + path);
			}
			CIMProperty key = new CIMProperty(path.substring(i, eq).trim());
			key.setKey(true);
			StringBuilder text = new StringBuilder();
			i = eq + 1;
			boolean quoted = i < path.length() && path.charAt(i) == '"';
			if (quoted) {
				for (i++; i < path.length() && path.charAt(i) != '"'; i++) {
					// A backslash is skipped and the next character is taken literally, so \" and
					// \\ inside quotes yield " and \.
					text.append(path.charAt(path.charAt(i) == '\\' ? ++i : i));
				}
				// Steps past the closing quote; the i++ at the end of the loop then steps past the
				// comma.
				i++;
			} else {
				for (; i < path.length() && path.charAt(i) != ','; i++) {
					text.append(path.charAt(i));
				}
			}
			// Example: Host.id="1" gives class Host and key id holding the string 1, while
			// Host.id=1 would hold Integer 1.
			key.setValue(new CIMValue(quoted ? text.toString() : parseLiteral(text.toString().trim())));
			keys.add(key);
			i++;
		}
	}

	private static Object parseLiteral(String text) {
		if (text.isEmpty()) {
			return null;
		}
		if (text.equalsIgnoreCase("true") || text.equalsIgnoreCase("false")) {
			return Boolean.valueOf(text);
		}
		try {
			long l = Long.parseLong(text);
			// Fits-in-int check: 5 becomes Integer and 3000000000 stays Long; text that is neither
			// boolean nor integer goes to Double.valueOf, which throws NumberFormatException for
			// words.
			return l == (int) l ? (Object) (int) l : (Object) l;
		} catch (NumberFormatException e) {
			return Double.valueOf(text);
		}
	}

	public String getObjectName() {
		return objectName;
	}

	public CIMProperty getKey(String name) {
		return CIMProperty.find(keys, name);
	}

	public List<CIMProperty> getKeys() {
		return keys;
	}

	/**
	 * Keeps the given list itself, not a copy.
	 */
	public void setKeys(List<CIMProperty> keys) {
		this.keys = keys;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder(String.valueOf(objectName));
		for (int i = 0; i < keys.size(); i++) {
			CIMProperty key = keys.get(i);
			sb.append(i == 0 ? '.' : ',').append(key.getName()).append('=');
			Object value = key.getValue() == null ? null : key.getValue().getValue();
			// Numbers and booleans print bare, other values quoted with backslash and quote
			// escaped, mirroring the parser; a null value prints as name= with nothing after it.
			if (value instanceof Number || value instanceof Boolean) {
				sb.append(value);
			} else if (value != null) {
				sb.append('"').append(value.toString().replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
			}
		}
		return sb.toString();
	}

	public boolean equals(Object o) {
		return o instanceof CIMObjectPath && toString().equalsIgnoreCase(o.toString());
	}

	public int hashCode() {
		return toString().toLowerCase().hashCode();
	}
}
