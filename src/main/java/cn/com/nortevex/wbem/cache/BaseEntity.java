/*
 * Serializable base for cached entities; every subclass must provide a dumpToString text form.
 */
package cn.com.nortevex.wbem.cache;

import java.io.Serializable;

public abstract class BaseEntity implements Serializable {

    private static final long serialVersionUID = 5162234523464674524L;

    public abstract String dumpToString();
}
