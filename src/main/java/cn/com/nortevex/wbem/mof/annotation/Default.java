/*
 * Field annotation that gives a default as text; its QualifierType names DefaultConverter to build
 * the qualifier and DefaultProcessor as the processor.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.qualifier.DefaultProcessor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@QualifierType(converter = DefaultConverter.class,processor = DefaultProcessor.class)
public @interface Default {
	public String value();
}
