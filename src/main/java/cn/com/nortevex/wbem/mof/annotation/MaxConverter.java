/*
 * Converts a Max annotation into a custom string qualifier named "Max" whose value is the bound
 * text unchanged, so @Max("100") gives Max = "100". Other annotations raise an invalid-element
 * error that names the annotation's simple name.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMDataType;
import cn.com.nortevex.wbem.cim.CIMQualifier;

import java.lang.annotation.Annotation;

/**
 * Max注解转换器
 *
 */
public class MaxConverter implements CIMQualifierConverter {

    @Override
    public CIMQualifier parse(Annotation qualifier) {
        if (qualifier instanceof Max) {
            Max actual = (Max) qualifier;
            return CIMQualifier.newCustomQualifier("Max", actual.value(), CIMDataType.getPredefinedType(CIMDataType.STRING));
        } else {
            throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT, qualifier.annotationType().getSimpleName());
        }
    }
}
