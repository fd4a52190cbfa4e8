package cn.com.nortevex.wbem.mof.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * EventVerificationClass注解
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@QualifierType(converter = EventVerificationClassConverter.class)
public @interface EventVerificationClass {
}
