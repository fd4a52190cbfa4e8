/*
 * Holds only a namespace error name; it defines no constructors.
 */
package cn.com.nortevex.wbem.cim;

public class CIMNameSpaceException extends CIMSemanticException {
	static final long serialVersionUID = 200L;

	public static final String CIM_ERR_INVALID_NAMESPACE = "CIM_ERR_INVALID_NAMESPACE";
}
