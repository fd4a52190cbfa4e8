/*
 * An error about an object path, with codes 1201 to 1205 for extra, missing or empty keys or an
 * empty class name. When one property is at fault, it is recorded next to the path.
 */
package cn.com.nortevex.wbem.cim;

public class CIMObjectPathException extends CIMSemanticException {
	public static final int CIM_ERR_EXTRA_KEY = 1201;
	public static final int CIM_ERR_MISSING_KEY = 1202;
	public static final int CIM_ERR_EMPTY_KEY = 1203;
	public static final int CIM_ERR_EMPTY_CLASS_NAME = 1205;
	CIMObjectPath cimObjectPath;
	CIMProperty cimProperty;

	public CIMObjectPath getCimObjectPath() {
		return this.cimObjectPath;
	}

	public CIMProperty getCimProperty() {
		return this.cimProperty;
	}

	public CIMObjectPathException(CIMObjectPath objectPath, int code) {
		this.cimObjectPath = objectPath;
		this.code = code;
		setParams(new Object[] { objectPath });
	}

	/**
	 * The parameters are the path and then the property, so the message lists them in that order.
	 */
	public CIMObjectPathException(CIMObjectPath objectPath, CIMProperty property, int code) {
		this.cimObjectPath = objectPath;
		this.cimProperty = property;
		this.code = code;
		setParams(new Object[] { objectPath, property });
	}
}
