/*
 * Semantic exception that wraps a CIMException raised for one object in a batch and keeps the
 * failing object beside it. Both constructors pass the wrapped exception and the object on as
 * message parameters.
 */
package cn.com.nortevex.wbem.cim;

public class CIMBatchException extends CIMSemanticException {

    public static final int CIM_ERR_BATCH_CREATE = 1801;
    public static final int CIM_ERR_BATCH_DELETE = 1802;

    public static final int CIM_ERR_BATCH = 1800;

    CIMException cimException;
    Object object;

    /**
     * @param cimException
     * @param object
     */
    public CIMBatchException(CIMException cimException, Object object) {
        // Without an explicit code, the generic CIM_ERR_BATCH code is used.
        this(cimException, CIM_ERR_BATCH, object);
    }

    /**
     * @param cimException
     * @param code
     * @param object
     */
    public CIMBatchException(CIMException cimException, int code, Object object) {
        this.cimException = cimException;
        this.code = code;
        this.object = object;

        // The parameter order, wrapped exception first and object second, is what message
        // formatting receives.
        this.setParams(new Object[]{cimException, object});
    }

    public CIMException getCimException() {
        return cimException;
    }

    public Object getObject() {
        return object;
    }

}
