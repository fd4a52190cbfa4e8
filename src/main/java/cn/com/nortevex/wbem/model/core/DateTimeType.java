/*
 * Empty PrimitiveType subclass tagged with DataType name "datetime" and Java type CIMDateTime.
 */
package cn.com.nortevex.wbem.model.core;

import cn.com.nortevex.wbem.cim.CIMDateTime;
import cn.com.nortevex.wbem.mof.annotation.DataType;

@DataType(name = "datetime", type = CIMDateTime.class)
public class DateTimeType extends PrimitiveType {

}
