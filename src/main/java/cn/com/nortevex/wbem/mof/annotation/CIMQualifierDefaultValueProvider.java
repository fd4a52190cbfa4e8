/*
 * Supplies the default value for a qualifier type; CIMQualifierTypeParser creates it reflectively
 * with a no-arg constructor.
 */
package cn.com.nortevex.wbem.mof.annotation;

interface CIMQualifierDefaultValueProvider {
	Object value();
}
