/*
 * Carries a parameter's name, size, type and qualifiers; clone copies it, with the qualifiers
 * included only on request.
 */
package cn.com.nortevex.wbem.cim;

import java.util.List;

/**
 * A parameter of a method.
 */
public class CIMParameter extends CIMElement {

	static final long serialVersionUID = 200L;

	protected int size;
	protected CIMDataType type;
	protected List<CIMQualifier> qualifiers;

	public CIMParameter(String name) {
		super(name);
	}

	public void setType(CIMDataType type) {
		this.type = type;
	}

	public CIMParameter clone(boolean includeQualifiers) {
		CIMParameter clone = new CIMParameter(name);
		clone.size = size;
		clone.type = type;
		// Qualifiers start null and stay null in the clone unless both present and requested; the
		// type object is shared, not copied.
		if (qualifiers != null && includeQualifiers) {
			clone.qualifiers = CloneUtil.cloneQualifiers(qualifiers);
		}
		return clone;
	}
}
