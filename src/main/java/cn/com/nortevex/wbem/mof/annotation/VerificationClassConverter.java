/*
 * Maps the member-less VerificationClass annotation to the predefined VERIFICATIONCLASS qualifier,
 * which is named after its type and created with no value. Other annotations throw
 * MOFParseException.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMQualifier;
import cn.com.nortevex.wbem.cim.CIMQualifierType;

import java.lang.annotation.Annotation;

public class VerificationClassConverter implements CIMQualifierConverter {
    @Override
    public CIMQualifier parse(Annotation qualifier) {
        if (qualifier instanceof VerificationClass) {
            return new CIMQualifier(CIMQualifierType.VERIFICATIONCLASS.getName(), CIMQualifierType.VERIFICATIONCLASS);
        } else {
            throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT);
        }
    }
}
