/*
 * Contract for every qualifier check or action: one qualifier applied to one property value of an
 * instance.
 */
package cn.com.nortevex.wbem.qualifier;

import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMProperty;
import cn.com.nortevex.wbem.cim.CIMQualifier;
import cn.com.nortevex.wbem.cim.CIMValue;

public interface CIMQualifierProcessor {

    /**
     * Returning false stops the caller's qualifier loop; details go to desc.
     */
    boolean apply(CIMClass cimClass, CIMInstance instance, CIMProperty property, CIMValue value, CIMQualifier qualifier, Description desc);
}
