/*
 * Validates a new instance against its CIM class. apply runs fixed steps and returns at the first
 * failure: key, required and default handling, each instance property's qualifiers, uniqueness
 * queries for Unique and Endpoint, then the readonly insert check. Unknown properties, type
 * mismatches and blank keys throw CIMPropertyException instead of being collected. The provider
 * and query callback are injected by Spring.
 */
package cn.com.nortevex.wbem.qualifier;

import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMProperty;
import cn.com.nortevex.wbem.cim.CIMPropertyException;
import cn.com.nortevex.wbem.cim.CIMQualifier;
import cn.com.nortevex.wbem.cim.CIMValue;
import cn.com.nortevex.wbem.provider.ProviderCIMOM;
import cn.com.nortevex.wbem.util.CIMUtil;
import cn.com.nortevex.wbem.validation.ReadonlyValidator;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

class PropertyInterceptorImpl implements PropertyInterceptor {

    @Autowired
    QualifierProcessorProvider qualifierProcessorProvider;
    @Autowired
    ProviderCIMOM cimCallback;

    @Override
    public QualifierResult apply(CIMClass cimClass, CIMInstance instance) {
        DefaultQualifierResult result = new DefaultQualifierResult();

        // Defaults are written into the instance here, before later steps read its values.
        if (!checkKeyProperties(cimClass, instance, result)) return result;
        if (!applyProperties(cimClass, instance, result)) return result;
        if (!applyUniqueQualifiers(cimClass, instance, result, "Unique", "唯一键约束")) return result;
        if (!applyUniqueQualifiers(cimClass, instance, result, "Endpoint", "入口点不唯一")) return result;
        applyReadonly(cimClass, instance, result);

        return result;
    }


    protected boolean checkKeyProperties(CIMClass cimClass, CIMInstance instance, Description desc) {

        // Keys other than domain and uuid need a non-empty value, else error 1411 is thrown.
        for (CIMProperty property : cimClass.getKeys()) {
            Object value = CIMUtil.getPropertyValue(instance, property.getName());
            if ((value == null || StringUtils.isEmpty(value.toString())) && isNotRequireBlank(property)) {
                throw new CIMPropertyException(instance, property, 1411);
            }
        }

        for (CIMProperty property : cimClass.getProperties()) {
            for (CIMQualifier q : property.getQualifiers()) {
                // Only RequiredProcessor, its subclasses and DefaultProcessor run here, in
                // qualifier list order, so a default fills a value before a required check on the
                // same property only when listed first.
                CIMQualifierProcessor qp = qualifierProcessorProvider.get(q.getName());
                if (qp instanceof RequiredProcessor && !qp.apply(cimClass, instance, property, new CIMValue(CIMUtil.getPropertyValue(instance, property.getName())), q, desc)) {
                    return false;
                }
                if (qp instanceof DefaultProcessor && !qp.apply(cimClass, instance, property, new CIMValue(CIMUtil.getPropertyValue(instance, property.getName())), q, desc)) {
                    return false;
                }
            }
        }

        return true;
    }

    private boolean isNotRequireBlank(CIMProperty key) {
        return !key.getName().equals("domain") && !key.getName().equals("uuid");
    }


    protected boolean applyProperties(CIMClass cimClass, CIMInstance instance, Description desc) {

        for (CIMProperty prop : instance.getProperties()) {
            CIMProperty propMeta = cimClass.getProperty(prop.getName());

            if (propMeta == null) {
                throw new CIMPropertyException(cimClass, prop, 1404);
            }

            // Associations skip this check, as does a property with no type of its own; otherwise
            // a type differing from the declared one throws error 1408.
            if (!cimClass.isAssociation() && (prop.getType() != null) && propMeta.getType().getType() != prop.getType().getType()) {
                throw new CIMPropertyException(cimClass, prop, 1408);
            }

            // An applyQualifiers that uses its value argument receives null here; this class's
            // version reads each value from the instance.
            if (!applyQualifiers(cimClass, instance, propMeta, null, propMeta.getQualifiers(), desc))
                return false;
        }
        return true;
    }

    protected boolean applyQualifiers(CIMClass cimClass, CIMInstance instance, CIMProperty propMeta, CIMValue value, List<CIMQualifier> qualifiers, Description desc) {
        for (CIMQualifier q : qualifiers) {
            // Read again per qualifier, so a change made by one processor, such as a filled
            // default, reaches the next.
            CIMValue cimValue = instance.getProperty(propMeta.getName()).getValue();
            CIMQualifierProcessor qp = qualifierProcessorProvider.get(q.getName());

            if (!qp.apply(cimClass, instance, propMeta, cimValue, q, desc)) {
                return false;
            }
        }
        return true;
    }

    protected boolean applyUniqueQualifiers(CIMClass cimClass, CIMInstance instance, Description desc, String qualifierName, String message) {
        StringBuilder hql = new StringBuilder();
        StringBuilder properties = new StringBuilder();
        StringBuilder values = new StringBuilder();

        for (CIMProperty prop : instance.getProperties()) {
            CIMProperty propMeta = cimClass.getProperty(prop.getName());

            if (propMeta == null) {
                throw new CIMPropertyException(cimClass, prop, 1404);
            }

            if (propMeta.getQualifier(qualifierName) != null) {
                // One null value skips the whole check, whatever the other marked properties hold.
                Object value = instance.getPropertyValue(propMeta.getName());
                // a missing value duplicates nothing
                if (value == null) return true;
                hql.append(propMeta.getName()).append("='").append(escapeLiteral(value)).append("' and ");
                properties.append(propMeta.getName()).append("|");
                values.append(value).append("|");
            }
        }

        if (hql.length() == 0) return true;

        // Dropping four characters removes the last 'and '; all matches from 0 to
        // Integer.MAX_VALUE are fetched.
        List<CIMInstance> list = this.cimCallback.execQuery(cimClass.getName(), "", hql.substring(0, hql.length() - 4), "", "", "", 0, Integer.MAX_VALUE);

        if (list != null && list.size() > 0) {
            desc.append(instance.getObjectPath(), properties.substring(0, properties.length() - 1), values.substring(0, values.length() - 1), qualifierName, message);
            return false;
        }

        return true;
    }

    /**
     * Doubles single quotes, so a'b becomes a''b inside the quoted literal.
     */
    private static String escapeLiteral(Object value) {
        return StringUtils.replace(String.valueOf(value), "'", "''");
    }

    /**
     * Stops at the first property a ReadonlyValidator refuses for insert; desc is not passed to
     * it.
     */
    protected boolean applyReadonly(CIMClass cimClass, CIMInstance instance, Description desc) {
        for (CIMProperty prop : cimClass.getProperties()) {
            for (CIMQualifier q : prop.getQualifiers()) {
                CIMQualifierProcessor qp = qualifierProcessorProvider.get(q.getName());

                if (qp instanceof ReadonlyValidator) {
                    if (!((ReadonlyValidator) qp).applyInsert(instance, prop, q)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

}
