package cn.com.nortevex.wbem.query;

import cn.com.nortevex.wbem.cim.CIMInstance;

/**
 * A parsed search condition, evaluated against one instance.
 */
public interface QueryExp {

    boolean apply(CIMInstance instance);
}
