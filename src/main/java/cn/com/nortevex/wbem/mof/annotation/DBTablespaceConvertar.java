/*
 * Turns a DBTablespace annotation into a STRING custom qualifier named "Space", not
 * "DBTablespace"; CIMMoCategory's annotation yields "common_tbs".
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMDataType;
import cn.com.nortevex.wbem.cim.CIMQualifier;

import java.lang.annotation.Annotation;

public class DBTablespaceConvertar implements CIMQualifierConverter {

	@Override
	public CIMQualifier parse(Annotation qualifier) {
		if(qualifier instanceof DBTablespace){
			DBTablespace space = (DBTablespace) qualifier;
			return CIMQualifier.newCustomQualifier("Space",space.value(),CIMDataType.getPredefinedType(CIMDataType.STRING));
		}else{
			// Any other annotation type is rejected.
			throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT);
		}
	}

}
