package cn.com.nortevex.wbem.cim;

/**
 * CIMPropertyException - Something wrong with property.
 * 
 * @see CIMSemanticException
 */
@SuppressWarnings("serial")
public class CIMPropertyException extends CIMSemanticException {
	static final long serialVersionUID = 200L;

	// 重载的属性
	public static final String NO_OVERRIDDEN_PROPERTY = "NO_OVERRIDDEN_PROPERTY";

	public static final String PROPERTY_OVERRIDDEN = "PROPERTY_OVERRIDDEN";

	public static final String KEY_OVERRIDE = "KEY_OVERRIDE";

	public static final String CLASS_REFERENCE = "CLASS_REFERENCE";

	// the property has already been defined by subclass/the key already exists,
	// modification on existing key not allowed
	public static final int CIM_ERR_NEW_KEY = 1401;

	// if the key has subclass data, it should not be deleted
	public static final int CIM_ERR_REMOVING_KEY = 1402;

	// the required value is not filled while the qualifier change or the
	// previous value is null
	public static final int CIM_ERR_NEW_REQUIRED = 1403;

	// the required value is filled while the qualifier change
	public static final int CIM_ERR_REMOVING_REQUIRED = 1405;

	// the propertyname is not existed in class
	public static final int CIM_ERR_NO_SUCH_PROPERTY = 1404;

	// the propertyname is not existed in instance
	public static final int CIM_ERR_NEW_PROPERTY = 1406;

	// removing property in instance
	public static final int CIM_ERR_REMOVING_PROPERTY = 1407;

	// the value type mismatch the qualifier type
	public static final int CIM_ERR_TYPE_VALUE_MISMATCH = 1408;

	// CIMQualifier Can not be changed
	public static final int CIM_ERR_QUALIFIER_CAN_NOT_BE_CHANGED = 1409;

	// the propertyinstance has been read only
	public static final int CIM_ERR_READ_ONLY = 1410;

	// the propertyinstance should have a value while required only
	public static final int CIM_ERR_VALUE_REQUIRED = 1411;

	// the propertyinstance has been required while key only
	public static final int CIM_ERR_PROPERTY_SHOULD_BE_KEY = 1412;

	// the propertyinstance has been key only while required
	public static final int CIM_ERR_PROPERTY_SHOULD_NOT_BE_KEY = 1413;

	// the property's value can not be changed
	public static final int CIM_ERR_PROPERTY_VALUE_CAN_NOT_BE_CHANGED = 1415;

	/**
	 * the CIMObject containing the CIMProperty.
	 */
	CIMObject cimObject;

	/**
	 * CIMProperty involved.
	 */
	CIMProperty cimProperty;

	/**
	 * Set only by the four-argument constructor; null otherwise.
	 */
	Object value;

	/**
	 * Constructs a new CIMPropertyException.
	 * 
	 * @param co
	 *            the CIMObject containing the CIMProperty
	 * @param name
	 *            property name
	 * @param error
	 *            error code
	 */
	public CIMPropertyException(CIMObject co, String name, int error) {
		// Wraps the bare name in a new CIMProperty, so both constructors expose the property
		// through getCimProperty and the params the same way.
		this(co, new CIMProperty(name), error);
	}// CIMPropertyException()

	/**
	 * Constructs a new CIMPropertyException.
	 * 
	 * @param co
	 *            the CIMObject containing the CIMProperty
	 * @param cp
	 *            CIMProperty involved
	 * @param error
	 *            error code
	 */
	public CIMPropertyException(CIMObject co, CIMProperty cp, int error) {
		cimObject = co;
		cimProperty = cp;
		this.code = error;
		// Params hold the object first, then the property; the value is never added to them.
		setParams(new Object[] { co, cp });
	}// CIMPropertyException()

	/**
	 * Get cimObject.
	 * 
	 * @return CIMObject involved
	 */
	public CIMObject getCimObject() {
		return cimObject;
	}// getCimObject()

	/**
	 * Get cimProperty.
	 * 
	 * @return CIMProperty involved
	 */
	public CIMProperty getCimProperty() {
		return cimProperty;
	}// getCimProperty()

	/**
	 * Delegates first so code, fields and params are filled as in the three-argument form, then
	 * records the offending value.
	 */
	public CIMPropertyException(CIMObject co, CIMProperty cp, Object value, int error) {
		this(co, cp, error);
		this.value = value;
	}

	/**
	 * Null unless the exception came from the four-argument constructor.
	 */
	public Object getValue() {
		return this.value;
	}
}
