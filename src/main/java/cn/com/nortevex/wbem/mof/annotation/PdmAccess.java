/*
 * A field annotation whose required string value PdmAccessConverter copies into a custom qualifier
 * named PdmAccess.
 */
package cn.com.nortevex.wbem.mof.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *@Description:Pdm_Access注解
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
@QualifierType(converter = PdmAccessConverter.class)
public @interface PdmAccess {
    String value();
}
