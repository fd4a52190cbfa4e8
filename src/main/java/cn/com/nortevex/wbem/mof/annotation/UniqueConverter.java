package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMQualifier;
import cn.com.nortevex.wbem.cim.CIMQualifierType;

import java.lang.annotation.Annotation;

class UniqueConverter implements CIMQualifierConverter {
    @Override
    public CIMQualifier parse(Annotation qualifier) {
        if (qualifier instanceof Unique) {
            Unique unique = (Unique) qualifier;

            return new CIMQualifier(CIMQualifierType.UNIQUE.getName(), CIMQualifierType.UNIQUE);
        } else {
            throw new MOFParseException(1);
        }
    }

}
