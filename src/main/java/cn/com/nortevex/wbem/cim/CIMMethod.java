/*
 * Holds a method's return type, parameters and qualifiers. CIMDataType.fromJava gives null for
 * void, so a null type here can stand for no return value.
 */
package cn.com.nortevex.wbem.cim;

import java.util.ArrayList;
import java.util.List;

/**
 * A method of a class: its return type, parameters and qualifiers.
 */
public class CIMMethod extends CIMElement {

	static final long serialVersionUID = 200L;

	private CIMDataType type;
	private List<CIMParameter> parameters = new ArrayList<CIMParameter>();
	private List<CIMQualifier> qualifiers = new ArrayList<CIMQualifier>();

	public CIMMethod() {
	}

	public CIMMethod(String name) {
		super(name);
	}

	public void setType(CIMDataType type) {
		this.type = type;
	}

	/**
	 * Stores the caller's list itself, replacing the empty default list.
	 */
	public void setParameters(List<CIMParameter> parameters) {
		this.parameters = parameters;
	}

	public void addQualifier(CIMQualifier qualifier) {
		qualifiers.add(qualifier);
	}
}
