/*
 * A qualifier processor that accepts every call: apply ignores all six arguments it is given and
 * reports success.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMProperty;
import cn.com.nortevex.wbem.cim.CIMQualifier;
import cn.com.nortevex.wbem.cim.CIMValue;
import cn.com.nortevex.wbem.qualifier.CIMQualifierProcessor;
import cn.com.nortevex.wbem.qualifier.Description;

public class DoNothingProcessor implements CIMQualifierProcessor {

    @Override
    public boolean apply(CIMClass cimClass, CIMInstance cimInstance, CIMProperty cimProperty, CIMValue cimValue, CIMQualifier cimQualifier, Description description) {
        // Always true, so a qualifier bound to this processor never rejects the value it checks.
        return true;
    }
}
