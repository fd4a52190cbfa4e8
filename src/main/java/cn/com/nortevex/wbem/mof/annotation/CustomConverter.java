/*
 * Turns a CustomQualifier annotation into a STRING custom qualifier that is always named
 * "CustomQualifier" and holds the annotation's text.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMDataType;
import cn.com.nortevex.wbem.cim.CIMQualifier;

import java.lang.annotation.Annotation;

class CustomConverter implements CIMQualifierConverter {

	@Override
	public CIMQualifier parse(Annotation qualifier) {
		if(qualifier instanceof CustomQualifier){
			CustomQualifier actual  = (CustomQualifier) qualifier;
			return CIMQualifier.newCustomQualifier("CustomQualifier",actual.value(),CIMDataType.getPredefinedType(CIMDataType.STRING));
		}else{
			// The error message carries the simple name of the wrong annotation type to help trace
			// the mapping.
			throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT,qualifier.annotationType().getSimpleName());
		}
	}

}
