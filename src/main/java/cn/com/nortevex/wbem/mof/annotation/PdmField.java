/*
 * A field or method annotation whose required string value PdmFieldConverter copies into a custom
 * PdmField qualifier.
 */
package cn.com.nortevex.wbem.mof.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * PdmField注解
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
@QualifierType(converter = PdmFieldConverter.class)
public @interface PdmField {

    String value();

}
