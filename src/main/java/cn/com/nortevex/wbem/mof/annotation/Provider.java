/*
 * Runtime annotation for types or methods that names a CIMProvider implementation class;
 * ProviderConverter records that class's name as the PROVIDER qualifier value.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.provider.CIMProvider;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.METHOD })
@QualifierType(converter = ProviderConverter.class)
@Inherited
public @interface Provider {
    // The bound means only CIMProvider or a subtype compiles here.
    Class<? extends CIMProvider> javaClass();
}
