/*
 * Converts a MaxLen annotation into a custom qualifier named "MaxLen" that holds the int limit, so
 * @MaxLen(32) gives MaxLen with the value 32.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMDataType;
import cn.com.nortevex.wbem.cim.CIMQualifier;

import java.lang.annotation.Annotation;

/**
 * MaxLen注解转换器
 *
 */
public class MaxLenConverter implements CIMQualifierConverter {

    @Override
    public CIMQualifier parse(Annotation qualifier) {
        if (qualifier instanceof MaxLen) {
            MaxLen actual = (MaxLen) qualifier;
            // Unlike the string-valued converters, this one takes its data type from predefined
            // type number 5 rather than from CIMDataType.STRING.
            return CIMQualifier.newCustomQualifier("MaxLen", actual.value(), CIMDataType.getPredefinedType(5));
        } else {
            throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT, qualifier.annotationType().getSimpleName());
        }
    }
}
