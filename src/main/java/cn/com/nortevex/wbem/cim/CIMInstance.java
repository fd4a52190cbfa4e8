package cn.com.nortevex.wbem.cim;

import java.util.ArrayList;
import java.util.List;

/**
 * An instance of a CIM class: its class name and properties.
 */
public class CIMInstance extends CIMObject {

	static final long serialVersionUID = 200L;

	private String className;
	private String alias;
	private List<CIMProperty> properties = new ArrayList<CIMProperty>();

	public CIMInstance() {
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	/**
	 * The path of this instance: its class name and key properties.
	 */
	public CIMObjectPath getObjectPath() {
		CIMObjectPath path = new CIMObjectPath(className);
		path.setKeys(getKeys());
		return path;
	}

	public void addProperty(CIMProperty property) {
		properties.add(property);
	}

	public CIMProperty getProperty(String name) {
		return CIMProperty.find(properties, name);
	}

	public List<CIMProperty> getProperties() {
		return properties;
	}

	public List<CIMProperty> getKeys() {
		return CIMProperty.keys(properties);
	}

	public Object getPropertyValue(String name) {
		CIMProperty p = getProperty(name);
		return p == null || p.getValue() == null ? null : p.getValue().getValue();
	}

	/**
	 * Sets a property's value, adding the property when the instance lacks
	 * it; a CIMValue is taken as is, any other value is wrapped.
	 */
	public void setProperty(String name, Object value) {
		CIMValue v = value instanceof CIMValue ? (CIMValue) value : new CIMValue(value);
		CIMProperty p = getProperty(name);
		if (p == null) {
			addProperty(new CIMProperty(name, v));
		} else {
			p.setValue(v);
		}
	}
}
