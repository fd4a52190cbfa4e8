/*
 * Runs a RestClient against a REST server over an in-memory CIMOM, both started fresh for each
 * test, and checks class listing and reading, instance create, read, modify, delete and search,
 * method calls, metric samples, permissions and setup runs. setUp loads the classes, four Mo
 * instances and a provider chain the tests then reach over HTTP.
 */
package cn.com.nortevex.wbem.client.rest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import cn.com.nortevex.wbem.cim.CIMArgument;
import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.cim.CIMDataType;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMInstanceBuilder;
import cn.com.nortevex.wbem.cim.CIMObjectPath;
import cn.com.nortevex.wbem.cim.CIMProperty;
import cn.com.nortevex.wbem.cim.CIMQualifier;
import cn.com.nortevex.wbem.cim.CIMSample;
import cn.com.nortevex.wbem.cim.CIMValue;
import cn.com.nortevex.wbem.mof.annotation.Provider;
import cn.com.nortevex.wbem.mof.annotation.ProviderConverter;
import cn.com.nortevex.wbem.provider.CIMMethodProvider;
import cn.com.nortevex.wbem.provider.CIMMetricsProvider;
import cn.com.nortevex.wbem.stubs.InMemoryCIMOM;
import cn.com.nortevex.wbem.stubs.RestCIMOMServer;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.web.client.HttpClientErrorException;

public class RestClientTest {

    /** Doubles a sint64 argument; a metric's value is its "used" property plus one. */
    @Provider(javaClass = Calc.class)
    public static class Calc implements CIMMethodProvider, CIMMetricsProvider {
        public CIMValue invokeMethod(CIMObjectPath path, String method, CIMArgument[] args) {
            // Only the method named twice gives a result, twice the first argument, which must
            // hold a Long.
            return new CIMValue(method.equals("twice") ? 2 * (Long) args[0].getValue().getValue() : null);
        }

        public CIMValue getValue(CIMInstance metric, CIMInstance desc, int fresh, int timeout, CIMArgument... args) {
            // Metrics 1 holds used = 1 and gives 2; Metrics 2 holds used = 2 and gives 3.
            return new CIMValue((Long) metric.getPropertyValue("used") + 1);
        }
    }

    private final InMemoryCIMOM cimom = new InMemoryCIMOM();
    private final CIMObjectPath a = new CIMObjectPath("Mo.id=\"a b\"");
    private RestCIMOMServer server;
    private RestClient client;

    private static CIMInstance mo(String id, long size) {
        return CIMInstanceBuilder.newInstance("Mo").key("id", id).property("size", size).build();
    }

    @Before
    public void setUp() throws Exception {
        CIMClass mo = new CIMClass("Mo");
        mo.setSuperClass("Base");
        CIMProperty size = new CIMProperty("size", new CIMValue(0L));
        size.addQualifier(CIMQualifier.newCustomQualifier("Unit", "MB", CIMDataType.getDataType("string")));
        mo.addProperty(size);
        // This Provider qualifier, taken from Calc's annotation, is what getsAClass expects to
        // hold Calc's class name.
        mo.addQualifier(new ProviderConverter().parse(Calc.class.getAnnotation(Provider.class)));
        cimom.createOrUpdateClass(mo);
        CIMClass disk = new CIMClass("Disk");
        // Disk names its parent in lower case and Base is created only after both subclasses, yet
        // listing under Base expects Mo and Disk.
        disk.setSuperClass("base");
        cimom.createOrUpdateClass(disk);
        cimom.createOrUpdateClass(new CIMClass("Base"));
        for (CIMInstance i : Arrays.asList(mo("a b", 10), mo("c", 30), mo("d", 20), mo("e", 15)))
            cimom.createOrUpdateInstance(i);
        cimom.createOrUpdateInstance(CIMInstanceBuilder.newInstance("ProviderRegistry").key("name", "calc")
                .property("javaClass", Calc.class.getName()).build());
        cimom.createOrUpdateInstance(
                CIMInstanceBuilder.newInstance("Def").key("id", 1).property("provider", "calc").build());
        // Each Metrics instance points at Def.id=1, whose provider name calc matches the registry
        // entry naming Calc.
        for (long used = 1; used < 3; used++)
            cimom.createOrUpdateInstance(CIMInstanceBuilder.newInstance("Metrics").key("id", (int) used)
                    .property("definition", "Def.id=1").property("used", used).build());
        server = new RestCIMOMServer(cimom);
        client = new RestClient(server.url());
    }

    @After
    public void tearDown() {
        // Stopping the server ends each test so the next setUp starts its own.
        server.stop();
    }

    @Test
    public void listsTheClassesUnderAParent() {
        assertArrayEquals(new String[] {"Mo", "Disk"}, client.listClassNames("Base", "admin"));
    }

    @Test
    public void getsAClass() {
        CIMClass c = client.getClassByName("Mo", true, "admin");
        assertEquals("Base", c.getSuperClass());
        // Only size is counted; Base adds no properties.
        assertEquals(1, c.getAllProperties().size());
        CIMProperty size = c.getProperty("size");
        assertEquals(new CIMValue(0L), size.getValue());
        assertEquals("sint64", size.getType().toString());
        assertEquals(new CIMValue("MB"), size.getQualifier("Unit").getValue());
        assertEquals(new CIMValue(Calc.class.getName()), c.getQualifier("Provider").getValue());
    }

    @Test
    public void getsAnInstanceInItsTypes() {
        CIMInstance i = client.getInstance(a, "admin");
        // The key value holds a space, which must come back intact for the paths to be equal.
        assertEquals(a, i.getObjectPath());
        assertEquals(10L, i.getPropertyValue("size"));
    }

    @Test
    public void anInstanceNotHeldIsNotFound() {
        // The client is expected to pass on Spring's 404 exception.
        assertThrows(HttpClientErrorException.NotFound.class,
                () -> client.getInstance(new CIMObjectPath("Mo.id=\"none\""), "admin"));
    }

    @Test
    public void createsAnInstance() {
        // A slash in the key must survive, and the server answers with the new instance's path.
        CIMObjectPath path = client.createInstance(mo("e/f", 5), "Mo", "admin");
        assertEquals(new CIMObjectPath("Mo.id=\"e/f\""), path);
        assertEquals(5L, cimom.getInstance(path).getPropertyValue("size"));
    }

    @Test
    public void modifiesAnInstance() {
        // The path goes as a string here, unlike the CIMObjectPath that getInstance and
        // deleteInstance take.
        client.modifyInstance(mo("a b", 11), a.toString(), "admin");
        assertEquals(11L, cimom.getInstance(a).getPropertyValue("size"));
    }

    @Test
    public void deletesAnInstance() {
        assertEquals(a, client.deleteInstance(a, "admin"));
        assertNull(cimom.getInstance(a));
    }

    @Test
    public void invokesAMethodThroughTheClassProvider() {
        CIMArgument n = new CIMArgument("n", new CIMValue(21L));
        assertEquals(new CIMValue(42L), client.invoke(a, "twice", new CIMArgument[] {n}, "admin"));
    }

    @Test
    public void findsInstances() {
        // size < 30 keeps a b (10), d (20) and e (15); size desc orders them d, e, a b, and the
        // two 1s are expected to pick out e, the second.
        CIMInstance[] found = client.findInstance("Mo", "*", "size < 30", "size desc", 1, 1, "admin");
        assertEquals(1, found.length);
        assertEquals("e", found[0].getPropertyValue("id"));
    }

    @Test
    public void getsAMetricSample() {
        // Metrics 1 reaches Calc through Def.id=1 and the registry, so its value is used 1 + 1 =
        // 2.
        CIMSample s = client.getMetricsSample(new CIMObjectPath("Metrics.id=1"), 0, 10);
        assertEquals("Metrics.id=1", s.getMetrics());
        assertEquals(new CIMValue(2L), s.getValue());
    }

    @Test
    public void getsABatchOfSamples() {
        CIMSample[] s = client.batchGetMetricsSample(0, 10, cimom.getInstance(new CIMObjectPath("Metrics.id=2")),
                cimom.getInstance(new CIMObjectPath("Metrics.id=1")));
        // Results follow the order of the instances passed, Metrics 2 then 1.
        assertEquals(new CIMValue(3L), s[0].getValue());
        assertEquals(new CIMValue(2L), s[1].getValue());
    }

    @Test
    public void checksAPermission() {
        assertEquals(true, client.checkInstancePermission(a, "admin"));
        // A path to no held instance answers false instead of failing.
        assertEquals(false, client.checkInstancePermission(new CIMObjectPath("Mo.id=\"none\""), "admin"));
    }

    @Test
    public void deletesPermissions() {
        client.deletePermission("id = 'a+b'", "guest");
        // The plus sign in the condition must reach the server unchanged.
        assertEquals(Collections.singletonList("guest: id = 'a+b'"), server.deletedPermissions);
    }

    @Test
    public void runsSetup() {
        client.setupRun();
        assertEquals(1, server.setupRuns);
    }
}
