/*
 * A field annotation whose required string value PartitionConverter copies into a custom qualifier
 * named Partition.
 */
package cn.com.nortevex.wbem.mof.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *@Description:Partition注解
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
@QualifierType(converter = PartitionConverter.class)
public @interface Partition {
    String value();
}
