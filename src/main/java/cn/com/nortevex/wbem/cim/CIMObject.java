package cn.com.nortevex.wbem.cim;

/**
 * A class or an instance.
 */
public abstract class CIMObject extends CIMElement {

	static final long serialVersionUID = 200L;

	public CIMObject() {
	}

	public CIMObject(String name) {
		super(name);
	}
}
