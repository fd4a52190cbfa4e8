/*
 * Empty PrimitiveType subclass tagged with DataType name "sint64" and Java type Long.
 */
package cn.com.nortevex.wbem.model.core;

import cn.com.nortevex.wbem.mof.annotation.DataType;

@DataType(name = "sint64", type = Long.class)
public class Int64Type extends PrimitiveType {

}
