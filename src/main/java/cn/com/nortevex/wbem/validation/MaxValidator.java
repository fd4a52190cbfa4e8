/*
 * Enforces the upper bound by reusing MinValidator.check with the comparison flipped.
 */
package cn.com.nortevex.wbem.validation;

import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMProperty;
import cn.com.nortevex.wbem.cim.CIMQualifier;
import cn.com.nortevex.wbem.cim.CIMValue;
import cn.com.nortevex.wbem.qualifier.CIMQualifierProcessor;
import cn.com.nortevex.wbem.qualifier.Description;

/**
 * {@code @Max}: the value must not be greater than the qualifier's.
 */
public class MaxValidator implements CIMQualifierProcessor {
    @Override
    public boolean apply(CIMClass cimClass, CIMInstance instance, CIMProperty property, CIMValue value, CIMQualifier qualifier, Description desc) {
        // With bound "10" and value 12, compareTo gives 1, and times -1 that is below 0, so it
        // fails with "value is greater than 10".
        return MinValidator.check(instance, property, value, qualifier, desc, -1);
    }
}
