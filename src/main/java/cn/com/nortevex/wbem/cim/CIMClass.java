/*
 * Holds a class definition as mutable lists of properties, methods and qualifiers, plus its
 * superclass name and association flag. Lookups by name and the key list are handed to
 * CIMProperty's helpers. newInstance turns the definition into a CIMInstance whose property list
 * is built from this class's properties.
 */
package cn.com.nortevex.wbem.cim;

import java.util.ArrayList;
import java.util.List;

/**
 * A CIM class: its superclass, properties, methods and qualifiers.
 */
public class CIMClass extends CIMObject {

	static final long serialVersionUID = 200L;

	private String superClass;
	private boolean isEnum;
	private boolean association;
	/**
	 * Live list: getProperties hands it out, so a caller adding to that list changes the class
	 * itself, while getAllProperties gives a new list instead.
	 */
	private List<CIMProperty> properties = new ArrayList<CIMProperty>();
	private List<CIMMethod> methods = new ArrayList<CIMMethod>();
	private List<CIMQualifier> qualifiers = new ArrayList<CIMQualifier>();

	public CIMClass() {
	}

	public CIMClass(String name) {
		super(name);
	}

	public void setEnum(boolean isEnum) {
		this.isEnum = isEnum;
	}

	public boolean isAssociation() {
		return association;
	}

	public void setAssociation(boolean association) {
		this.association = association;
	}

	public String getSuperClass() {
		return superClass;
	}

	public void setSuperClass(String superClass) {
		this.superClass = superClass;
	}

	public void addProperty(CIMProperty property) {
		properties.add(property);
	}

	public void addQualifier(CIMQualifier qualifier) {
		qualifiers.add(qualifier);
	}

	public void addMethod(CIMMethod method) {
		methods.add(method);
	}

	public CIMQualifier getQualifier(String name) {
		return CIMProperty.find(qualifiers, name);
	}

	public List<CIMQualifier> getQualifiers() {
		return qualifiers;
	}

	public CIMProperty getProperty(String name) {
		return CIMProperty.find(properties, name);
	}

	public List<CIMProperty> getProperties() {
		return properties;
	}

	// a copy: JSON fills a list got from a getter without a setter
	public List<CIMProperty> getAllProperties() {
		return new ArrayList<CIMProperty>(properties);
	}

	public List<CIMProperty> getKeys() {
		return CIMProperty.keys(properties);
	}

	/**
	 * A new instance of this class, carrying copies of its properties.
	 */
	public CIMInstance newInstance() {
		CIMInstance instance = new CIMInstance();
		// The instance gets this class's name and no alias.
		instance.setClassName(name);
		for (CIMProperty p : properties) {
			// The instance receives what clone(true, true) returns for each property, in the
			// class's order.
			instance.addProperty(p.clone(true, true));
		}
		return instance;
	}
}
