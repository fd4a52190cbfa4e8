/*
 * Empty PrimitiveType subclass tagged with DataType name "real64" and Java type Double.
 */
package cn.com.nortevex.wbem.model.core;

import cn.com.nortevex.wbem.mof.annotation.DataType;

@DataType(name = "real64", type = Double.class)
public class DoubleType extends PrimitiveType {

}
