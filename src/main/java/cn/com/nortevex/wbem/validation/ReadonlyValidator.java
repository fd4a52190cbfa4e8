/*
 * Handles @Readonly in three ways. The ordinary apply always passes and applyChange always records
 * a failure. applyInsert fills an empty property with the qualifier's value, cast to the
 * property's type. Which of these runs for an operation depends on which public method the caller
 * invokes.
 */
package cn.com.nortevex.wbem.validation;

import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.cim.CIMException;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMProperty;
import cn.com.nortevex.wbem.cim.CIMQualifier;
import cn.com.nortevex.wbem.cim.CIMValue;
import cn.com.nortevex.wbem.qualifier.CIMQualifierProcessor;
import cn.com.nortevex.wbem.qualifier.Description;

import org.apache.commons.lang3.StringUtils;

/**
 * {@code @Readonly}: the value is given on create, or filled with the
 * qualifier's value, and can not be changed afterwards.
 */
public class ReadonlyValidator implements CIMQualifierProcessor {
    @Override
    public boolean apply(CIMClass cimClass, CIMInstance instance, CIMProperty property, CIMValue value, CIMQualifier qualifier, Description desc) {
        // Every value is accepted here; the restriction is enforced only through applyChange.
        return true;
    }

    public boolean applyChange(CIMClass cimClass, CIMInstance instance, CIMProperty property, CIMValue value, CIMQualifier qualifier, Description desc) {
        // Old and new values are not compared, so any call is a failure. A null CIMValue is
        // recorded as a null value.
        desc.append(instance.getObjectPath(), property.getName(), value == null ? null : value.getValue(), qualifier.getName(), "readonly property can not be changed");
        return false;
    }

    /**
     * Fills an empty readonly property with the qualifier's value on insert.
     */
    public boolean applyInsert(CIMInstance instance, CIMProperty property, CIMQualifier qualifier) {
        // A missing qualifier value is treated as null, so there is nothing to fill.
        Object readonlyValue = qualifier.getValue() == null ? null : qualifier.getValue().getValue();
        Object value = instance.getPropertyValue(property.getName());
        // Skips when the qualifier value is empty or the property already has non-empty text. A
        // null property or "" with qualifier "0" gets filled. A non-String qualifier value throws
        // on the cast.
        if (StringUtils.isEmpty((String) readonlyValue) || (value != null && StringUtils.isNotEmpty(value.toString()))) {
            return true;
        }
        try {
            // castValue converts the text to the property's type. A failed conversion returns
            // false without a Description entry, since none is passed in.
            instance.setProperty(property.getName(), property.getType().castValue(readonlyValue));
            return true;
        } catch (CIMException e) {
            return false;
        }
    }
}
