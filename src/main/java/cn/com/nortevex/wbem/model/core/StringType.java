/*
 * Empty PrimitiveType subclass tagged with DataType name "string" and Java type String.
 */
package cn.com.nortevex.wbem.model.core;

import cn.com.nortevex.wbem.mof.annotation.DataType;

@DataType(name = "string", type = String.class)
public class StringType extends PrimitiveType {

}
