/*
 * Field annotation that ReadonlyConverter maps to the predefined READONLY qualifier; QualifierType
 * names ReadonlyValidator as its processor.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.validation.ReadonlyValidator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@QualifierType(
converter = ReadonlyConverter.class,
processor = ReadonlyValidator.class)
public @interface Readonly {
    String value() default "";
}
