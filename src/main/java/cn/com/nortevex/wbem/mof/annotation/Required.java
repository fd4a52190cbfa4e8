/*
 * Member-less field marker. QualifierType wires it to RequiredConverter for the qualifier, to
 * RequiredProcessor as processor, and to QualifierBooleanValueProvider, whose value() returns
 * true, as its default value.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.qualifier.RequiredProcessor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@QualifierType(defaultValueProvider = QualifierBooleanValueProvider.class, converter = RequiredConverter.class, processor = RequiredProcessor.class)
public @interface Required {

}
