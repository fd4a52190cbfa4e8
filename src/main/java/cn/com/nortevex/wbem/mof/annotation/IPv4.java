package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.qualifier.IPQualifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * IPv4注解
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@QualifierType(converter = IPv4Converter.class, processor = IPQualifier.class)
public @interface IPv4 {

}
