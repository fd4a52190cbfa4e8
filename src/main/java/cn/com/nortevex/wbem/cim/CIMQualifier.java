package cn.com.nortevex.wbem.cim;

/**
 * A qualifier of a class, property or method: a name and a value.
 */
public class CIMQualifier extends CIMElement {

	static final long serialVersionUID = 200L;

	private CIMValue value;

	// for JSON
	private CIMQualifier() {
	}

	public CIMQualifier(String name) {
		super(name);
	}

	/**
	 * A qualifier of the given type, holding the type's default value.
	 */
	public CIMQualifier(String name, CIMQualifierType type) {
		super(name);
		this.value = type.defaultValue;
	}

	public static CIMQualifier newCustomQualifier(String name, Object value, CIMDataType type) {
		CIMQualifier qualifier = new CIMQualifier(name);
		qualifier.value = type.castValue(value);
		return qualifier;
	}

	public CIMValue getValue() {
		return value;
	}

	public void setValue(CIMValue value) {
		this.value = value;
	}
}
