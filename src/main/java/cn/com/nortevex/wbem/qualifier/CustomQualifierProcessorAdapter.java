/*
 * Delegates a qualifier to a processor class named by the qualifier's own value. Each apply loads
 * that class, creates a fresh instance, hands it the stored context and forwards the call, so no
 * state carries between calls and init must run before apply.
 */
package cn.com.nortevex.wbem.qualifier;

import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.cim.CIMException;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMProperty;
import cn.com.nortevex.wbem.cim.CIMQualifier;
import cn.com.nortevex.wbem.cim.CIMValue;

import org.springframework.context.ApplicationContext;

public class CustomQualifierProcessorAdapter implements CIMCustomQualifierProcessor {

    private ApplicationContext context;

    @Override
    public boolean apply(CIMClass cimClass, CIMInstance instance, CIMProperty property, CIMValue value, CIMQualifier qualifier, Description desc) {

        // The qualifier value must be a String holding a fully qualified class name.
        String qualifierClass = (String) qualifier.getValue().getValue();
        CIMCustomQualifierProcessor qp = getImplement(qualifierClass);

        return qp.apply(cimClass, instance, property, value, qualifier, desc);
    }


    /**
     * Any load, cast or construction failure becomes a CIMException with code 0 and the original
     * message.
     */
    private CIMCustomQualifierProcessor getImplement(String value) {
        try {
            Class<?> processor = Class.forName(value);
            CIMCustomQualifierProcessor qp = (CIMCustomQualifierProcessor) processor.newInstance();
            qp.init(context);

            return qp;
        } catch (Exception e) {
            throw new CIMException(0, e.getMessage());
        }
    }

    @Override
    public void init(ApplicationContext context) {
        this.context = context;
    }
}
