/*
 * A package-private converter that maps a Key annotation onto the predefined KEY qualifier. Any
 * other annotation type throws an invalid-element parse error with an empty description.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMQualifier;
import cn.com.nortevex.wbem.cim.CIMQualifierType;

import java.lang.annotation.Annotation;

/**
 * key注解转换器
 *
 */
class KeyConverter implements CIMQualifierConverter {

    @Override
    public CIMQualifier parse(Annotation qualifier) {
        if (qualifier instanceof Key) {
            return new CIMQualifier(CIMQualifierType.KEY.getName(), CIMQualifierType.KEY);
        } else {
            throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT);
        }
    }
}
