/*
 * Turns a DBIndexspace annotation into a STRING custom qualifier named "DBIndexspace";
 * CIMMoCategory's annotation yields the value "ind_common_tbs".
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMDataType;
import cn.com.nortevex.wbem.cim.CIMQualifier;

import java.lang.annotation.Annotation;

public class DBIndexspaceConvertar implements CIMQualifierConverter {

	@Override
	public CIMQualifier parse(Annotation qualifier) {
		if(qualifier instanceof DBIndexspace){
			DBIndexspace space = (DBIndexspace) qualifier;
			return CIMQualifier.newCustomQualifier("DBIndexspace",space.value(),CIMDataType.getPredefinedType(CIMDataType.STRING));
		}else{
			// Any other annotation type is rejected.
			throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT);
		}
	}

}
