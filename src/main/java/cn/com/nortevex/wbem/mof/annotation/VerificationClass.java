package cn.com.nortevex.wbem.mof.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class with the VerificationClass qualifier.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@QualifierType(
converter = VerificationClassConverter.class
)
public @interface VerificationClass {

}
