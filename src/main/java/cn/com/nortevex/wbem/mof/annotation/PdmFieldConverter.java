/*
 * A package-private converter that turns a PdmField annotation into a custom string qualifier
 * named "PdmField" that carries the annotation's value. Any other annotation type throws an
 * invalid-element parse error with an empty description.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMDataType;
import cn.com.nortevex.wbem.cim.CIMQualifier;

import java.lang.annotation.Annotation;

/**
 *
 * PdmField注解转换器
 *
 */
class PdmFieldConverter implements CIMQualifierConverter {

    @Override
    public CIMQualifier parse(Annotation qualifier) {
        if (qualifier instanceof PdmField) {
            PdmField pdm = (PdmField) qualifier;
            return CIMQualifier.newCustomQualifier("PdmField", pdm.value(), CIMDataType.getPredefinedType(CIMDataType.STRING));
        } else {
            throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT);
        }
    }
}
