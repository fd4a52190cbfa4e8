/*
 * Turns a Java annotation into a CIMQualifier by reading the QualifierType meta-annotation on its
 * type and delegating to the converter class it names.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMQualifier;

import java.lang.annotation.Annotation;

class CIMQualifierParser {

	CIMQualifier parse(Annotation qualifier) {
		// An annotation whose type lacks QualifierType is rejected here.
		QualifierType qt = qualifier.annotationType().getAnnotation(QualifierType.class); 
		if(qt == null){
			throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT);
		}
		CIMQualifierConverter converter = getConverter(qt);
		return converter.parse(qualifier);
	}
	private CIMQualifierConverter getConverter(QualifierType qt) {
		try {
			// A new converter is created on each call through its no-arg constructor; any failure
			// to create it is wrapped in MOFParseException.
			return qt.converter().newInstance();
		} catch (Exception e) {
			throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT, e);
		} 
	}
}
