/*
 * Runtime field annotation whose required string becomes a custom "UserType" qualifier through
 * UserTypeConverter.
 */
package cn.com.nortevex.wbem.mof.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * pdm属性注解
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@Inherited
@QualifierType(converter = UserTypeConverter.class)
public @interface UserType {
    String value();
}
