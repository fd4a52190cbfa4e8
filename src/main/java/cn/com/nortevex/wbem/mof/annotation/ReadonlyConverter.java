/*
 * Turns a Readonly annotation into a READONLY qualifier whose value wraps the annotation's string.
 * Other annotation types raise MOFParseException.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMQualifier;
import cn.com.nortevex.wbem.cim.CIMQualifierType;
import cn.com.nortevex.wbem.cim.CIMValue;

import java.lang.annotation.Annotation;

public class ReadonlyConverter implements CIMQualifierConverter {

    @Override
    public CIMQualifier parse(Annotation qualifier) {
        if (qualifier instanceof Readonly) {
            CIMQualifier q = new CIMQualifier(CIMQualifierType.READONLY.getName(), CIMQualifierType.READONLY);
            // The string is stored as given, including the declared default when the annotation
            // sets no value.
            q.setValue(new CIMValue(((Readonly) qualifier).value()));
            return q;
        } else {
            throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT);
        }
    }

}
