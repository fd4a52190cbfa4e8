/*
 * A runtime type annotation, inherited by subclasses, that marks a class as managed. Its optional
 * pdmType string defaults to empty.
 */
package cn.com.nortevex.wbem.mof.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// 自定义类，基于此注解
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
public @interface ManagedClass {
    String pdmType() default "";
}
