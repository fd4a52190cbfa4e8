/*
 * Maps an Abstract annotation to a qualifier named after CIMQualifierType.ABSTRACT.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMQualifier;
import cn.com.nortevex.wbem.cim.CIMQualifierType;

import java.lang.annotation.Annotation;

class AbstractConverter implements CIMQualifierConverter {

	@Override
	public CIMQualifier parse(Annotation qualifier) {
		if(qualifier instanceof Abstract){
			return new CIMQualifier(CIMQualifierType.ABSTRACT.getName(),CIMQualifierType.ABSTRACT);
		}else{
			// This branch runs only when another annotation type names this converter; parsing
			// then stops.
			throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT);
		}

	}

}
