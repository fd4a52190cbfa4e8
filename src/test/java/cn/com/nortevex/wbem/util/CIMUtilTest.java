/*
 * Tests the static helpers of CIMUtil one group at a time: object path encoding and building,
 * metric samples and unit conversion, IPv4 text and number forms, rule matching, reflective batch
 * calls, deep cloning and the output of main. Each test builds its own instances, through prop or
 * CIMInstanceBuilder and the disk helper, so no state is shared between tests. Only rulesHitMos
 * needs a store, and it fills an InMemoryCIMOM so selectHitMo has instances to search.
 */
package cn.com.nortevex.wbem.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.cim.CIMDateTime;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMInstanceBuilder;
import cn.com.nortevex.wbem.cim.CIMObjectPath;
import cn.com.nortevex.wbem.cim.CIMProperty;
import cn.com.nortevex.wbem.cim.CIMValue;
import cn.com.nortevex.wbem.model.metrics.Metrics;
import cn.com.nortevex.wbem.model.metrics.MetricsUnit;
import cn.com.nortevex.wbem.stubs.InMemoryCIMOM;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import org.junit.Test;

public class CIMUtilTest {

    /**
     * Builds a property and sets its key flag; whether a property counts as a key decides which
     * values reach an object path below.
     */
    private static CIMProperty prop(String name, Object value, boolean key) {
        CIMProperty p = new CIMProperty(name, new CIMValue(value));
        p.setKey(key);
        return p;
    }

    @Test
    public void objectPaths() {
        String path = new CIMObjectPath("Disk.name=\"a b/c%\",id=3").toString();
        String encoded = CIMUtil.encodeObjectPath(path);
        // The encoded text is the failure message, and the regex fails the test if any double
        // quote, space, slash or equals sign survives encoding.
        assertFalse(encoded, encoded.matches(".*[\" /=].*"));
        CIMObjectPath decoded = CIMUtil.decodeObjectPath(encoded);
        // Decoding must give back the key value with its space, slash and percent sign intact, and
        // the same path text as before encoding.
        assertEquals("a b/c%", decoded.getKey("name").getValue().getValue());
        assertEquals(path, decoded.toString());

        CIMClass host = new CIMClass("Host");
        host.addProperty(prop("hostId", null, true));
        host.addProperty(prop("domain", null, true));
        host.addProperty(prop("label", null, false));
        // Only key properties reach the path: domain is passed with key false, so Disk's path
        // holds hostId and id alone.
        CIMInstance disk = CIMUtil.newCimInstance("Disk", prop("hostId", "h1", true), prop("id", 2, true),
                prop("domain", "d1", false));
        assertEquals("Disk.hostId=\"h1\",id=2", disk.getObjectPath().toString());
        // The parent path takes its key names from the Host class (hostId and domain, not the
        // non-key label) and their values from the disk, so domain comes through although it is
        // not a key on the disk.
        assertEquals("Host.hostId=\"h1\",domain=\"d1\"", CIMUtil.getParentObjectPath(disk, host).toString());

        // Every property here is passed with key false, yet the path holds moPath and name, so for
        // Metrics the keys follow the class while definition stays an ordinary property.
        CIMInstance metrics = CIMUtil.newCimInstance(Metrics.class, prop("name", "cpu", false),
                prop("moPath", "Disk.id=2", false), prop("definition", "def", false));
        assertEquals("Metrics.moPath=\"Disk.id=2\",name=\"cpu\"", metrics.getObjectPath().toString());
        assertEquals("def", metrics.getPropertyValue("definition"));
        CIMInstance fromPath = CIMUtil.newCimInstance(decoded);
        assertEquals("Disk", fromPath.getClassName());
        assertEquals(path, fromPath.getObjectPath().toString());

        // With both flags false the result lists only uuid, size and kind in build order; the key
        // id does not appear.
        CIMInstance edited = CIMUtil.cloneInstance(disk(1, "u1", 20), disk, false, false);
        assertEquals("[uuid, size, kind]", edited.getProperties().toString());
    }

    @Test
    public void metricsValuesAndUnits() {
        CIMValue value = new CIMValue(2048);
        // A value wrapped into a sample by object path and read back must equal the original.
        assertEquals(value, CIMUtil.getMetricsValue(CIMUtil.toMetricsValue("Disk.id=2", value)));
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(1700000000000L);
        CIMInstance def = CIMInstanceBuilder.newInstance("MetricsDefinition").key("name", "io").build();
        Collection<CIMInstance> sample = CIMUtil.toMetricsValue(new CIMObjectPath("Disk.id=2"), def,
                new CIMDateTime(at), value);
        // The timestamp comes back as epoch milliseconds, the same number set on the Calendar.
        assertEquals(1700000000000L, (long) CIMUtil.getMetricsTimeStamp(sample));
        assertEquals(value, CIMUtil.getMetricsValue(sample));
        CIMInstance row = sample.iterator().next();
        assertEquals("io", row.getPropertyValue("metricDefinitionName"));
        assertEquals("Disk.id=2", row.getPropertyValue("objectPath"));

        // Two units separated by ||: KB with rate 1 and MB with rate 1024, stored on the
        // definition as JSON so getMetricsValueString has them when given def.
        MetricsUnit[] units = MetricsUnit.parseJsonArray("name=KB;rate=1;baseUnit=false||name=MB;rate=1024;baseUnit=true");
        def.setProperty("units", JsonUtils.toJson(units));
        def.setProperty("dataType", "sint32");
        // 2100 in MB is 2100 / 1024 ≈ 2.05; the integer type sint32 shows only 2, while real64
        // below shows two decimals, 2.05.
        assertEquals("2MB", CIMUtil.getMetricsValueString(def, new CIMValue(2100)));
        def.setProperty("dataType", "real64");
        assertEquals("2.05MB", CIMUtil.getMetricsValueString(def, new CIMValue(2100)));
        assertEquals("2.05", CIMUtil.getValueOfRuleUnit(units, "2100", "MB", "real32"));
        // The reverse way: 2.1 MB times 1024 is 2150.4, and the integer type sint64 gives 2150.
        assertEquals("2150", CIMUtil.getValueOfBaseUnit(units, 2.1, "MB", "sint64"));
    }

    @Test
    public void ipConversions() {
        assertEquals(3232235786L, CIMUtil.ipToLong("192.168.1.10"));
        assertEquals("192.168.1.10", CIMUtil.longToIp(3232235786L));
        // Each octet is padded to three digits with leading zeros, and ipRemoveZero strips them
        // again.
        assertEquals("010.000.012.005", CIMUtil.ipAddZero("10.0.12.5"));
        assertEquals("10.0.12.5", CIMUtil.ipRemoveZero("010.000.012.005"));
    }

    @Test
    public void rulesHitMos() {
        // The permission filter doubles the single quote inside its string literal so it matches
        // the name h'1; the uuid u'1 likewise checks that quotes in values survive matching.
        CIMInstance rule = CIMInstanceBuilder.newInstance("Rule").key("id", 1).property("moType", "Disk")
                .property("permissionMoType", "Host").property("permissionMoFilter", "name='h''1'")
                .property("domain", "d1").property("grade", 3).property("moFilter", "size>5")
                .property("fixedFilter", "kind='ssd'").build();
        CIMInstance host = CIMInstanceBuilder.newInstance("Host").key("uuid", "u'1").property("name", "h'1")
                .property("pdmEngine", "d1").property("grade", 3).build();
        CIMInstance other = CIMInstanceBuilder.newInstance("Host").key("uuid", "u2").property("name", "h'1")
                .property("pdmEngine", "d1").property("grade", 2).build();
        CIMInstance hit = disk(1, "u'1", 10), small = disk(2, "u'1", 5), elsewhere = disk(3, "u2", 10);
        assertTrue(CIMUtil.isHitRule(rule, hit, host));
        // small fails only on moFilter: its size 5 is not greater than 5.
        assertFalse(CIMUtil.isHitRule(rule, small, host));

        // createOrUpdateInstance is used because, unlike createInstance, it stores an instance
        // without looking up its class, and no classes are registered here.
        InMemoryCIMOM cimom = new InMemoryCIMOM();
        for (CIMInstance i : new CIMInstance[] {host, other, hit, small, elsewhere}) {
            cimom.createOrUpdateInstance(i);
        }
        // Of the three disks only hit is chosen: small fails on size, and elsewhere passes size
        // and kind but carries other's uuid, and other differs from host only in uuid and grade.
        assertEquals(Arrays.asList(hit), new ArrayList<>(CIMUtil.selectHitMo(rule, cimom)));
    }

    /**
     * uuid is set from the host uuid given, so a disk and a Host can share that value; kind is
     * always ssd, which meets the rule's fixed filter.
     */
    private static CIMInstance disk(int id, String hostUuid, int size) {
        return CIMInstanceBuilder.newInstance("Disk").key("id", id).property("uuid", hostUuid)
                .property("size", size).property("kind", "ssd").build();
    }

    @Test
    public void batchOperationsAndDeepClone() {
        // Each operation calls the named method on its target with the given arguments, and the
        // results are kept in call order.
        List<?> results = CIMUtil.operationBuilder().addOperation("abc", "length").addOperation("abc", "charAt", 5)
                .addOperation("abc", "concat", "d").getResults();
        assertEquals(3, results.get(0));
        // charAt(5) on a three-letter string throws; the exception is kept as that operation's
        // result instead of stopping the batch, so concat still runs and the list has three
        // entries.
        assertTrue(results.get(1) instanceof StringIndexOutOfBoundsException);
        assertEquals("abcd", results.get(2));
        assertEquals(3, results.size());

        CIMInstance disk = disk(1, "u1", 10);
        // Changing the clone's size must leave the original at 10, which shows the properties were
        // copied rather than shared.
        CIMInstance clone = CIMUtil.deepClone(disk);
        assertNotSame(disk, clone);
        assertEquals(disk.getObjectPath(), clone.getObjectPath());
        assertEquals(10, clone.getPropertyValue("size"));
        clone.setProperty("size", 20);
        assertEquals(10, disk.getPropertyValue("size"));
    }

    @Test
    public void mainPrintsGbps() {
        // System.out is swapped for a buffer to capture what main prints, and put back in finally
        // so a failing call does not leave later tests writing into the buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            CIMUtil.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // 12345 / 1048576 is about 0.0118, printed with two decimals as 0.01.
        assertEquals(String.format("%.2f", 12345 / 1048576.0), buffer.toString().trim());
    }
}
