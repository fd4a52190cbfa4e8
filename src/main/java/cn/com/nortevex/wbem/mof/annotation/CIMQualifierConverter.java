/*
 * Turns one annotation into a CIMQualifier; implementations here throw MOFParseException for any
 * other annotation type.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMQualifier;

import java.lang.annotation.Annotation;

public interface CIMQualifierConverter {
	CIMQualifier parse(Annotation qualifier);
}
