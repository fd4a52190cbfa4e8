/*
 * Wraps the int of a Version annotation in a custom "Version" qualifier, with its data type looked
 * up by the predefined type code 5.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMDataType;
import cn.com.nortevex.wbem.cim.CIMQualifier;

import java.lang.annotation.Annotation;

public class VersionConverter implements CIMQualifierConverter {
    @Override
    public CIMQualifier parse(Annotation qualifier) {
        if (qualifier instanceof Version) {
            Version version = (Version) qualifier;

            return CIMQualifier.newCustomQualifier("Version", version.value(), CIMDataType
                    .getPredefinedType(5));
        } else {
            // An annotation of any other type ends conversion here, with no qualifier returned.
            throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT);
        }
    }
}
