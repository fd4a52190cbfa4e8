/*
 * A periodic baseline made of consecutive segments, each lasting some minutes and carrying one
 * value. findBaseValue turns a timestamp into minutes since the start of the period using
 * CIMBaselineType.getOffset, then walks the segments until their running total passes that offset.
 * upper and down compare a sample with that segment value plus or minus a bound. Both values are
 * cast to the sample's type first. The total length is cached and recomputed lazily after
 * setValue.
 */
package cn.com.nortevex.wbem.cim;

import cn.com.nortevex.wbem.util.JsonUtils;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnore;

public class CIMBaseline {

    private CIMBaseline() {

    }

    public CIMBaseline(String name, CIMBaselineType baselineType, List<CIMBaseValue> values) {
        this.name = name;
        this.baselineType = baselineType;
        this.values = values;

        // The total is computed once here; getTotalMinutes recomputes it only while it is 0.
        totalMinutes = caculTotalMinutes();
    }

    private int caculTotalMinutes() {
        int totalMinutes = 0;
        for (CIMBaseValue value : values) {
            totalMinutes += value.getMinutes();
        }
        return totalMinutes;
    }

    public boolean upper(CIMSample sample, CIMValue upperBound) {
        CIMDataType type = sample.getValue().getType();
        CIMValue upperBoundCast = type.castValue(upperBound.getValue());
        CIMValue value = type.castValue(this.findBaseValue(sample.getTimestamp()).getValue());
        // True when the sample is at or below base plus bound. For example, with base 50 and bound
        // 10, a sample of 55 gives 55 ≤ 60 and returns true, while 61 returns false.
        return sample.getValue().compareTo(value.add(upperBoundCast)) <= 0;
    }

    private CIMValue findBaseValue(long timestamp) {

        final int offset = baselineType.getOffset(timestamp);

        // With segments of 60 and 60 minutes, offset 90 passes the first segment (total 60) and
        // stops in the second (total 120). Offset 60 also lands in the second, because each
        // segment's end is exclusive.
        int minutes = 0;

        for (CIMBaseValue value : values) {
            minutes = minutes + value.getMinutes();
            if (offset < minutes) {
                return value.getData();
            }
        }

        // Reached when the segments sum to fewer minutes than the offset. For example, a DAY
        // baseline covering 1380 minutes gets a timestamp at 23:30, which is offset 1410.
        throw new CIMException(0,
                "Timestamp is out of the " + this.baselineType + "baseline scope." +
                        "timestamp: " + timestamp + " Offset minutes:" + offset);
    }

    public boolean down(CIMSample sample, CIMValue lowerBound) {
        CIMDataType type = sample.getValue().getType();
        CIMValue lowerBoundCast = type.castValue(lowerBound.getValue());
        CIMValue value = type.castValue(this.findBaseValue(sample.getTimestamp()).getValue());
        // True when the sample is at or above base minus bound. For example, base 50 and bound 10
        // accept 40 but reject 39.
        return sample.getValue().compareTo(value.sub(lowerBoundCast)) >= 0;
    }


    private String name;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }


    private CIMBaselineType baselineType;

    public CIMBaselineType getType() {
        return baselineType;
    }

    private void setType(CIMBaselineType value) {
        this.baselineType = value;
    }


    private int totalMinutes;

    @JsonIgnore
    public int getTotalMinutes() {
        // Zero doubles as "not computed", so an empty segment list is summed again on every call.
        if (0 == totalMinutes) {
            totalMinutes = caculTotalMinutes();
        }
        return totalMinutes;
    }

    private void setTotalMinutes(int value) {
        totalMinutes = value;
    }

    private List<CIMBaseValue> values;

    public CIMBaseValue[] getValues() {
        // Returns a copy of the list as an array; replacing its elements does not change the
        // baseline.
        return values.toArray(new CIMBaseValue[values.size()]);
    }

    public void setValue(List<CIMBaseValue> value) {
        // Clearing the cached total makes the next getTotalMinutes call sum the new segments.
        totalMinutes = 0;
        this.values = value;
    }

    public CIMValue getValue(long timestamp) {
        return this.findBaseValue(timestamp);
    }

    public String toJson() {
        return JsonUtils.toJson(this);
    }
}
