/*
 * Pairs an object path with a value; both fields are package-private.
 */
package cn.com.nortevex.wbem.cim;

public class CIMMetricValue {

	CIMObjectPath ci;
	CIMValue value;
}
