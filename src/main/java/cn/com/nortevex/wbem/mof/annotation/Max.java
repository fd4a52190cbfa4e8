/*
 * A field annotation that holds an upper bound as a string. MaxConverter turns it into a Max
 * qualifier, and MaxValidator is registered as its processor.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.validation.MaxValidator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Max注解
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@QualifierType(converter = MaxConverter.class,
        processor = MaxValidator.class)
public @interface Max {

    String value();
}
