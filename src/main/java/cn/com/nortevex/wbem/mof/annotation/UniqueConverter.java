/*
 * Produces a UNIQUE qualifier, named after its predefined type, for a Unique annotation, and
 * throws MOFParseException for any other annotation.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMQualifier;
import cn.com.nortevex.wbem.cim.CIMQualifierType;

import java.lang.annotation.Annotation;

class UniqueConverter implements CIMQualifierConverter {
    @Override
    public CIMQualifier parse(Annotation qualifier) {
        if (qualifier instanceof Unique) {
            // Unique has no members, so the qualifier is built without a value.
            return new CIMQualifier(CIMQualifierType.UNIQUE.getName(), CIMQualifierType.UNIQUE);
        } else {
            throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT);
        }
    }

}
