package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMDataType;
import cn.com.nortevex.wbem.cim.CIMQualifier;

import java.lang.annotation.Annotation;

public class DefaultConverter implements CIMQualifierConverter {

	@Override
	public CIMQualifier parse(Annotation qualifier) {
		if(qualifier instanceof Default){
			Default defaultValue = (Default) qualifier;
			return CIMQualifier.newCustomQualifier("Default", defaultValue.value(),CIMDataType.getPredefinedType(CIMDataType.STRING));
		}else{
			// The error message carries the simple name of the wrong annotation type.
			throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT, qualifier.annotationType().getSimpleName());
		}
	}

}
