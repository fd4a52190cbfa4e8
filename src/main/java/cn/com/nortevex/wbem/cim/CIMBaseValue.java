/*
 * One segment of a baseline: how many minutes it lasts and the value that holds during that time.
 * setMinutes throws IllegalArgumentException for zero or negative values, and setData throws
 * CIMException for unsupported types.
 */
package cn.com.nortevex.wbem.cim;

import org.apache.commons.lang3.Validate;

public class CIMBaseValue {

    private int minutes;
    private CIMValue data;

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int value) {
        Validate.isTrue(value > 0, "Minutes must be greater than zero.");
        minutes = value;
    }

    public CIMValue getData() {
        return data;
    }

    public void setData(CIMValue value) {

        if (!isSupported(value.getType())) {
            throw new CIMException(0, "Don't support type " + value.getType());
        }

        data = value;
    }

    /**
     * Only the six type codes listed pass; any other code makes setData fail.
     */
    public boolean isSupported(CIMDataType type) {
        final int actual = type.getType();
        return actual == 1 || actual == 3 ||
                actual == 5 || actual == 7 ||
                actual == 10 || actual == 11;
    }
}
