/*
 * Converts a PdmManagedClass annotation into a custom STRING-typed qualifier named "PdmMo" that
 * holds the annotation's value. Any other annotation type is rejected with MOFParseException.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMDataType;
import cn.com.nortevex.wbem.cim.CIMQualifier;

import java.lang.annotation.Annotation;

/**
 * {@link PdmManagedClass}转换类
 *
 */
class PdmManagedClassConverter implements CIMQualifierConverter {
    @Override
    public CIMQualifier parse(Annotation qualifier) {
        if (qualifier instanceof PdmManagedClass) {
            PdmManagedClass pdm = (PdmManagedClass) qualifier;

            // The qualifier is named "PdmMo", not after the annotation's simple name, so anything
            // looking it up must use that name.
            return CIMQualifier.newCustomQualifier("PdmMo", pdm.value(), CIMDataType
                    .getPredefinedType(CIMDataType.STRING));
        } else {
            throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT);
        }
    }
}
