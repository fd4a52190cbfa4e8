package cn.com.nortevex.wbem.cim;

import java.io.Serializable;
import java.util.Calendar;

/**
 * The Java type of the "datetime" data type: a point in time.
 */
public class CIMDateTime implements Serializable {

	static final long serialVersionUID = 200L;

	private final Calendar calendar;

	public CIMDateTime(Calendar calendar) {
		this.calendar = calendar;
	}

	public Calendar getCalendar() {
		return calendar;
	}

	public String toString() {
		return calendar.getTime().toString();
	}
}
