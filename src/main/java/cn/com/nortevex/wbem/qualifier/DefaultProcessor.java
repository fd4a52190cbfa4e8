/*
 * Fills a property with the qualifier's default value when the instance has none, and never
 * reports a failure.
 */
package cn.com.nortevex.wbem.qualifier;

import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.cim.CIMDataType;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMProperty;
import cn.com.nortevex.wbem.cim.CIMQualifier;
import cn.com.nortevex.wbem.cim.CIMValue;

import org.apache.commons.lang3.StringUtils;

public class DefaultProcessor implements CIMQualifierProcessor {

    @Override
    public boolean apply(CIMClass cimClass, CIMInstance instance, CIMProperty property, CIMValue value, CIMQualifier qualifier, Description desc) {
        // A non-null value whose text is not blank is kept as is; whitespace-only text counts as
        // missing.
        if (value.getValue() != null && StringUtils.isNotBlank(value.getValue().toString())) {
            return true;
        }

        CIMProperty cimProperty = instance.getProperty(property.getName());

        if (cimProperty != null) {
            // The qualifier value is cast through the data type looked up from the declared
            // property type, then stored on the instance's own property.
            CIMValue castValue = CIMDataType.getPredefinedType(property.getType().getType()).castValue(qualifier.getValue().getValue());

            cimProperty.setValue(castValue);

        } else {
            // Without a matching property on the instance a new one is built with the name and
            // default and added, so later checks find it.
            cimProperty = new CIMProperty();

            CIMValue castValue = CIMDataType.getPredefinedType(property.getType().getType()).castValue(qualifier.getValue().getValue());

            cimProperty.setName(property.getName());
            cimProperty.setValue(castValue);

            instance.addProperty(cimProperty);
        }

        return true;
    }

}
