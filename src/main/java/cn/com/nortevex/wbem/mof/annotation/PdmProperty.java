/*
 * Field or method annotation kept at runtime, whose required string becomes a custom "PdmProperty"
 * qualifier through PdmPropertyConverter.
 */
package cn.com.nortevex.wbem.mof.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * pdm属性注解
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD })
@QualifierType(converter = PdmPropertyConverter.class)
public @interface PdmProperty {
    String value();
}
