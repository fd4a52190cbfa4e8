/*
 * Copies the int array of a Values annotation into a Vector and wraps it in a custom "Values"
 * qualifier. An annotation of another type raises MOFParseException naming that type.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMDataType;
import cn.com.nortevex.wbem.cim.CIMQualifier;

import java.lang.annotation.Annotation;
import java.util.Vector;

/**
 * {@link Values}'s converter.
 *
 */
public class ValuesConverter implements CIMQualifierConverter {

    @Override
    public CIMQualifier parse(Annotation qualifier) {
        if (qualifier instanceof Values) {
            Values actual = (Values) qualifier;
            Vector values = new Vector();

            // Each int is autoboxed to Integer in array order, so {1, 2, 3} becomes a Vector
            // holding 1, 2, 3, and an empty array gives an empty Vector.
            for (int value : actual.value()) {
                values.add(value);
            }
            // Unlike the STRING-typed converters, the data type here is looked up by the numeric
            // code 19.
            return CIMQualifier.newCustomQualifier("Values", values, CIMDataType.getPredefinedType(19));
        } else {
            // Unlike the other converters shown, this exception also carries the annotation's
            // simple name, such as "Readonly".
            throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT, qualifier.annotationType().getSimpleName());
        }
    }

}
