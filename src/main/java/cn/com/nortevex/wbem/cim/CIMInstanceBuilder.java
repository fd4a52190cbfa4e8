/*
 * A fluent builder for a CIMInstance. It sets the class name once, adds plain and key properties
 * in call order, and build returns that same instance.
 */
package cn.com.nortevex.wbem.cim;

import org.apache.commons.lang3.Validate;

public final class CIMInstanceBuilder {
	private CIMInstance cimInstance;

	public static CIMInstanceBuilder newInstance(String cimClass) {
		return new CIMInstanceBuilder(cimClass);
	}

	/**
	 * A null class name throws; a blank one fails notEmpty after trimming. The stored name is the
	 * object name of a CIMObjectPath built from the string.
	 */
	private CIMInstanceBuilder(String cimClass) {
		Validate.notNull(cimClass);
		Validate.notEmpty(cimClass.trim());
		this.cimInstance = new CIMInstance();
		CIMObjectPath op = new CIMObjectPath(cimClass);
		this.cimInstance.setClassName(op.getObjectName());
	}

	public CIMInstanceBuilder property(String name, Object value) {
		CIMProperty property = new CIMProperty(name, new CIMValue(value));
		this.cimInstance.addProperty(property);
		return this;
	}

	public CIMInstanceBuilder key(String name, Object value) {
		CIMProperty property = new CIMProperty(name, new CIMValue(value));
		property.setKey(true);
		this.cimInstance.addProperty(property);
		return this;
	}

	/**
	 * No copy is made, so property calls made after build still change the returned instance.
	 */
	public CIMInstance build() {
		return this.cimInstance;
	}
}
