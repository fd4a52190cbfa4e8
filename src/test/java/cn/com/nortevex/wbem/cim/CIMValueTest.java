/*
 * Tests numeric casting, ordering and arithmetic across types, case-insensitive element hashing,
 * the ordering of samples without values, and parsing and printing object paths.
 */
package cn.com.nortevex.wbem.cim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class CIMValueTest {

    @Test
    public void numericTypesCastCompareAddSub() {
        int[] codes = {1, 3, 5, 7, 10, 11};
        Class<?>[] javaTypes = {Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class};
        // codes[i] pairs with javaTypes[i], the Java class castValue must produce for that
        // predefined type, from a padded string and from a long alike.
        for (int i = 0; i < codes.length; i++) {
            CIMDataType t = CIMDataType.getPredefinedType(codes[i]);
            CIMValue five = t.castValue(" 5 "), two = t.castValue(2L);
            assertEquals(javaTypes[i], five.getValue().getClass());
            assertEquals(t, five.getType());
            // Comparing with an Integer 5 goes through BigDecimal, whose compareTo ignores scale,
            // so the float text "5.0" still equals "5".
            assertTrue(t + "", five.compareTo(two) > 0 && two.compareTo(five) < 0 && five.compareTo(new CIMValue(5)) == 0);
            CIMValue sum = five.add(two), diff = two.sub(five);
            assertEquals(t.castValue(7).getValue(), sum.getValue());
            // add and sub work in BigDecimal and cast back to this value's type: 5 + 2 = 7 and 2 −
            // 5 = −3.
            assertEquals(t.castValue(-3).getValue(), diff.getValue());
            assertEquals(t, sum.getType());
            assertEquals(t, diff.getType());
        }
        CIMDataType real = CIMDataType.getPredefinedType(11);
        // 1.5 + 2.25 is exactly 3.75 in BigDecimal, since the float's text is "2.25", and the cast
        // gives the Double 3.75.
        assertEquals(3.75, real.castValue("1.5").add(new CIMValue(2.25f)).getValue());
    }

    @Test
    public void elementsHashLikeTheirNamesAndSamplesWithoutValueCompareEqual() {
        // The set keeps one of two properties whose names differ only in case.
        assertEquals(1, new HashSet<>(Arrays.asList(new CIMProperty("Size"), new CIMProperty("size"))).size());
        CIMSample none = new CIMSample(), alsoNone = new CIMSample(), valued = new CIMSample();
        valued.setValue(new CIMValue(1));
        assertEquals(0, none.compareTo(alsoNone));
        assertTrue(none.compareTo(valued) < 0 && valued.compareTo(none) > 0);
    }

    @Test
    public void objectPathRoundTrip() {
        // The escaped quote and backslash, the comma and the equals sign stay inside the quoted
        // name value; 7000000000 is past the int range, so it parses as a Long while 5 stays an
        // Integer.
        CIMObjectPath path = new CIMObjectPath("Disk.name=\"a\\\"b\\\\c, d=1\",size=5,big=7000000000,ratio=1.5");
        assertEquals("Disk", path.getObjectName());
        assertEquals("a\"b\\c, d=1", path.getKey("name").getValue().getValue());
        assertEquals(5, path.getKey("size").getValue().getValue());
        assertEquals(7000000000L, path.getKey("big").getValue().getValue());
        assertEquals(1.5, path.getKey("ratio").getValue().getValue());
        assertEquals(4, path.getKeys().size());
        CIMObjectPath again = new CIMObjectPath(path.toString());
        assertEquals(path.toString(), again.toString());
        assertEquals("a\"b\\c, d=1", again.getKey("name").getValue().getValue());
        CIMObjectPath bare = new CIMObjectPath("Disk");
        assertEquals("Disk", bare.getObjectName());
        assertTrue(bare.getKeys().isEmpty());
        assertEquals("Disk", bare.toString());
        assertNull(bare.getKey("name"));
    }
}
