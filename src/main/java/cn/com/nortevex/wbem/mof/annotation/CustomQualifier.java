/*
 * Field annotation that carries free text; its QualifierType names CustomConverter to build the
 * qualifier and a separate processor class.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.qualifier.CustomQualifierProcessorAdapter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@QualifierType(converter = CustomConverter.class,processor = CustomQualifierProcessorAdapter.class)
public @interface CustomQualifier {
	String value();
}
