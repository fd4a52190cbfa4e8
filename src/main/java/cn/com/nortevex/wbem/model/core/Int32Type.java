/*
 * Empty PrimitiveType subclass tagged with DataType name "sint32" and Java type Integer.
 */
package cn.com.nortevex.wbem.model.core;

import cn.com.nortevex.wbem.mof.annotation.DataType;

@DataType(name = "sint32", type = Integer.class)
public class Int32Type extends PrimitiveType {

}
