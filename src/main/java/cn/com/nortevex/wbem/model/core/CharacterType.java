/*
 * Empty PrimitiveType subclass tagged with DataType name "character" and Java type Character.
 */
package cn.com.nortevex.wbem.model.core;

import cn.com.nortevex.wbem.mof.annotation.DataType;

@DataType(name = "character", type = Character.class)
public class CharacterType extends PrimitiveType {

}
