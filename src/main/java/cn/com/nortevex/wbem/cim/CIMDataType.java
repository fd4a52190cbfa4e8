/*
 * Maps type names, Java classes and Java values onto CIM type codes, and converts values into a
 * chosen type. The 28 scalar and array types are shared instances built once in PREDEFINED and
 * handed out by index. Each reference type is a new object carrying the referenced class name, and
 * equals compares code and class name with case ignored. castValue is the conversion step used by
 * CIMValue and CIMQualifier: it wraps the converted Java object together with this type.
 */
package cn.com.nortevex.wbem.cim;

import cn.com.nortevex.wbem.mof.annotation.DataType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collection;

/**
 * A CIM data type: the standard WBEM type codes (uint8 0 ... char16 13, the
 * array of each scalar at scalar + 14) or a reference to a class.
 */
public class CIMDataType implements Serializable {

	static final long serialVersionUID = 200L;

	public static final int STRING = 8;
	public static final int BOOLEAN = 9;
	public static final int DATETIME = 12;
	public static final int CHAR16 = 13;
	public static final int ARRAY_OFFSET = 14;
	public static final int REFERENCE = 28;

	private static final String[] NAMES = { "uint8", "sint8", "uint16", "sint16", "uint32", "sint32", "uint64",
			"sint64", "string", "boolean", "real32", "real64", "datetime", "char16" };

	private static final Class<?>[] JAVA_TYPES = { Short.class, Byte.class, Integer.class, Short.class, Long.class,
			Integer.class, BigInteger.class, Long.class, String.class, Boolean.class, Float.class, Double.class,
			CIMDateTime.class, Character.class };

	// the type code a Java type maps to, where several codes share the Java type
	private static final int[] FROM_JAVA = { 1, 3, 5, 7, 6, 10, 11, 8, 9, 13, 12 };

	/**
	 * Indices 0 to 13 are scalars and 14 to 27 their arrays; REFERENCE, 28, is left out, so
	 * getPredefinedType returns null for it.
	 */
	private static final CIMDataType[] PREDEFINED = new CIMDataType[REFERENCE];

	static {
		for (int i = 0; i < REFERENCE; i++) {
			PREDEFINED[i] = new CIMDataType(i, null);
		}
	}

	private int type;
	private String refClassName;

	// for JSON
	private CIMDataType() {
	}

	private CIMDataType(int type, String refClassName) {
		this.type = type;
		this.refClassName = refClassName;
	}

	/**
	 * A reference type to the given class.
	 */
	public CIMDataType(String refClassName) {
		this(REFERENCE, refClassName);
	}

	public int getType() {
		return type;
	}

	public boolean isReferenceType() {
		return type == REFERENCE;
	}

	public String getRefClassName() {
		return refClassName;
	}

	public static CIMDataType getPredefinedType(int type) {
		return type >= 0 && type < REFERENCE ? PREDEFINED[type] : null;
	}

	/**
	 * The type of a type name ("sint32", "string", "sint32[]"); any other name
	 * is the name of a referenced class.
	 */
	public static CIMDataType getDataType(String name) {
		String scalar = name.endsWith("[]") ? name.substring(0, name.length() - 2) : name;
		for (int i = 0; i < NAMES.length; i++) {
			if (NAMES[i].equalsIgnoreCase(scalar)) {
				// scalar == name is a reference test that holds only when no "[]" was stripped,
				// since substring makes a new string. Example: "sint32[]" strips to "sint32",
				// found at index 5, giving 5 + 14 = 19.
				return PREDEFINED[scalar == name ? i : i + ARRAY_OFFSET];
			}
		}
		// Unknown names, "Foo[]" included, become a reference to the whole name.
		return new CIMDataType(name);
	}

	/**
	 * The type of a Java field type, a data type class annotated with
	 * {@link DataType} included; other classes are references.
	 */
	public static CIMDataType getDataType(Class<?> clazz) {
		if (clazz.isArray() && clazz.getComponentType() != char.class) {
			CIMDataType component = getDataType(clazz.getComponentType());
			// An array of a reference class yields the component's reference type itself, not an
			// array code.
			return component.isReferenceType() ? component : PREDEFINED[component.type + ARRAY_OFFSET];
		}
		if (clazz.getAnnotation(DataType.class) != null) {
			return getDataType(clazz.getAnnotation(DataType.class).type());
		}
		Class<?> boxed = clazz.isPrimitive() ? box(clazz) : clazz;
		// FROM_JAVA fixes the search order so a Java type shared by two codes picks the signed
		// one: Short matches 3 (sint16), Integer gives 5 and Long 7. Codes 0, 2 and 4 are never
		// produced from a Java type.
		for (int code : FROM_JAVA) {
			if (JAVA_TYPES[code] == boxed) {
				return PREDEFINED[code];
			}
		}
		// No match means a reference to the class's simple name.
		return new CIMDataType(clazz.getSimpleName());
	}

	/**
	 * The type of a Java method parameter or return type; void has none.
	 */
	public static CIMDataType fromJava(Class<?> clazz) {
		return clazz == void.class || clazz == Void.class ? null : getDataType(clazz);
	}

	static CIMDataType getDataType(Object value) {
		if (value instanceof CIMObjectPath) {
			return new CIMDataType(((CIMObjectPath) value).getObjectName());
		}
		if (value instanceof Collection) {
			Collection<?> c = (Collection<?>) value;
			// The element type is read off the first element only; an empty collection or a null
			// first element gives no type at all.
			if (c.isEmpty() || c.iterator().next() == null) {
				return null;
			}
			CIMDataType element = getDataType(c.iterator().next().getClass());
			return element.isReferenceType() ? element : PREDEFINED[element.type + ARRAY_OFFSET];
		}
		return getDataType(value.getClass());
	}

	private static Class<?> box(Class<?> primitive) {
		if (primitive == int.class) return Integer.class;
		if (primitive == long.class) return Long.class;
		if (primitive == short.class) return Short.class;
		if (primitive == byte.class) return Byte.class;
		if (primitive == double.class) return Double.class;
		if (primitive == float.class) return Float.class;
		if (primitive == char.class) return Character.class;
		// Any primitive not listed, which leaves boolean, maps to Boolean.
		return Boolean.class;
	}

	/**
	 * Converts a value to this type.
	 */
	public CIMValue castValue(Object value) {
		if (value instanceof CIMValue) {
			value = ((CIMValue) value).getValue();
		}
		// Null values, arrays and references (codes from 14 up) are wrapped unconverted.
		if (value == null || type >= ARRAY_OFFSET) {
			return new CIMValue(value, this);
		}
		Object cast;
		// Text is trimmed for parsing, while STRING keeps the untrimmed toString.
		String text = value.toString().trim();
		try {
			switch (type) {
			case STRING:
				cast = value.toString();
				break;
			case BOOLEAN:
				// Boolean.valueOf yields false for any text but "true" in any case.
				cast = value instanceof Boolean ? value : Boolean.valueOf(text);
				break;
			case CHAR16:
				// Empty text makes charAt throw, which becomes the CIMException below.
				cast = value instanceof Character ? value : text.charAt(0);
				break;
			case DATETIME:
				// A value that is not a CIMDateTime fails this cast and reports the same
				// CIMException.
				cast = (CIMDateTime) value;
				break;
			default:
				// Numbers go through their own toString, other values through the trimmed text;
				// "abc" throws NumberFormatException, which is mapped below.
				BigDecimal number = new BigDecimal(value instanceof Number ? value.toString() : text);
				cast = castNumber(number);
			}
		} catch (RuntimeException e) {
			throw new CIMException(CIMException.CIM_ERR_FAILED, "can not cast " + value + " to " + this);
		}
		return new CIMValue(cast, this);
	}

	private Object castNumber(BigDecimal number) {
		Class<?> javaType = JAVA_TYPES[type];
		// Narrowing follows BigDecimal's rules: fractions are dropped and overflow wraps, so 300
		// cast to sint8 gives 44 and "3.7" cast to sint32 gives 3.
		if (javaType == Byte.class) return number.byteValue();
		if (javaType == Short.class) return number.shortValue();
		if (javaType == Integer.class) return number.intValue();
		if (javaType == Long.class) return number.longValue();
		if (javaType == BigInteger.class) return number.toBigInteger();
		if (javaType == Float.class) return number.floatValue();
		return number.doubleValue();
	}

	public boolean equals(Object o) {
		return o instanceof CIMDataType && ((CIMDataType) o).type == type
				&& (refClassName == null ? ((CIMDataType) o).refClassName == null
						: refClassName.equalsIgnoreCase(((CIMDataType) o).refClassName));
	}

	/**
	 * Hashing on the type code alone stays consistent with equals, which also requires equal
	 * codes.
	 */
	public int hashCode() {
		return type;
	}

	public String toString() {
		if (isReferenceType()) {
			return refClassName;
		}
		return type >= ARRAY_OFFSET ? NAMES[type - ARRAY_OFFSET] + "[]" : NAMES[type];
	}
}
