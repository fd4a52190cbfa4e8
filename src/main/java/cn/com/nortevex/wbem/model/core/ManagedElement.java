/*
 * Abstract base with no members, carrying only the ManagedClass annotation.
 */
package cn.com.nortevex.wbem.model.core;

import cn.com.nortevex.wbem.mof.annotation.ManagedClass;

@ManagedClass
public abstract class ManagedElement {
	
}
