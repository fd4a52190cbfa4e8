/*
 * Runtime class annotation carrying one required string, which PdmManagedClassConverter turns into
 * a custom "PdmMo" qualifier; @Inherited lets subclasses report it too.
 */
package cn.com.nortevex.wbem.mof.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * pdm mo注解
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
@QualifierType(converter = PdmManagedClassConverter.class)
public @interface PdmManagedClass {
    String value();
}
