/*
 * Named CIM elements whose identity is the name compared without regard to case. equals, hashCode
 * and lessThan all use that rule, and an optional local name is used for display.
 */
package cn.com.nortevex.wbem.cim;

import java.io.Serializable;
import java.util.Locale;

import org.codehaus.jackson.annotate.JsonIgnore;

public class CIMElement implements Serializable {

	static final long serialVersionUID = 200L;
	/**
	 * Never set to null by the no-argument constructor, which uses an empty string; equals and
	 * lessThan read it without a null check.
	 */
	protected String name;
	public String localName;

	public CIMElement() {
		this.name = "";
	}

	/**
	 * Only the name is copied, so the new element's localName starts out null.
	 */
	public CIMElement(CIMElement e) {
		this.name = e.name;
	}

	public CIMElement(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String toString() {
		return this.name;
	}

	/**
	 * A match on name alone, so "Disk" equals "DISK" even when the two objects are of different
	 * subclasses.
	 */
	public boolean equals(Object o) {
		if (o instanceof CIMElement) {
			return this.name.equalsIgnoreCase(((CIMElement) o).name);
		}
		return false;
	}

	/**
	 * Lower-casing with Locale.ROOT keeps names that differ only in case, such as "Disk" and
	 * "DISK", in the same hash bucket, as equals requires.
	 */
	public int hashCode() {
		return this.name == null ? 0 : this.name.toLowerCase(Locale.ROOT).hashCode();
	}

	public CIMElement assign(CIMElement el) {
		this.name = el.name;
		return this;
	}

	public boolean lessThan(CIMElement el) {
		if (this.name.compareToIgnoreCase(el.name) < 0) {
			return true;
		}
		return false;
	}

	/**
	 * Falls back to name while no local name has been set.
	 */
	public String getLocalName() {
		return this.localName == null ? this.name : this.localName;
	}

	public void setLocalName(String localName) {
		this.localName = localName;
	}

	@JsonIgnore
	public String getI18nKey() {
		return this.name;
	}
}
