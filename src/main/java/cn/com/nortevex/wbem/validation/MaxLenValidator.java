/*
 * Checks that a property value's text length is within the qualifier's numeric limit, and records
 * a failure in the Description.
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
 * {@code @MaxLen}: the value's text must not be longer than the qualifier's length.
 */
public class MaxLenValidator implements CIMQualifierProcessor {
    @Override
    public boolean apply(CIMClass cimClass, CIMInstance instance, CIMProperty property, CIMValue value, CIMQualifier qualifier, Description desc) {
        // The qualifier value must be a Number or the cast throws. It is read before the null
        // check, so it is needed even when the property value is null.
        int maxLen = ((Number) qualifier.getValue().getValue()).intValue();
        // A null value passes. Length is taken from toString, so the number 12345 with a limit of
        // 4 fails, since "12345" has 5 characters.
        if (value == null || value.getValue() == null || value.getValue().toString().length() <= maxLen) {
            return true;
        }
        desc.append(instance.getObjectPath(), property.getName(), value.getValue(), qualifier.getName(), "value is longer than " + maxLen);
        return false;
    }
}
