/*
 * Casts a UserType annotation and returns a custom STRING-typed "UserType" qualifier holding its
 * value. Any other annotation is rejected with MOFParseException.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMDataType;
import cn.com.nortevex.wbem.cim.CIMQualifier;

import java.lang.annotation.Annotation;

/**
 * {@link UserType}转换类
 *
 */
public class UserTypeConverter implements CIMQualifierConverter {
    @Override
    public CIMQualifier parse(Annotation qualifier) {
        if (qualifier instanceof UserType) {
            // The cast runs only after the instanceof check, so it cannot throw
            // ClassCastException.
            UserType userType = (UserType) qualifier;

            return CIMQualifier.newCustomQualifier("UserType", userType.value(), CIMDataType
                    .getPredefinedType(CIMDataType.STRING));
        } else {
            throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT);
        }
    }
}
