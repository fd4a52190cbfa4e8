/*
 * Class annotation naming a tablespace; DBTablespaceConvertar turns it into a string qualifier.
 */
package cn.com.nortevex.wbem.mof.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@QualifierType(converter = DBTablespaceConvertar.class)
public @interface DBTablespace {
	String value();

}
