/*
 * Holds one sampled value with the time it was taken, the metrics path it came from and any error
 * text. Samples sort by value alone; timestamp, metrics and error play no part in ordering.
 */
package cn.com.nortevex.wbem.cim;

public class CIMSample implements Comparable<CIMSample> {

	private CIMValue value;
	private long timestamp;
	private String metrics;
	private String error;

	public String getMetrics() {
		return metrics;
	}

	public void setMetrics(String metricsPath) {
		this.metrics = metricsPath;
	}

	public CIMValue getValue() {
		return value;
	}

	public void setValue(CIMValue value) {
		this.value = value;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setError(String error) {
		this.error = error;
	}

	public String getError() {
		return this.error;
	}

	@Override
	public String toString() {
		return "metrics=" + metrics + ",value=" + value + ",timestamp=" + timestamp;
	}

	@Override
	public int compareTo(CIMSample o) {
		// With a null value, the result is the negation of what o.compareTo(this) would return, so
		// swapping the two samples flips the sign.
		if (this.value == null) {
			return o.value == null ? 0 : -o.value.compareTo(null);
		}
		// A null o.value is passed straight to CIMValue.compareTo here.
		return this.value.compareTo(o.value);
	}

}
