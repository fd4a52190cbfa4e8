/*
 * Empty PrimitiveType subclass tagged with DataType name "boolean" and Java type Boolean.
 */
package cn.com.nortevex.wbem.model.core;

import cn.com.nortevex.wbem.mof.annotation.DataType;

@DataType(name = "boolean", type = Boolean.class)
public class BooleanType extends PrimitiveType {

}
