/*
 * Holds one property: its value, a data type that the first non-null value fills in when none was
 * set, a key flag, an origin class and a list of qualifiers. Qualifier lookups by name, case
 * ignored, back the read-only and Pdm accessors, and the static keys and find helpers give
 * CIMInstance its key list, its object path and its lookups by name.
 */
package cn.com.nortevex.wbem.cim;

import java.util.ArrayList;
import java.util.List;

/**
 * A property of a class or an instance: its value, type, key flag and
 * qualifiers.
 */
public class CIMProperty extends CIMElement implements Cloneable {

	static final long serialVersionUID = 200L;

	private CIMValue value;
	private CIMDataType type;
	private boolean key;
	private String originClass;
	private List<CIMQualifier> qualifiers = new ArrayList<CIMQualifier>();

	public CIMProperty() {
	}

	public CIMProperty(String name) {
		super(name);
	}

	public CIMProperty(String name, CIMValue value) {
		super(name);
		setValue(value);
	}

	public CIMValue getValue() {
		return value;
	}

	/**
	 * Sets the value; a property without a type takes the value's type.
	 */
	public void setValue(CIMValue value) {
		this.value = value;
		// Only an unset type is filled, so a later value of another type leaves the type as it
		// was, and a null value never clears it.
		if (type == null && value != null) {
			type = value.getType();
		}
	}

	public CIMDataType getType() {
		return type;
	}

	public void setType(CIMDataType type) {
		this.type = type;
	}

	public boolean isKey() {
		return key;
	}

	public void setKey(boolean key) {
		this.key = key;
	}

	public boolean isReadonly() {
		// Presence alone counts; the qualifier's value is not read.
		return getQualifier(CIMQualifierType.READONLY.getName()) != null;
	}

	public boolean isPdmKey() {
		CIMQualifier q = getQualifier("PdmKey");
		// True only for a value equal to Boolean.TRUE; a missing qualifier, a null value or false
		// all give false.
		return q != null && q.getValue() != null && Boolean.TRUE.equals(q.getValue().getValue());
	}

	public String getPdmField() {
		return qualifierString("PdmField");
	}

	public String getPdmIndicator() {
		return qualifierString("PdmIndicator");
	}

	private String qualifierString(String name) {
		CIMQualifier q = getQualifier(name);
		// The qualifier's value must be a String, or the cast throws ClassCastException.
		return q == null || q.getValue() == null ? null : (String) q.getValue().getValue();
	}

	public void setOriginClass(String originClass) {
		this.originClass = originClass;
	}

	public void addQualifier(CIMQualifier qualifier) {
		qualifiers.add(qualifier);
	}

	public CIMQualifier getQualifier(String name) {
		return find(qualifiers, name);
	}

	public List<CIMQualifier> getQualifiers() {
		return qualifiers;
	}

	public CIMProperty clone(boolean includeQualifiers, boolean includeClassOrigin) {
		CIMProperty clone = new CIMProperty(name);
		// The clone shares this CIMValue object; without includeQualifiers it keeps the empty list
		// its constructor made, and without includeClassOrigin its originClass stays null.
		clone.value = value;
		clone.type = type;
		clone.key = key;
		if (includeQualifiers) {
			clone.qualifiers = CloneUtil.cloneQualifiers(qualifiers);
		}
		if (includeClassOrigin) {
			clone.originClass = originClass;
		}
		return clone;
	}

	/**
	 * The key properties among the given ones.
	 */
	static List<CIMProperty> keys(List<CIMProperty> properties) {
		List<CIMProperty> keys = new ArrayList<CIMProperty>();
		for (CIMProperty p : properties) {
			if (p.isKey()) {
				keys.add(p);
			}
		}
		return keys;
	}

	/**
	 * The element of the given name, the case ignored, or null.
	 */
	static <T extends CIMElement> T find(List<T> elements, String name) {
		for (T e : elements) {
			// The first match wins when names repeat; a null name matches nothing, since
			// equalsIgnoreCase(null) is false.
			if (e.getName().equalsIgnoreCase(name)) {
				return e;
			}
		}
		return null;
	}
}
