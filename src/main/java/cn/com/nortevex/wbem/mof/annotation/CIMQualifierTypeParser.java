/*
 * Builds a CIMQualifierType from an annotation class that carries QualifierType. The name is the
 * annotation's simple name, and the default value comes from the provider class the
 * meta-annotation names. Any other class is rejected.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMQualifierType;
import cn.com.nortevex.wbem.cim.CIMValue;

public final class CIMQualifierTypeParser {

	private CIMQualifierTypeParser(){
		
	}
	public static CIMQualifierTypeParser newInstance() {
		return new CIMQualifierTypeParser();
	}

	public CIMQualifierType parse(Class<?> qualifierClass) {
		if(isQualifierType(qualifierClass)) {
			return parseQualifierType(qualifierClass);
		} else {
			throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT);
		}
	}

	private CIMQualifierType parseQualifierType(Class<?> qualifierClass) {
		QualifierType qt = qualifierClass.getAnnotation(QualifierType.class);
		CIMQualifierType cimQualifierType = new CIMQualifierType();
		cimQualifierType.setName(qualifierClass.getSimpleName());
		// For Abstract, the name is "Abstract" and the value is whatever its provider's value()
		// returns, wrapped in a CIMValue.
		cimQualifierType.setDefaultValue(new CIMValue(getDefaultValue(qt.defaultValueProvider())));
		return cimQualifierType;
	}
	private Object getDefaultValue(Class<?> defaultValueProvider) {
		CIMQualifierDefaultValueProvider dvp = null;
		try{
			// The cast sits inside the try, so both a failed instantiation and a provider that
			// does not implement the interface surface as MOFParseException.
			dvp = (CIMQualifierDefaultValueProvider) defaultValueProvider.newInstance();
		}catch(Exception e){
			throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT, e);
		}
		return dvp.value();
	}
	private boolean isQualifierType(Class<?> qualifierClass) {
		return qualifierClass.getAnnotation(QualifierType.class) != null;
	}

}
