/*
 * Converts an Endpoint annotation into a custom string qualifier named "Endpoint" that carries the
 * annotation's value. Other annotation types raise an invalid-element parse error.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMDataType;
import cn.com.nortevex.wbem.cim.CIMQualifier;

import java.lang.annotation.Annotation;

/**
 *
 *@Description: endpoint转换器
 *
 */
class EndpointConverter implements CIMQualifierConverter {

    @Override
    public CIMQualifier parse(Annotation qualifier) {
        if (qualifier instanceof Endpoint) {
            Endpoint endpoint = (Endpoint) qualifier;
            // For example, @Endpoint("x") gives the qualifier Endpoint with the string value x.
            return CIMQualifier.newCustomQualifier("Endpoint", endpoint.value(), CIMDataType.getPredefinedType(CIMDataType.STRING));
        } else {
            throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT);
        }
    }
}
