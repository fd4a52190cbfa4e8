/*
 * A field annotation that carries an integer length limit. MaxLenConverter turns it into a MaxLen
 * qualifier, and MaxLenValidator is registered as its processor.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.validation.MaxLenValidator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * MaxLen注解
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@QualifierType(converter = MaxLenConverter.class,
        processor = MaxLenValidator.class)
public @interface MaxLen {

    int value();
}
