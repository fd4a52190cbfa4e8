/*
 * Enforces a lower bound for @Min, and through the shared static check the upper bound for
 * MaxValidator. Both read the value's text and the qualifier's text as BigDecimal and record any
 * failure in the Description.
 */
package cn.com.nortevex.wbem.validation;

import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMProperty;
import cn.com.nortevex.wbem.cim.CIMQualifier;
import cn.com.nortevex.wbem.cim.CIMValue;
import cn.com.nortevex.wbem.qualifier.CIMQualifierProcessor;
import cn.com.nortevex.wbem.qualifier.Description;

import java.math.BigDecimal;

/**
 * {@code @Min}: the value must not be less than the qualifier's.
 */
public class MinValidator implements CIMQualifierProcessor {
    @Override
    public boolean apply(CIMClass cimClass, CIMInstance instance, CIMProperty property, CIMValue value, CIMQualifier qualifier, Description desc) {
        return check(instance, property, value, qualifier, desc, 1);
    }

    /**
     * @param sign 1 when the value must not be less than the bound, -1 when it must not be greater
     */
    static boolean check(CIMInstance instance, CIMProperty property, CIMValue value, CIMQualifier qualifier, Description desc, int sign) {
        // A null value passes without the bound being read.
        if (value == null || value.getValue() == null) {
            return true;
        }
        // The qualifier value must be a String here, unlike MaxLen's Number.
        String bound = (String) qualifier.getValue().getValue();
        try {
            // Trimming allows " 7 ", and scale is ignored, so "5.0" meets "5". For @Min "5" and
            // value 3, compareTo gives -1, and times 1 that is below 0, so it fails.
            if (new BigDecimal(value.getValue().toString().trim()).compareTo(new BigDecimal(bound.trim())) * sign >= 0) {
                return true;
            }
            desc.append(instance.getObjectPath(), property.getName(), value.getValue(), qualifier.getName(),
                    "value is " + (sign > 0 ? "less" : "greater") + " than " + bound);
        } catch (NumberFormatException e) {
            desc.append(instance.getObjectPath(), property.getName(), value.getValue(), qualifier.getName(), "value is not a number");
        }
        return false;
    }
}
