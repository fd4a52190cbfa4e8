/*
 * Tests the builders for baselines, method arguments and instances: day and week baselines judged
 * against timed samples and rendered as JSON, arguments checked against JSON definitions, and key
 * properties forming an instance's path.
 */
package cn.com.nortevex.wbem.cim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Calendar;

import org.junit.Test;

public class CIMBuildersTest {

    /** 2024-01-07 is a Sunday; the time in the default time zone. */
    private static CIMSample sample(Object value, int dayOfJanuary, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes every field first, so seconds and milliseconds are 0 and the sample falls
        // exactly on the given minute.
        c.clear();
        c.set(2024, Calendar.JANUARY, dayOfJanuary, hour, minute);
        CIMSample s = new CIMSample();
        s.setValue(new CIMValue(value));
        s.setTimestamp(c.getTimeInMillis());
        return s;
    }

    @Test
    public void baselines() {
        // Base values sit at minute 360 and minute 1080 of the day, one a short and one a double.
        CIMBaseline day = CIMBaselineBuilder.newInstance("cpu", CIMBaselineType.DAY)
                .value(360, new CIMValue((short) 10)).value(1080, new CIMValue(20.5)).toBaseline();
        CIMValue three = new CIMValue(3L);
        // At 5:59 the base is 10 with tolerance 3: upper holds up to 13 = 10 + 3 and down from 7 =
        // 10 − 3, and one step further fails.
        assertTrue(day.upper(sample(13, 9, 5, 59), three));
        assertFalse(day.upper(sample(14, 9, 5, 59), three));
        assertTrue(day.down(sample(7, 9, 5, 59), three));
        assertFalse(day.down(sample(6, 9, 5, 59), three));
        // At 6:00 the 1080 entry already applies, so 23.5 = 20.5 + 3 passes; at 23:59, 23.6 is
        // still over it.
        assertTrue(day.upper(sample(23.5, 9, 6, 0), three));
        assertFalse(day.upper(sample(23.6, 9, 23, 59), three));

        CIMBaseline week = CIMBaselineBuilder.newInstance("io", CIMBaselineType.WEEK)
                .value(1440, new CIMValue(100)).value(2880, new CIMValue(200)).toBaseline();
        // Day 7 at 23:59 still uses base 100, while day 8 at 0:00 already uses 200 (189 is under
        // 200 − 10) and day 9 at 23:59 still does.
        assertTrue(week.upper(sample(110, 7, 23, 59), new CIMValue(10)));
        assertFalse(week.upper(sample(111, 7, 23, 59), new CIMValue(10)));
        assertTrue(week.down(sample(190, 9, 23, 59), new CIMValue(10)));
        assertFalse(week.down(sample(189, 8, 0, 0), new CIMValue(10)));
        try {
            // Day 10 at 0:00 lies past what the week's two values cover, so a CIMException is
            // expected.
            week.upper(sample(100, 10, 0, 0), new CIMValue(10));
            fail("Wednesday is past the week baseline's values");
        } catch (CIMException expected) {
        }
        try {
            // A string base value is refused as soon as value is called, before toBaseline.
            CIMBaselineBuilder.newInstance("s", CIMBaselineType.DAY).value(60, new CIMValue("10"));
            fail("string base value accepted");
        } catch (CIMException expected) {
        }
        // contains checks keep the test free of field order; the comma after 20.5 expects more
        // fields after value.
        String json = day.toJson();
        assertTrue(json, json.contains("\"name\":\"cpu\"") && json.contains("\"type\":\"DAY\"")
                && json.contains("{\"minutes\":1080,\"data\":{\"value\":20.5,"));
    }

    @Test
    public void argumentsCheckedAgainstDefinitions() {
        String defs = "[{\"name\":\"a\",\"type\":\"sint32\"},{\"name\":\"p\",\"type\":\"Metrics\"}]";
        CIMObjectPath metrics = new CIMObjectPath("Metrics.name=\"m\"");
        CIMArgument[] args = CIMArgumentBuilder.newInstance(defs).add("a", new CIMValue(5))
                .add("p", new CIMValue(metrics)).toArray();
        assertEquals(2, args.length);
        assertEquals("a", args[0].getName());
        assertEquals(5, args[0].getValue().getValue());
        assertEquals(metrics, args[1].getValue().getValue());
        // A string for the sint32 argument and a Disk path for the Metrics reference must each
        // fail with CIM_ERR_VALUE_MISMATCH naming that argument.
        for (Object[] bad : new Object[][] {{"a", "5"}, {"p", new CIMObjectPath("Disk.name=\"m\"")}}) {
            try {
                CIMArgumentBuilder.newInstance(defs).add((String) bad[0], new CIMValue(bad[1]));
                fail("accepted " + bad[1]);
            } catch (CIMArgumentException e) {
                assertEquals(CIMArgumentException.CIM_ERR_VALUE_MISMATCH, e.getCode());
                assertEquals(bad[0], e.getArgument().getName());
            }
        }
    }

    @Test
    public void instanceKeysMakeItsPath() {
        CIMInstance disk = CIMInstanceBuilder.newInstance("Disk").key("host", "h1").property("size", 10L)
                .key("id", 3).build();
        // Keys appear in the order key was called, size is left out, the string key is quoted and
        // the number is not.
        assertEquals("Disk.host=\"h1\",id=3", disk.getObjectPath().toString());
        assertEquals(10L, disk.getPropertyValue("size"));
    }
}
