/*
 * Marks a field or method with a runtime-visible endpoint string, which EndpointConverter turns
 * into a custom string qualifier.
 */
package cn.com.nortevex.wbem.mof.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 *@Description: Endpoint注解
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
@QualifierType(converter = EndpointConverter.class)
public @interface Endpoint {

    String value();
}
