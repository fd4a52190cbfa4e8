/*
 * Converts a PdmIndicator annotation into a custom string qualifier named "PdmIndicator" that
 * holds the annotation's value. Any other annotation type throws an invalid-element parse error
 * with an empty description.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMDataType;
import cn.com.nortevex.wbem.cim.CIMQualifier;

import java.lang.annotation.Annotation;

/**
 * PdmIndicator注解转换器
 *
 *
 */
public class PdmIndicatorConverter implements CIMQualifierConverter {

    @Override
    public CIMQualifier parse(Annotation qualifier) {
        if (qualifier instanceof PdmIndicator) {
            PdmIndicator pdm = (PdmIndicator) qualifier;
            // For example, @PdmIndicator("a") gives PdmIndicator = "a".
            return CIMQualifier.newCustomQualifier("PdmIndicator", pdm.value(), CIMDataType.getPredefinedType(CIMDataType.STRING));
        } else {
            throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT);
        }

    }

}
