/*
 * Fluent builder that collects baseline segments in order and then produces a CIMBaseline. The
 * name must be non-empty, or Validate.notEmpty throws. Each value call validates the minutes and
 * the data type through CIMBaseValue before appending the segment, so a bad segment is never
 * added.
 */
package cn.com.nortevex.wbem.cim;

import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.Validate;

public class CIMBaselineBuilder {

    List<CIMBaseValue> values = new LinkedList<CIMBaseValue>();

    private final String name;

    private final CIMBaselineType baselineType;

    public static CIMBaselineBuilder newInstance(String name, CIMBaselineType baselineType) {
        return new CIMBaselineBuilder(name, baselineType);
    }

    private CIMBaselineBuilder(String name, CIMBaselineType baselineType) {
        Validate.notEmpty(name);
        this.name = name;
        this.baselineType = baselineType;
    }

    public CIMBaselineBuilder value(int minutes, CIMValue data) {
        CIMBaseValue baseValue = new CIMBaseValue();
        baseValue.setMinutes(minutes);
        baseValue.setData(data);

        values.add(baseValue);

        return this;
    }


    public CIMBaseline toBaseline() {
        // The builder's own list is passed without copying. Segments added later also appear in
        // this baseline, but the total minutes it computed here stay as they were.
        return new CIMBaseline(name, baselineType, values);
    }

}
