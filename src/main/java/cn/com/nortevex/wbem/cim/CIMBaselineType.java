/*
 * Defines the length of each baseline period in minutes and maps a timestamp to minutes since the
 * start of that period. It uses Calendar with the default time zone, and seconds are ignored.
 */
package cn.com.nortevex.wbem.cim;

import java.util.Calendar;

public enum CIMBaselineType {

    DAY(1440),
    WEEK(1440 * 7),
    /**
     * The month period is always 31 days long, so shorter months never reach its final offsets.
     */
    MONTH(1440 * 31);

    private int totalMinutes;

    CIMBaselineType(int totaMinutes) {
        this.totalMinutes = totaMinutes;
    }

    public int getTotalMinutes() {
        return totalMinutes;
    }

    public int getOffset(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);

        int offset;

        switch (this) {
            case DAY:
                offset = this.offsetOfDay(calendar);
                break;
            case WEEK:
                offset = this.offsetOfWeek(calendar);
                break;
            // Every type other than DAY and WEEK falls through to the month offset.
            default:
                offset = this.offsetOfMonth(calendar);
                break;
        }

        return offset;
    }

    private int offsetOfMonth(Calendar calendar) {
        final int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH) - 1;
        return dayOfMonth * 24 * 60 + offsetOfDay(calendar);
    }

    private int offsetOfWeek(Calendar calendar) {
        // Calendar numbers Sunday as 1, so Sunday is day 0. A Tuesday at 08:30 gives DAY_OF_WEEK
        // 3, and so 2*1440 + 510 = 3390.
        final int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return dayOfWeek * 24 * 60 + offsetOfDay(calendar);
    }

    private int offsetOfDay(Calendar calendar) {
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        final int minutes = calendar.get(Calendar.MINUTE);

        // For example, 08:30 gives 8*60 + 30 = 510.
        return hour * 60 + minutes;
    }
}
