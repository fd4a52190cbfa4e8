/*
 * A field annotation that holds a lower bound as a string. MinConverter turns it into a Min
 * qualifier, and MinValidator is registered as its processor.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.validation.MinValidator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Min注解
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@QualifierType(converter = MinConverter.class,
        processor = MinValidator.class)
public @interface Min {

    String value();
}
