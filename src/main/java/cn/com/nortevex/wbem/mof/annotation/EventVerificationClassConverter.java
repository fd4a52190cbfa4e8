/*
 * Maps an EventVerificationClass annotation onto the predefined EVENTVERIFICATIONCLASS qualifier,
 * named after that type, and sets no value on it here. Anything else fails with an invalid-element
 * parse error whose description stays empty.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMQualifier;
import cn.com.nortevex.wbem.cim.CIMQualifierType;

import java.lang.annotation.Annotation;

/**
 * EventVerificationClass转换器
 *
 */
public class EventVerificationClassConverter implements CIMQualifierConverter {

    @Override
    public CIMQualifier parse(Annotation qualifier) {
        if (qualifier instanceof EventVerificationClass) {
            return new CIMQualifier(CIMQualifierType.EVENTVERIFICATIONCLASS.getName(), CIMQualifierType.EVENTVERIFICATIONCLASS);
        } else {
            throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT);
        }

    }
}
