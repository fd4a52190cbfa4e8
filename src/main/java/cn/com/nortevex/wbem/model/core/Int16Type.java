/*
 * Empty PrimitiveType subclass tagged with DataType name "sint16" and Java type Short.
 */
package cn.com.nortevex.wbem.model.core;

import cn.com.nortevex.wbem.mof.annotation.DataType;

@DataType(name = "sint16", type = Short.class)
public class Int16Type extends PrimitiveType {

}
