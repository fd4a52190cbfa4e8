/*
 * Turns a DBTable annotation into a STRING custom qualifier named "Table"; CIMMoCategory's
 * annotation yields "xaf_t_mo_category".
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMDataType;
import cn.com.nortevex.wbem.cim.CIMQualifier;

import java.lang.annotation.Annotation;

public class DBTableNameConvertar implements CIMQualifierConverter {

	@Override
	public CIMQualifier parse(Annotation qualifier) {
		if(qualifier instanceof DBTable){
			DBTable name = (DBTable) qualifier;
			return CIMQualifier.newCustomQualifier("Table",name.value(),CIMDataType.getPredefinedType(CIMDataType.STRING));
		}else{
			// Any other annotation type is rejected.
			throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT);
		}
	}

}
