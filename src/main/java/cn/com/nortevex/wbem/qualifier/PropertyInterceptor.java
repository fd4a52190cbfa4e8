/*
 * Entry point that checks a whole instance against its class qualifiers, returning collected
 * errors.
 */
package cn.com.nortevex.wbem.qualifier;

import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.cim.CIMInstance;

public interface PropertyInterceptor {

    QualifierResult apply(CIMClass cimClass, CIMInstance instance);
}
