/*
 * Plain mutable pair of an int type and a double value, set and read through accessors with no
 * checks.
 */
package cn.com.nortevex.wbem.model.comparison;

public class BaselineComparisonOffset {
	private int type;
	private double value;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}
}
