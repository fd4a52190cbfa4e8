package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.validation.ValuesValidator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <b>"Values"</b> array with valid values for the property, an array of 32
 * bit integers.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@QualifierType(
converter = ValuesConverter.class,
processor = ValuesValidator.class
)
public @interface Values {
    /**
     * <b>"Values"</b> array with valid values for the property.<br>
     * 
     * @return integer values array
     */
    int[] value();
}
