/*
 * Accepts a property value only if its text equals the text of some element in the qualifier's
 * collection, and records a failure in the Description otherwise.
 */
package cn.com.nortevex.wbem.validation;

import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMProperty;
import cn.com.nortevex.wbem.cim.CIMQualifier;
import cn.com.nortevex.wbem.cim.CIMValue;
import cn.com.nortevex.wbem.qualifier.CIMQualifierProcessor;
import cn.com.nortevex.wbem.qualifier.Description;

import java.util.Collection;

/**
 * {@code @Values}: the value must be one of the qualifier's integers.
 */
public class ValuesValidator implements CIMQualifierProcessor {
    @Override
    public boolean apply(CIMClass cimClass, CIMInstance instance, CIMProperty property, CIMValue value, CIMQualifier qualifier, Description desc) {
        // A null value passes without the qualifier being read.
        if (value == null || value.getValue() == null) {
            return true;
        }
        // The qualifier value must be a Collection or the cast throws. An empty collection makes
        // every non-null value fail.
        Collection<?> values = (Collection<?>) qualifier.getValue().getValue();
        for (Object v : values) {
            // Matching is by toString, so Integer 2 matches "2", but "02" or 2.0 does not.
            if (v.toString().equals(value.getValue().toString())) {
                return true;
            }
        }
        // The message shows the collection through its own toString.
        desc.append(instance.getObjectPath(), property.getName(), value.getValue(), qualifier.getName(), "value is not in " + values);
        return false;
    }
}
