/*
 * Maps a PDMVerificationClass annotation onto the predefined PDMVERIFICATIONCLASS qualifier, named
 * after that type, and sets no value on it here. Any other annotation fails with an
 * invalid-element parse error.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMQualifier;
import cn.com.nortevex.wbem.cim.CIMQualifierType;

import java.lang.annotation.Annotation;

/**
 * PDMVerificationClass转换器
 *
 */
public class PDMVerificationClassConverter implements CIMQualifierConverter {

    @Override
    public CIMQualifier parse(Annotation qualifier) {
        if (qualifier instanceof PDMVerificationClass) {
            return new CIMQualifier(CIMQualifierType.PDMVERIFICATIONCLASS.getName(), CIMQualifierType.PDMVERIFICATIONCLASS);
        } else {
            throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT);
        }

    }
}
