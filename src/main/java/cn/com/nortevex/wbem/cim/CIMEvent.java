/*
 * Describes a Create, Update or Delete on the object found at a CIM path. It can also carry the
 * affected instance and extra arguments for outside listeners. The static factories fill in the
 * fields and reject null inputs up front, but the setters stay open for later changes.
 */
package cn.com.nortevex.wbem.cim;

import org.apache.commons.lang3.Validate;

public class CIMEvent {

	private String name;
	private Type type;
	private CIMObjectPath sourcePath;// 发生事件的路径
	private CIMInstance source;// 发生事件的实例
	/**
	 * Stays null unless the five-argument factory receives a non-null array or setArgs is called.
	 */
	public Object[] args;// 传递给外部的消息

	public enum Type {
		Create, Update, Delete;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public CIMObjectPath getSourcePath() {
		return sourcePath;
	}

	public void setSourcePath(CIMObjectPath sourcePath) {
		this.sourcePath = sourcePath;
	}

	public CIMInstance getSource() {
		return source;
	}

	public void setSource(CIMInstance source) {
		this.source = source;
	}

	public Object[] getArgs() {
		return args;
	}

	public void setArgs(Object[] args) {
		this.args = args;
	}

	/**
	 * Validate.notNull throws NullPointerException for a null name or path. The type is not
	 * checked and may be null.
	 */
	public static CIMEvent newInstance(String name, Type type, CIMObjectPath sourcePath) {
		Validate.notNull(name);
		Validate.notNull(sourcePath);
		CIMEvent event = new CIMEvent();
		event.setName(name);
		event.setType(type);
		event.setSourcePath(sourcePath);
		return event;
	}

	/**
	 * Adds the source instance, which is also required to be non-null, unlike the type.
	 */
	public static CIMEvent newInstance(String name, Type type, CIMObjectPath sourcePath,
			CIMInstance source) {
		Validate.notNull(name);
		Validate.notNull(sourcePath);
		Validate.notNull(source);
		CIMEvent event = new CIMEvent();
		event.setName(name);
		event.setType(type);
		event.setSourcePath(sourcePath);
		event.setSource(source);
		return event;
	}

	/**
	 * A null args array is skipped, which leaves the field at its default null.
	 */
	public static CIMEvent newInstance(String name, Type type, CIMObjectPath sourcePath,
			CIMInstance source, Object[] args) {
		Validate.notNull(name);
		Validate.notNull(sourcePath);
		Validate.notNull(source);
		CIMEvent event = new CIMEvent();
		event.setName(name);
		event.setType(type);
		event.setSourcePath(sourcePath);
		event.setSource(source);
		if (args != null) {
			event.setArgs(args);
		}
		return event;
	}
}
