/*
 * Converts a Partition annotation into a custom string qualifier named "Partition" that carries
 * the annotation's value. Other annotation types throw an invalid-element parse error with an
 * empty description.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMDataType;
import cn.com.nortevex.wbem.cim.CIMQualifier;

import java.lang.annotation.Annotation;

/**
 * Partition注解转换器
 *
 *@Description:Partition注解转换器
 *
 */
public class PartitionConverter implements CIMQualifierConverter {

    @Override
    public CIMQualifier parse(Annotation qualifier) {
        if (qualifier instanceof Partition) {
            Partition partition = (Partition) qualifier;
            // For example, @Partition("p1") gives the qualifier Partition with the string value
            // p1.
            return CIMQualifier.newCustomQualifier("Partition", partition.value(), CIMDataType.getPredefinedType(CIMDataType.STRING));
        } else {
            throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT);
        }
    }
}
