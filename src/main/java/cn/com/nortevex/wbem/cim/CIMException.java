/*
 * An unchecked CIM error made of a numeric code and an optional array of parameters, with some
 * error names kept as constants. Subclasses set the code directly and supply parameters through
 * setParams, and getMessage puts the code and parameters into the text only when parameters exist.
 */
package cn.com.nortevex.wbem.cim;

public class CIMException extends RuntimeException {

	/**
	 * Defaults to 0 unless a constructor or subclass assigns it; package-private so subclasses in
	 * this package can set it.
	 */
	int code;
	static final long serialVersionUID = 200L;
	private Object[] params = null;
	public static final int CIM_ERR_FAILED = 0;
	public static final String CIM_ERR_ACCESS_DENIED = "CIM_ERR_ACCESS_DENIED";
	public static final int CIM_ERR_NOT_SUPPORTED = 8000;
	public static final String VER_ERROR = "VER_ERROR";
	public static final int CIM_ERR_INVALID_QUERY = 0;
	public static final String CIM_ERR_LOW_ON_MEMORY = "CIM_ERR_LOW_ON_MEMORY";
	public static final String CIM_ERR_QUERY_LANGUAGE_NOT_SUPPORTED = "CIM_ERR_QUERY_LANGUAGE_NOT_SUPPORTED";
	public static final String CIM_ERR_METHOD_NOT_AVAILABLE = "CIM_ERR_METHOD_NOT_AVAILABLE";
	public static final int CIM_ERR_BASELINE = 0;
	public static final int CIM_ERR_SETUP_ERROR = 0;
	public static final String TIMED_OUT = "TIMED_OUT";

	public CIMException() {
	}

	public CIMException(String msg) {
		super(msg);
	}

	public int getCode() {
		return this.code;
	}

	public CIMException(int code, String description) {
		super(description);
		this.code = code;
	}

	public CIMException(String msg, Object parameter) {
		this(msg);
		this.params = new Object[1];
		this.params[0] = parameter;
	}

	public CIMException(String msg, Object[] parameters) {
		this(msg);

		// Arrays passed in are cloned, so later changes to the caller's array do not reach the
		// exception.
		this.params = parameters.clone();
	}

	public CIMException(CIMException cause, Object[] parameters) {
		// Throwable's cause constructor uses the cause's toString as this exception's message.
		super(cause);
		this.params = parameters.clone();
	}

	public Object[] getParams() {
		return this.params;
	}

	/**
	 * A null argument is ignored and the existing parameters are kept.
	 */
	public void setParams(Object[] parm) {
		if (parm != null)
			this.params = parm.clone();
	}

	/**
	 * Example: message "x", code 1104 and params {a, b} give "x code 1104:\na,b". With null
	 * params, only the base text is returned, which is "null" when no message was given.
	 */
	public String getMessage() {
		StringBuffer sb = new StringBuffer();
		sb.append(super.getMessage());
		if (this.params == null) {
			return sb.toString();
		}
		sb.append(" code " + this.code + ":\n");
		for (int i = 0; i < this.params.length; i++) {
			sb.append(this.params[i]);
			if (i != this.params.length - 1) {
				sb.append(",");
			}
		}
		return sb.toString();
	}
}
