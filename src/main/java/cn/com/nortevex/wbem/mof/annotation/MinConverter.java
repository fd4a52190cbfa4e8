/*
 * Converts a Min annotation into a custom string qualifier named "Min" whose value is the bound
 * text unchanged, so @Min("0") gives Min = "0". Other annotations raise an invalid-element error
 * that names the annotation's simple name.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMDataType;
import cn.com.nortevex.wbem.cim.CIMQualifier;

import java.lang.annotation.Annotation;

/**
 * Min注解转换器
 *
 */
public class MinConverter implements CIMQualifierConverter {

    @Override
    public CIMQualifier parse(Annotation qualifier) {
        if (qualifier instanceof Min) {
            Min actual = (Min) qualifier;
            return CIMQualifier.newCustomQualifier("Min", actual.value(), CIMDataType.getPredefinedType(CIMDataType.STRING));
        } else {
            throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT, qualifier.annotationType().getSimpleName());
        }
    }
}
