/*
 * Converts a Required annotation into a bare REQUIRED qualifier. Required has no members, so
 * nothing is copied from it and no value is set here.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMQualifier;
import cn.com.nortevex.wbem.cim.CIMQualifierType;

import java.lang.annotation.Annotation;

class RequiredConverter implements CIMQualifierConverter {

    @Override
    public CIMQualifier parse(Annotation qualifier) {
        if (qualifier instanceof Required) {
            return new CIMQualifier(CIMQualifierType.REQUIRED.getName(), CIMQualifierType.REQUIRED);
        } else {
            throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT);
        }
    }

}
