/*
 * Custom qualifier that accepts only dotted IPv4 text written with exactly three digits per part
 * and reports anything else to desc.
 */
package cn.com.nortevex.wbem.qualifier;

import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMProperty;
import cn.com.nortevex.wbem.cim.CIMQualifier;
import cn.com.nortevex.wbem.cim.CIMValue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.context.ApplicationContext;

public class IPQualifier implements CIMCustomQualifierProcessor {


    private ApplicationContext context;

    @Override
    public void init(ApplicationContext context) {
        this.context = context;
    }

    @Override
    public boolean apply(CIMClass cimClass, CIMInstance instance, CIMProperty property, CIMValue value, CIMQualifier qualifier, Description desc) {

        Pattern pattern = Pattern.compile("\\b(00[1-9]|0[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5])\\.([01]\\d\\d|2[0-4]\\d|25[0-5])\\.([01]\\d\\d|2[0-4]\\d|25[0-5])\\.(00[1-9]|0[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5])\\b");
        // The value must be non-null because its text is read directly.
        Matcher matcher = pattern.matcher(value.getValue().toString());
        if (!matcher.matches()) {
            desc.append(instance.getObjectPath(), property.getName(), value.getValue(), qualifier.getName(), "value[" + value.getValue().toString() + "] is not IP Specification(eg. 127.000.000.001)");
            return false;
        }

        return true;
    }

    protected ApplicationContext getContext() {
        return context;
    }
}
