/*
 * Signals that a create, delete, update, get, invoke or any operation on a CIM object was not
 * authorized. The caller picks one of the codes below, and may also name the method involved.
 */
package cn.com.nortevex.wbem.cim;

public class CIMSecurityException extends CIMSemanticException {
	public static final int CIM_ERR_SECURITY_CREATE_NOT_AUTHORIZED = 1041;

	public static final int CIM_ERR_SECURITY_DELETE_NOT_AUTHORIZED = 1042;

	public static final int CIM_ERR_SECURITY_UPDATE_NOT_AUTHORIZED = 1043;

	public static final int CIM_ERR_SECURITY_GET_NOT_AUTHORIZED = 1045;

	public static final int CIM_ERR_SECURITY_INVOKE_NOT_AUTHORIZED = 1046;

	public static final int CIM_ERR_SECURITY_ALL_NOT_AUTHORIZED = 1047;

	CIMObject cimObject;
	
	String method;

	/**
	 * The method stays null here, so getMethod returns null for exceptions built this way.
	 */
	public CIMSecurityException(CIMObject op, int code) {
		cimObject = op;
		this.code = code;
		this.setParams(new Object[] { op });
	}

	public CIMSecurityException(CIMObject op, int code, String method) {
		cimObject = op;
		this.code = code;
		this.method = method;
		// Only the object goes to setParams; the method name is kept in its own field and not
		// added to the params.
		this.setParams(new Object[] { op });
	}

	public CIMObject getObject() {
		return cimObject;
	}

	public String getMethod() {
		return this.method;
	}
}
