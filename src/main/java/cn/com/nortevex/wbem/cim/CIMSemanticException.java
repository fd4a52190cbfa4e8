/*
 * Exception for semantic errors in CIM definitions. It is identified by a string ID, usually one
 * of the constants declared here, each of which equals its own name. It can carry one parameter or
 * several, and every constructor passes its arguments unchanged to CIMException.
 */
package cn.com.nortevex.wbem.cim;

public class CIMSemanticException extends CIMException{
	static final long serialVersionUID = 200L;
	public static final String NO_SUCH_QUALIFIER2 = "NO_SUCH_QUALIFIER2";
	
	public static final String NO_SUCH_QUALIFIER1 = "NO_SUCH_QUALIFIER1";

	public static final String SCOPE_ERROR = "SCOPE_ERROR";

	public static final String NO_QUALIFIER_VALUE = "NO_QUALIFIER_VALUE";
	
	public static final String INVALID_QUALIFIER_NAME="INVALID_QUALIFIER_NAME";

	public static final String QUALIFIER_UNOVERRIDABLE ="QUALIFIER_UNOVERRIDABLE";
	public static final String TYPE_ERROR ="TYPE_ERROR";

	public CIMSemanticException() {
		super();
	}

	public CIMSemanticException(String ID) {
		super(ID);
	}

	public CIMSemanticException(String ID, Object param) {
		super(ID, param);
	}

	/**
	 * The array form lets an ID carry several parameters, while the single-object form above
	 * carries one.
	 */
	public CIMSemanticException(String ID, Object[] param) {
		super(ID, param);
	}

}
