/*
 * Converts an IPv4 marker annotation into a custom string qualifier named "IPv4". The value is
 * empty because the annotation has no members to copy.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMDataType;
import cn.com.nortevex.wbem.cim.CIMQualifier;

import java.lang.annotation.Annotation;

/**
 * IPv4转换器
 *
 */
public class IPv4Converter implements CIMQualifierConverter {


    @Override
    public CIMQualifier parse(Annotation qualifier) {
        if (qualifier instanceof IPv4) {
            return CIMQualifier.newCustomQualifier("IPv4", "", CIMDataType.getPredefinedType(CIMDataType.STRING));
        } else {
            // The error description is the simple name of the rejected annotation's type.
            throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT, qualifier.annotationType().getSimpleName());
        }
    }
}
