/*
 * Holds a comparison type code with optional positive and negative offset objects.
 */
package cn.com.nortevex.wbem.model.comparison;

public class BaselineComparison {

	/**
	 * The codes combine as bit flags: POSITIVE_OFFSET | NEGATIVE_OFFSET = 1 | 2 = 3, the value of
	 * POSITIVE_AND_NEGATIVE_OFFSET.
	 */
	public final static int POSITIVE_OFFSET = 1;
	public final static int NEGATIVE_OFFSET = 2;
	public final static int POSITIVE_AND_NEGATIVE_OFFSET = 3;

	/**
	 * Boxed, so it can be null when no type is set.
	 */
	private Integer type;

	private BaselineComparisonOffset positive;

	private BaselineComparisonOffset negative;

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public BaselineComparisonOffset getPositive() {
		return positive;
	}

	public void setPositive(BaselineComparisonOffset positive) {
		this.positive = positive;
	}

	public BaselineComparisonOffset getNegative() {
		return negative;
	}

	public void setNegative(BaselineComparisonOffset negative) {
		this.negative = negative;
	}

}
