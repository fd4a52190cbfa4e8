/*
 * Builds a PROVIDER qualifier from an InternalProvider annotation and sets its value to the
 * annotation's className. Other annotations are rejected.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMQualifier;
import cn.com.nortevex.wbem.cim.CIMQualifierType;
import cn.com.nortevex.wbem.cim.CIMValue;

import java.lang.annotation.Annotation;

/**
 * InternalProvider转换器
 *
 */
public class InternalProviderConverter implements CIMQualifierConverter {

    @Override
    public CIMQualifier parse(Annotation qualifier) {
        if (qualifier instanceof InternalProvider) {
            CIMQualifier q = new CIMQualifier(CIMQualifierType.PROVIDER.getName(), CIMQualifierType.PROVIDER);
            InternalProvider p = (InternalProvider) qualifier;
            // For example, className "Foo" makes the qualifier's value a CIMValue that wraps the
            // string Foo.
            q.setValue(new CIMValue(p.className()));

            return q;
        } else {
            // Unlike most converters here, this one uses the fully qualified annotation name as
            // the error description.
            throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT, qualifier.annotationType().getName());
        }

    }
}
