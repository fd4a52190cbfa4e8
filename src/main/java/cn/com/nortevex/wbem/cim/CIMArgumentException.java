package cn.com.nortevex.wbem.cim;

/**
 * Argument error codes run from 1700 to 1711 with no gaps. 1704 is declared apart from the others.
 * A new code must not reuse any of these.
 */
public class CIMArgumentException extends CIMSemanticException {

    static final long serialVersionUID = 200L;

    public static final int CIM_ILLEGAL_ARGUMENT = 1700;
    public static final int CIM_ERR_QUERY_OFFSET_UP_RANGE = 1701;
    public static final int CIM_ERR_QUERY_LIMIT_UP_RANGE = 1702;

    /**
     * 缺少必需字段
     */
    public static final int CIM_ERR_CAN_NOT_BE_EMPTY = 1703;

    public static final int CIM_ERR_VALUE_MISMATCH = 1705;
    public static final int CIM_ERR_VALUE_LENGTH_IS_ILLEGAL = 1706;
    public static final int CIM_ERR_ENCODE = 1707;
    public static final int CIM_ERR_DECODE = 1708;

    public static final int CIM_ERR_NOT_FOUND = 1704;
    public static final int CIM_ERR_TOO_MANY_ARGUMENTS = 1709;

    public static final int CIM_ERR_MALFORMED = 1710;
    public static final int CIM_ERR_INVALID_ARGUMENT = 1711;

    CIMArgument argument;
    String defineArgument;


    public CIMArgumentException(String argumentName, int code) {
        // The name is wrapped in a fresh CIMArgument with no value, so getArgument is never null
        // after this constructor.
        this(new CIMArgument(argumentName), code);
    }

    public CIMArgumentException(String argumentName, String defineArgument, int code) {
        this(new CIMArgument(argumentName), code);
        // defineArgument is set only by this constructor and stays null otherwise.
        this.defineArgument = defineArgument;
    }


    /**
     * Create a <tt>CIMArgumentException</tt> for a given CIMArgument and a code.CIMArgument may be null.
     *
     * @param argument CIMArgument for this exception.
     * @param code     The exception code.
     */
    public CIMArgumentException(CIMArgument argument, int code) {
        this.argument = argument;
        this.code = code;
        // The argument, possibly null, is the only message parameter.
        setParams(new Object[]{argument});
    }

    /**
     * Returns the argument of this exception.
     *
     * @return The argument set for this exception.
     */
    public CIMArgument getArgument() {
        return this.argument;
    }

    public String getDefineArgument() {
        return defineArgument;
    }

}
