package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.qualifier.CIMQualifierProcessor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This meta-annotation maps each annotation carrying it to a CIM qualifier through its converter.
 * When defaultValueProvider or processor is omitted, NullDefaultValue or DoNothingProcessor
 * applies.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface QualifierType {

    /**
     * provide the default value of the CIM qualifier
     * 
     * @return
     */
    Class<? extends CIMQualifierDefaultValueProvider> defaultValueProvider() default NullDefaultValue.class;

    /**
     * convert Java annotation to CIM qualifier
     * 
     * @return
     */
    Class<? extends CIMQualifierConverter> converter();

    /**
     * validate Java annotation value for CIM class property
     * 
     *
     */
    Class<? extends CIMQualifierProcessor> processor() default DoNothingProcessor.class;
}
