/*
 * Rejects a missing value for a required property, recording the failure in desc with a null
 * value. String properties are checked by the declared type and also fail on the empty string,
 * other types only on null.
 */
package cn.com.nortevex.wbem.qualifier;

import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.cim.CIMDataType;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMProperty;
import cn.com.nortevex.wbem.cim.CIMQualifier;
import cn.com.nortevex.wbem.cim.CIMValue;

import org.apache.commons.lang3.StringUtils;

public class RequiredProcessor implements CIMQualifierProcessor {

    @Override
    public boolean apply(CIMClass cimClass, CIMInstance instance, CIMProperty property, CIMValue value, CIMQualifier qualifier, Description desc) {

        if (isString(property)) {
            return verifyString(cimClass, instance, property, value, qualifier, desc);
        } else {
            return verifyObject(cimClass, instance, property, value, qualifier, desc);
        }

    }

    private boolean verifyObject(CIMClass cimClass, CIMInstance instance, CIMProperty property, CIMValue value, CIMQualifier qualifier, Description desc) {

        if (value == null || value.getValue() == null) {
            desc.append(instance.getObjectPath(), property.getName(), null, qualifier.getName(), "value is null");
            return false;
        }

        return true;
    }

    private boolean verifyString(CIMClass cimClass, CIMInstance instance, CIMProperty property, CIMValue value, CIMQualifier qualifier, Description desc) {

        // Whitespace-only text passes, since only zero length counts as empty; the value is cast
        // to String, so a string-typed property must hold a String.
        if (value == null || value.getValue() == null || StringUtils.isEmpty((String) value.getValue())) {
            desc.append(instance.getObjectPath(), property.getName(), null, qualifier.getName(), "value is null or empty");
            return false;
        }

        return true;
    }

    private boolean isString(CIMProperty property) {
        // The declared class property type decides, not the value's runtime type.
        return property.getType().getType() == CIMDataType.STRING;
    }
}
