/*
 * Mutable holder for one configured entry: an id, a class name, a key flag and an array of
 * referenced ids, each set and read through a plain accessor with no checks.
 */
package cn.com.nortevex.wbem.main;

//a service of xmframework-startcfg.xml
public class XmFrameworkMainConfig {
	private String id;
	private String className;
	private boolean key;
	private String[] refIds;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public boolean isKey() {
		return key;
	}

	public void setKey(boolean key) {
		this.key = key;
	}

	public String[] getRefIds() {
		return refIds;
	}

	/**
	 * The array is stored and later returned as the same reference, so changes made through it by
	 * a caller show through.
	 */
	public void setRefIds(String[] refIds) {
		this.refIds = refIds;
	}
}
