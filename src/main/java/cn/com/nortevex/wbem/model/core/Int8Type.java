/*
 * Empty PrimitiveType subclass tagged with DataType name "sint8" and Java type Byte.
 */
package cn.com.nortevex.wbem.model.core;

import cn.com.nortevex.wbem.mof.annotation.DataType;

@DataType(name = "sint8", type = Byte.class)
public class Int8Type extends PrimitiveType {

}
