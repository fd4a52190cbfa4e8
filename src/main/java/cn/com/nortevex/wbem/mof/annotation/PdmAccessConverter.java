/*
 * A package-private converter that turns a PdmAccess annotation into a custom string qualifier
 * named "PdmAccess" with the annotation's value. Other annotations throw an invalid-element parse
 * error with an empty description.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMDataType;
import cn.com.nortevex.wbem.cim.CIMQualifier;

import java.lang.annotation.Annotation;

/**
 * PdmAccess注解转换器
 *
 *@Description:PdmAccess注解转换器
 *
 */
class PdmAccessConverter implements CIMQualifierConverter {

    @Override
    public CIMQualifier parse(Annotation qualifier) {
        if (qualifier instanceof PdmAccess) {
            PdmAccess access = (PdmAccess) qualifier;
            // For example, @PdmAccess("r") gives the qualifier PdmAccess = "r".
            return CIMQualifier.newCustomQualifier("PdmAccess", access.value(), CIMDataType.getPredefinedType(CIMDataType.STRING));
        } else {
            throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT);
        }
    }
}
