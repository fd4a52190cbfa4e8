/*
 * Accepts any annotation and turns it into a custom string qualifier with an empty value, named by
 * the annotation's simple class name. For example, @Parent yields a Parent qualifier.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMDataType;
import cn.com.nortevex.wbem.cim.CIMQualifier;

import java.lang.annotation.Annotation;

/**
 * 以注解简单类名作为限定符名称的转换器(用于parent注解)
 *
 */
public class NameConverter implements CIMQualifierConverter {


    @Override
    public CIMQualifier parse(Annotation qualifier) {
        return CIMQualifier.newCustomQualifier(qualifier.annotationType().getSimpleName(), "", CIMDataType.getPredefinedType(CIMDataType.STRING));
    }
}
