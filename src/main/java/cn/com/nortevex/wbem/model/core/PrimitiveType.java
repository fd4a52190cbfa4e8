/*
 * Memberless abstract base extended by the DataType-annotated classes such as BooleanType and
 * StringType.
 */
package cn.com.nortevex.wbem.model.core;

public abstract class PrimitiveType {

}
