/*
 * Builds the name-to-processor table once after injection and serves lookups from it. Each listed
 * qualifier annotation carries a QualifierType meta-annotation naming its processor class; that
 * class is instantiated once, given the context if it is a custom processor, and stored under the
 * annotation's simple name. Every lookup of the same name returns that one shared instance, and
 * unknown names get a shared do-nothing processor.
 */
package cn.com.nortevex.wbem.qualifier;

import cn.com.nortevex.wbem.mof.annotation.CustomQualifier;
import cn.com.nortevex.wbem.mof.annotation.Default;
import cn.com.nortevex.wbem.mof.annotation.DoNothingProcessor;
import cn.com.nortevex.wbem.mof.annotation.IPv4;
import cn.com.nortevex.wbem.mof.annotation.Key;
import cn.com.nortevex.wbem.mof.annotation.Max;
import cn.com.nortevex.wbem.mof.annotation.MaxLen;
import cn.com.nortevex.wbem.mof.annotation.Min;
import cn.com.nortevex.wbem.mof.annotation.QualifierType;
import cn.com.nortevex.wbem.mof.annotation.Readonly;
import cn.com.nortevex.wbem.mof.annotation.Required;
import cn.com.nortevex.wbem.mof.annotation.Values;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

public class QualifierProcessorProviderImpl implements QualifierProcessorProvider {
    /**
     * Returned for any unregistered name so callers never need a null check.
     */
    private static final CIMQualifierProcessor EMPTY_PROCESSOR = new DoNothingProcessor();

    private Map<String, CIMQualifierProcessor> processors = new HashMap<>();
    @Autowired
    ApplicationContext context;

    @PostConstruct
    private void init() throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        registerSystemProcessor();
    }

    private void registerSystemProcessor() throws IllegalAccessException, InstantiationException {
        registerProcessor(Key.class);
        registerProcessor(Required.class);
        registerProcessor(Min.class);
        registerProcessor(Max.class);
        registerProcessor(Default.class);
        registerProcessor(Values.class);
        registerProcessor(MaxLen.class);
        registerProcessor(CustomQualifier.class);
        registerProcessor(Readonly.class);
        registerProcessor(IPv4.class);
    }

    private void registerProcessor(Class<?> clazz) throws InstantiationException, IllegalAccessException {
        QualifierType qt = clazz.getAnnotation(QualifierType.class);
        // Annotations without QualifierType or pointing at DoNothingProcessor are left out, so
        // their names fall back to EMPTY_PROCESSOR.
        if (qt != null && qt.processor() != DoNothingProcessor.class) {
            CIMQualifierProcessor processor = createProcessor(qt.processor());
            // processors are created outside Spring, so the context is handed over manually
            if (processor instanceof CIMCustomQualifierProcessor) {
                ((CIMCustomQualifierProcessor) processor).init(context);
            }
            // The key is the simple name, for example Required or IPv4, which must equal the
            // qualifier name used in lookups.
            processors.put(clazz.getSimpleName(), processor);
        }

    }

    private CIMQualifierProcessor createProcessor(Class<? extends CIMQualifierProcessor> processor) throws IllegalAccessException, InstantiationException {
        // The processor class needs an accessible no-argument constructor; construction errors
        // propagate and abort the post-construct init.
        return processor.newInstance();

    }


    @Override
    public CIMQualifierProcessor get(String qualifierName) {
        CIMQualifierProcessor qp = processors.get(qualifierName);
        return qp != null ? qp : EMPTY_PROCESSOR;
    }
}
