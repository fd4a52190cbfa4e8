package cn.com.nortevex.wbem.cim;

public class CIMClassException extends CIMSemanticException {
	static final long serialVersionUID = 200L;

	public final static String CIM_ERR_CLASS_HAS_CHILDREN = "CIM_ERR_CLASS_HAS_CHILDREN";

	public final static String CIM_ERR_CLASS_HAS_INSTANCES = "CIM_ERR_CLASS_HAS_INSTANCES";

	public final static String KEY_REQUIRED = "KEY_REQUIRED";// An
																// attempt
																// is
																// being
																// made
																// to
																// create
																// or
																// modify
																// a
																// key
																// property
																// in a
																// class
																// which
																// has
																// no
																// key
																// property
																// in its
																// ancestors

	public final static String REF_REQUIRED = "REF_REQUIRED";

	/**
	 * The super class cannot be found, it became a dangling reference
	 */
	public final static String CIM_ERR_INVALID_SUPERCLASS = "CIM_ERR_INVALID_SUPERCLASS";

	/**
	 * Constructors take these int codes; the String constants above are not used by any
	 * constructor here.
	 */
	public static final int ABSTRACT_INSTANCE = 1002;

	public static final int CIM_ERR_INVALID_CLASS = 1004;

	// The class to create already exists
	public final static int CIM_ERR_CLASS_ALREADY_EXISTS = 1003;

	CIMClass cimClass;

	public CIMClassException(CIMClass cimClass, int code) {
		super();
		this.cimClass = cimClass;
		this.code = code;
		// The class is the only message parameter for both constructors.
		this.setParams(new Object[] { cimClass });
	}

	public CIMClassException(String cimName, int code) {
		// Only the name is known here, so a new CIMClass is built from it; getCimClass then
		// returns that new object, not an existing class with that name.
		this(new CIMClass(cimName), code);
	}

	public CIMClass getCimClass() {
		return cimClass;
	}
}
