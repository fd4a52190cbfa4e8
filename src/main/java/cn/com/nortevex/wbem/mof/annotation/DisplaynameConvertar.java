/*
 * Turns a Displayname marker annotation into the predefined DISPLAYNAME qualifier, named after
 * that qualifier type's own name. Any other annotation is rejected with an invalid-element parse
 * error whose description is empty.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMQualifier;
import cn.com.nortevex.wbem.cim.CIMQualifierType;

import java.lang.annotation.Annotation;

/**
 * Displayname转换器
 *
 */
public class DisplaynameConvertar implements CIMQualifierConverter {

    @Override
    public CIMQualifier parse(Annotation qualifier) {
        if (qualifier instanceof Displayname) {
            return new CIMQualifier(CIMQualifierType.DISPLAYNAME.getName(), CIMQualifierType.DISPLAYNAME);
        } else {
            throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT);
        }

    }
}
