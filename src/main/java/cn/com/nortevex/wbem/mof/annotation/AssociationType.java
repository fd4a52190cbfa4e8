/*
 * The kinds of association an Association annotation can declare.
 */
package cn.com.nortevex.wbem.mof.annotation;

public enum AssociationType {
	COMPOSITE,
	HOST,
	DEPENDENCY
}
