package cn.com.nortevex.wbem.mof.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *@Description:IndexProperty注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@QualifierType(converter = IndexPropertyConverter.class)
public @interface IndexProperty {
    
}
