/*
 * A semantic error about one instance, carrying its path, the class or a constraining path, and a
 * code from 1101 to 1108. Each constructor stores the same values as the message parameters.
 */
package cn.com.nortevex.wbem.cim;

/**
 * <p>
 * 类描述: CIM实例异常类
 * </p>
 */
public class CIMInstanceException extends CIMSemanticException {
	static final long serialVersionUID = 200L;

	public static final int CIM_ERR_INSTANCE_NOT_FOUND = 1104;
	public static final int CIM_ERR_INSTANCE_ALREADY_EXISTS = 1101;
	public static final int CIM_ERR_INSTANCE_MISMATCH = 1102;
	public static final int CIM_ERR_CONSTRAINT_VIOLATION = 1103;
	public static final int CIM_ERR_KEY_PROPERTIES_CAN_NOT_BE_CHANGED = 1105;
	public static final int CIM_ERR_INSTANCE_WILL_NOT_BE_CHANGED = 1106;
	public static final int CIM_ERR_INSTANCE_CAN_NOT_BE_DELETED = 1107;
	public static final int CIM_ERR_INSTANCE_REACH_MAX_COUNT = 1108;
	/**
	 * These fields are package-private; any that a constructor does not set stay null, as cimClass
	 * does when the constraint-path constructor is used.
	 */
	CIMObjectPath cimObjectPath;
	CIMClass cimClass;
	CIMObjectPath constraintOp;

	public CIMInstanceException(CIMObjectPath objectPath, int code) {
		this.cimObjectPath = objectPath;
		this.code = code;
		setParams(new Object[] { objectPath });
	}

	/**
	 * The parameters are the path and then the class, in the order getMessage prints them.
	 */
	public CIMInstanceException(CIMObjectPath objectPath, CIMClass cimClass, int code) {
		this.cimObjectPath = objectPath;
		this.cimClass = cimClass;
		this.code = code;
		setParams(new Object[] { objectPath, cimClass });
	}

	public CIMObjectPath getCimObjectPath() {
		return this.cimObjectPath;
	}

	public CIMClass getCimClass() {
		return this.cimClass;
	}

	public CIMObjectPath getConstraintOp() {
		return this.constraintOp;
	}

	/**
	 * Used with codes such as CIM_ERR_CONSTRAINT_VIOLATION to name the path that caused the
	 * conflict.
	 */
	public CIMInstanceException(CIMObjectPath objectPath, CIMObjectPath constraintOp, int code) {
		this.cimObjectPath = objectPath;
		this.constraintOp = constraintOp;
		this.code = code;
		setParams(new Object[] { objectPath, constraintOp });
	}
}
