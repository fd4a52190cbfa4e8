/*
 * A semantic error about a method of a CIM class, holding both together with a numeric code. Each
 * constructor passes the class and method as message parameters.
 */
package cn.com.nortevex.wbem.cim;

/**
 * <p>
 * 类描述: CIM方法异常类
 * </p>
 */
public class CIMMethodException extends CIMSemanticException {
	static final long serialVersionUID = 200L;

	public static final String NO_OVERRIDDEN_METHOD = "NO_OVERRIDDEN_METHOD";
	public static final String METHOD_OVERRIDDEN = "METHOD_OVERRIDDEN";
	public static final int CIM_ERR_NO_SUCH_METHOD = 1304;
	public static final int CIM_ERR_NO_METHOD_PROVIDER = 1314;
	public static final int CIM_ERR_METHOD_CAN_NOT_BE_REMOVED = 1303;
	public static final int CIM_ERR_METHOD_CAN_NOT_BE_CHANGED = 1301;
	CIMClass cimClass;
	CIMMethod cimMethod;

	public CIMMethodException(CIMClass cimClass, CIMMethod cimMethod, int code) {
		this.cimClass = cimClass;
		this.cimMethod = cimMethod;
		this.code = code;
		setParams(new Object[] { cimClass, cimMethod });
	}

	/**
	 * Wraps the bare name in a new CIMMethod, so getCimMethod never returns null from this path.
	 */
	public CIMMethodException(CIMClass cimClass, String methodName, int code) {
		this(cimClass, new CIMMethod(methodName), code);
	}

	public CIMClass getCimClass() {
		return this.cimClass;
	}

	public CIMMethod getCimMethod() {
		return this.cimMethod;
	}
}
