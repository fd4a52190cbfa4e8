/*
 * Validates an update of selected properties of an existing instance. apply first rejects an empty
 * property set or any key property, then runs each selected property's qualifiers against its new
 * value and returns the collected errors. Readonly qualifiers are checked with applyChange rather
 * than apply, and unlike the base interceptor no uniqueness or readonly-insert step runs.
 */
package cn.com.nortevex.wbem.qualifier;

import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMInstanceException;
import cn.com.nortevex.wbem.cim.CIMProperty;
import cn.com.nortevex.wbem.cim.CIMPropertyException;
import cn.com.nortevex.wbem.cim.CIMQualifier;
import cn.com.nortevex.wbem.cim.CIMValue;
import cn.com.nortevex.wbem.validation.ReadonlyValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.util.ObjectUtils;

public class EditPropertyInterceptor extends PropertyInterceptorImpl {

    public QualifierResult apply(CIMClass cimClass, CIMInstance instance, String[] properties) {
        checkKeyProperties(cimClass, instance, properties);

        DefaultQualifierResult result = new DefaultQualifierResult();
        applyProperties(cimClass, instance, result, properties);
        return result;
    }

    protected boolean applyProperties(CIMClass cimClass, CIMInstance instance, Description desc, String[] properties) {
        for (CIMProperty prop : instance.getProperties()) {
            CIMProperty propMeta = cimClass.getProperty(prop.getName());
            // A null array selects every instance property; names outside a given array are
            // skipped before the class lookup, so an unknown property is only an error when it is
            // selected.
            if (properties != null && !ObjectUtils.containsElement(properties, prop.getName())) continue;

            if (propMeta == null) {
                throw new CIMPropertyException(cimClass, prop, 1404);
            }

            CIMValue cimValue = prop.getValue();

            // The first qualifier that fails ends the loop; its details are already in desc.
            if (!applyQualifiers(cimClass, instance, propMeta, cimValue, propMeta.getQualifiers(), desc))
                return false;
        }
        return true;
    }

    protected void checkKeyProperties(CIMClass cimClass, CIMInstance instance, String[] properties) {
        ArrayList<String> ps = new ArrayList<String>();

        // With no array the names come from the instance, so an instance without properties hits
        // the 1106 error below.
        if (properties == null) for (CIMProperty property : instance.getProperties()) ps.add(property.getName());
        else ps.addAll(Arrays.asList(properties));

        if (ps.isEmpty()) {
            throw new CIMInstanceException(instance.getObjectPath(), 1106);
        }

        for (final String name : ps) {
            CIMProperty p = cimClass.getProperty(name);

            // Names unknown to the class are ignored here; key properties can never be edited and
            // raise error 1410.
            if (p != null && p.isKey()) {
                throw new CIMPropertyException(cimClass, p, 1410);
            }
        }
    }

    @Override
    protected boolean applyQualifiers(CIMClass cimClass, CIMInstance instance, CIMProperty propMeta, CIMValue value, List<CIMQualifier> qualifiers, Description desc) {
        for (CIMQualifier q : qualifiers) {
            // The provider never returns null; unregistered names give a no-op processor.
            CIMQualifierProcessor qp = qualifierProcessorProvider.get(q.getName());
            if (qp instanceof ReadonlyValidator) {
                if (!((ReadonlyValidator) qp).applyChange(cimClass, instance, propMeta, value, q, desc)) {
                    return false;
                }
            } else {
                if (!qp.apply(cimClass, instance, propMeta, value, q, desc)) {
                    return false;
                }
            }
        }
        return true;
    }

}
