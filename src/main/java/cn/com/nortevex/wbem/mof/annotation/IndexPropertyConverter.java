/*
 * A package-private converter that maps an IndexProperty annotation onto the predefined
 * INDEXPROPERTY qualifier, named after that type. Any other annotation yields an invalid-element
 * parse error with an empty description.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMQualifier;
import cn.com.nortevex.wbem.cim.CIMQualifierType;

import java.lang.annotation.Annotation;

/**
 *@Description: indexProperty转换器
 */
class IndexPropertyConverter implements CIMQualifierConverter {

    @Override
    public CIMQualifier parse(Annotation qualifier) {
        if (qualifier instanceof IndexProperty) {
            return new CIMQualifier(CIMQualifierType.INDEXPROPERTY.getName(), CIMQualifierType.INDEXPROPERTY);
        } else {
            throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT);
        }
    }
}
