package cn.com.nortevex.wbem.cim;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A value and its CIM data type, read off the Java value unless given.
 */
public class CIMValue implements Serializable, Comparable<CIMValue> {

	static final long serialVersionUID = 200L;

	private Object value;
	private CIMDataType type;

	public CIMValue(Object value) {
		this(value, value == null ? null : CIMDataType.getDataType(value));
	}

	CIMValue(Object value, CIMDataType type) {
		this.value = value;
		this.type = type;
	}

	// for JSON, which reads the value first, then its type
	private CIMValue() {
	}

	private void setType(CIMDataType type) {
		this.type = type;
		this.value = type == null ? value : type.castValue(value).getValue();
	}

	public Object getValue() {
		return value;
	}

	public CIMDataType getType() {
		return type;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public int compareTo(CIMValue o) {
		Object other = o == null ? null : o.value;
		if (value == null || other == null) {
			return value == other ? 0 : (value == null ? -1 : 1);
		}
		if (value instanceof Number && other instanceof Number) {
			return toNumber(value).compareTo(toNumber(other));
		}
		if (value instanceof Comparable && value.getClass() == other.getClass()) {
			return ((Comparable) value).compareTo(other);
		}
		return value.toString().compareTo(other.toString());
	}

	/**
	 * The sum of the two values, in this value's type.
	 */
	public CIMValue add(CIMValue o) {
		return type.castValue(toNumber(value).add(toNumber(o.value)));
	}

	/**
	 * The difference of the two values, in this value's type.
	 */
	public CIMValue sub(CIMValue o) {
		return type.castValue(toNumber(value).subtract(toNumber(o.value)));
	}

	private static BigDecimal toNumber(Object value) {
		if (!(value instanceof Number)) {
			throw new CIMException(CIMException.CIM_ERR_FAILED, "not a number: " + value);
		}
		return new BigDecimal(value.toString());
	}

	public boolean equals(Object o) {
		return o instanceof CIMValue && (value == null ? ((CIMValue) o).value == null : value.equals(((CIMValue) o).value));
	}

	public int hashCode() {
		return value == null ? 0 : value.hashCode();
	}

	public String toString() {
		return String.valueOf(value);
	}
}
