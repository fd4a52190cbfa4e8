package cn.com.nortevex.wbem.cim;

import cn.com.nortevex.wbem.qualifier.QualifierResult;

/**
 * CIMQualifierException. Something wrong with qualifier
 * 
 * @see CIMQualifier
 */
@SuppressWarnings("serial")
public class CIMQualifierException extends CIMSemanticException {
	static final long serialVersionUID = 200L;

	// Qualifier definition already exists
	public static final int CIM_ERR_QUALIFIER_ALREADY_EXISTS = 1501;

	// Qualifier is illegal, unknown, or invalid in this context
	public static final int CIM_ERR_QUALIFIER_VALIDATION = 1502;

	/**
	 * CIMQualifier involved.
	 */
	CIMQualifier cimQualifier;

	/**
	 * Qualifier process result.
	 */
	QualifierResult qualifierResult;

	public CIMQualifier getCimQualifier() {
		return cimQualifier;
	}

	public QualifierResult getQualifierResult() {
		return qualifierResult;
	}

	/**
	 * This path always uses CIM_ERR_QUALIFIER_VALIDATION and leaves cimQualifier null; the params
	 * hold only the result.
	 */
	public CIMQualifierException(QualifierResult qr) {
		qualifierResult = qr;
		this.code = CIMQualifierException.CIM_ERR_QUALIFIER_VALIDATION;
		this.setParams(new Object[] { qr });
	}

	/**
	 * Constructs a new CIMQualifierException.
	 * 
	 * @param qq
	 *            the CIMQualifier involved
	 * @param error
	 *            error code
	 */
	public CIMQualifierException(CIMQualifier qq, int error) {
		// This path leaves qualifierResult null, so callers must check which getter is filled.
		cimQualifier = qq;
		this.code = error;
		this.setParams(new Object[] { qq });
	}// CIMQualifierException()

}
