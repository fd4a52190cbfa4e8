/*
 * Holds a qualifier's name and default value. The eleven predefined types are built when the class
 * is first loaded, by handing each annotation class to CIMQualifierTypeParser. CIMQualifier's
 * constructor reads defaultValue directly, which is why the field is package-private.
 */
package cn.com.nortevex.wbem.cim;

import cn.com.nortevex.wbem.mof.annotation.Abstract;
import cn.com.nortevex.wbem.mof.annotation.CIMQualifierTypeParser;
import cn.com.nortevex.wbem.mof.annotation.Displayname;
import cn.com.nortevex.wbem.mof.annotation.EventVerificationClass;
import cn.com.nortevex.wbem.mof.annotation.IndexProperty;
import cn.com.nortevex.wbem.mof.annotation.Key;
import cn.com.nortevex.wbem.mof.annotation.PDMVerificationClass;
import cn.com.nortevex.wbem.mof.annotation.Provider;
import cn.com.nortevex.wbem.mof.annotation.Readonly;
import cn.com.nortevex.wbem.mof.annotation.Required;
import cn.com.nortevex.wbem.mof.annotation.Unique;
import cn.com.nortevex.wbem.mof.annotation.VerificationClass;

/**
 * The type of a qualifier: its name and default value. The predefined types
 * are read off their annotations, so each is named as its annotation.
 */
public class CIMQualifierType extends CIMElement {

	static final long serialVersionUID = 200L;

	/**
	 * Each parse runs during class initialisation, so an exception from the parser surfaces as
	 * ExceptionInInitializerError on first use of this class.
	 */
	public static final CIMQualifierType ABSTRACT = parse(Abstract.class);
	public static final CIMQualifierType DISPLAYNAME = parse(Displayname.class);
	public static final CIMQualifierType EVENTVERIFICATIONCLASS = parse(EventVerificationClass.class);
	public static final CIMQualifierType INDEXPROPERTY = parse(IndexProperty.class);
	public static final CIMQualifierType KEY = parse(Key.class);
	public static final CIMQualifierType PDMVERIFICATIONCLASS = parse(PDMVerificationClass.class);
	public static final CIMQualifierType PROVIDER = parse(Provider.class);
	public static final CIMQualifierType READONLY = parse(Readonly.class);
	public static final CIMQualifierType REQUIRED = parse(Required.class);
	public static final CIMQualifierType UNIQUE = parse(Unique.class);
	public static final CIMQualifierType VERIFICATIONCLASS = parse(VerificationClass.class);

	/**
	 * Null until set; a CIMQualifier built from this type takes whatever this holds at that
	 * moment.
	 */
	CIMValue defaultValue;

	public CIMQualifierType() {
	}

	private static CIMQualifierType parse(Class<?> annotation) {
		// A new parser is made for every annotation.
		return CIMQualifierTypeParser.newInstance().parse(annotation);
	}

	public void setDefaultValue(CIMValue defaultValue) {
		this.defaultValue = defaultValue;
	}
}
