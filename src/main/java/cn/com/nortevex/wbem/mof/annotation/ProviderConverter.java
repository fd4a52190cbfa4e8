/*
 * Builds the predefined PROVIDER qualifier from a Provider annotation and stores the name of its
 * javaClass as the value, not the Class object.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMQualifier;
import cn.com.nortevex.wbem.cim.CIMQualifierType;
import cn.com.nortevex.wbem.cim.CIMValue;

import java.lang.annotation.Annotation;

public class ProviderConverter implements CIMQualifierConverter {

    @Override
    public CIMQualifier parse(Annotation qualifier) {
        if (qualifier instanceof Provider) {
            // The qualifier takes its name from the PROVIDER type, so its name and type always
            // agree.
            CIMQualifier q = new CIMQualifier(CIMQualifierType.PROVIDER.getName(), CIMQualifierType.PROVIDER);
            Provider p = (Provider) qualifier;

            // Class.getName gives the binary name, so a nested provider class is stored as
            // Outer$Inner.
            q.setValue(new CIMValue(p.javaClass().getName()));
            return q;
        } else {
            throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT);
        }
    }

}
