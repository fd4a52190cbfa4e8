package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.qualifier.KeyProcessor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * key注解
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@QualifierType(defaultValueProvider = QualifierBooleanValueProvider.class,
        converter = KeyConverter.class,
        processor = KeyProcessor.class)
public @interface Key {

}
