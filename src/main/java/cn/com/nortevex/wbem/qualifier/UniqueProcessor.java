/*
 * Checks one property value for an existing stored instance of the same class with the same value,
 * reporting a fixed message on a match.
 */
package cn.com.nortevex.wbem.qualifier;

import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMProperty;
import cn.com.nortevex.wbem.cim.CIMQualifier;
import cn.com.nortevex.wbem.cim.CIMValue;
import cn.com.nortevex.wbem.provider.ProviderCIMOM;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class UniqueProcessor implements CIMQualifierProcessor {
    /**
     * Set only through init and not injected, so init must run before apply.
     */
    ProviderCIMOM cimCallback;

    @Override
    public boolean apply(CIMClass cimClass, CIMInstance instance, CIMProperty property, CIMValue value, CIMQualifier qualifier, Description desc) {
        // a missing value duplicates nothing
        if (value == null || value.getValue() == null) return true;

        StringBuilder sb = new StringBuilder();

        // A value a'b yields the condition name='a''b' for a property called name.
        sb.append(property.getName()).append("='").append(StringUtils.replace(String.valueOf(value.getValue()), "'", "''")).append("'");

        List<CIMInstance> list = this.cimCallback.execQuery(cimClass.getName(), "", sb.toString(), "", "", "", 0, Integer.MAX_VALUE);

        // Any match, including the instance itself if already stored, fails the check.
        if (list != null && list.size() > 0) {
            desc.append(instance.getObjectPath(), property.getName(), value.getValue(), qualifier.getName(), "唯一键约束");
            return false;
        }


        return true;
    }

    public void init(ProviderCIMOM cimCallback){
        this.cimCallback = cimCallback;
    }
}
