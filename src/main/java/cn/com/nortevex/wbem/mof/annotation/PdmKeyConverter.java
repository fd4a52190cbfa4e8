/*
 * A package-private converter that turns a PdmKey annotation into a custom boolean qualifier named
 * "PdmKey". Other annotations raise an invalid-element parse error.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMDataType;
import cn.com.nortevex.wbem.cim.CIMQualifier;

import java.lang.annotation.Annotation;

/**
 * PdmKey注解转换器
 *
 *
 */
class PdmKeyConverter implements CIMQualifierConverter {

    @Override
    public CIMQualifier parse(Annotation qualifier) {
        if (qualifier instanceof PdmKey) {
            PdmKey pdm = (PdmKey) qualifier;
            // A bare @PdmKey yields true, and @PdmKey(false) yields false.
            return CIMQualifier.newCustomQualifier("PdmKey", pdm.value(), CIMDataType.getPredefinedType(CIMDataType.BOOLEAN));
        } else {
            throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT);
        }
    }
}
