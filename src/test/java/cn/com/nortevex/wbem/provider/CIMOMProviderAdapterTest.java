/*
 * Drives the adapter's calls against an in-memory CIMOM in one scenario. A provider is registered
 * through the Spring-wired installer, and the Metrics class and one MetricsDefinition are stored.
 * Instances are then created, partly updated, queried, valued through their provider and deleted.
 */
package cn.com.nortevex.wbem.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.com.nortevex.wbem.cim.CIMArgument;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMInstanceBuilder;
import cn.com.nortevex.wbem.cim.CIMObjectPath;
import cn.com.nortevex.wbem.cim.CIMValue;
import cn.com.nortevex.wbem.client.CIMOMHandle;
import cn.com.nortevex.wbem.model.metrics.Metrics;
import cn.com.nortevex.wbem.mof.annotation.CIMClassParser;
import cn.com.nortevex.wbem.mof.installer.CIMInstallerModule;
import cn.com.nortevex.wbem.mof.installer.CIMProviderInstaller;
import cn.com.nortevex.wbem.stubs.InMemoryCIMOM;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class CIMOMProviderAdapterTest {

    /**
     * Test provider whose value joins the definition's name and the metric's moPath with @, so the
     * result shows which two instances the adapter passed in.
     */
    public static class NameProvider implements CIMMetricsProvider {
        @Override
        public CIMValue getValue(CIMInstance metric, CIMInstance desc, int fresh, int timeout, CIMArgument... arguments) {
            return new CIMValue(desc.getPropertyValue("name") + "@" + metric.getPropertyValue("moPath"));
        }
    }

    /**
     * All metrics share moPath Host.id=1, so name tells them apart as the second key.
     */
    private static CIMInstance metric(String name, String definition) {
        return CIMInstanceBuilder.newInstance("Metrics").key("moPath", "Host.id=1").key("name", name)
                .property("definition", definition).build();
    }

    /**
     * Collects each instance's name in result order, for example [mem], or [] when nothing
     * matches.
     */
    private static String names(List<CIMInstance> instances) {
        return instances.stream().map(i -> i.getPropertyValue("name")).collect(Collectors.toList()).toString();
    }

    @Test
    public void callsReachTheCIMOM() {
        InMemoryCIMOM cimom = new InMemoryCIMOM();
        // The context only builds and runs the provider installer against this CIMOM, and it is
        // closed once the registration is stored.
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext()) {
            // Supplies the test's store as the CIMOMHandle bean, so installer beans built by the
            // module write into it.
            context.registerBean(CIMOMHandle.class, () -> cimom);
            context.register(CIMInstallerModule.class);
            context.refresh();
            context.getBean(CIMProviderInstaller.class).add("names", NameProvider.class.getName()).install();
        }
        cimom.createOrUpdateClass(CIMClassParser.newInstance().parse(Metrics.class));
        cimom.createOrUpdateInstance(CIMInstanceBuilder.newInstance("MetricsDefinition").key("mo", "Host")
                .key("name", "cpu").property("provider", "names").build());
        ProviderCIMOM adapter = new CIMOMProviderAdapter(cimom);

        CIMObjectPath cpu = adapter.createInstance(metric("cpu", "MetricsDefinition.mo=\"Host\",name=\"cpu\""));
        adapter.createInstances(metric("mem", "d"));
        // Only properties named in the third argument are applied: note becomes n while definition
        // keeps its original path, as the next two asserts check.
        adapter.setInstance(cpu, CIMInstanceBuilder.newInstance("Metrics").property("definition", "changed")
                .property("note", "n").build(), new String[] {"note"});
        assertEquals("n", adapter.getInstance(cpu).getPropertyValue("note"));
        assertEquals("MetricsDefinition.mo=\"Host\",name=\"cpu\"", adapter.getInstance(cpu).getPropertyValue("definition"));

        // The where clause keeps only mem; the trailing 0 and 10 are passed along with it.
        assertEquals("[mem]", names(adapter.execQuery("select * from Metrics where name='mem'", 0, 10)));
        // Sorted by name descending the rows are mem then cpu; with the last two arguments 1 and 2
        // only cpu is expected.
        assertEquals("[cpu]", names(adapter.execQuery("Metrics", "*", "", "name desc", "", "", 1, 2)));

        assertTrue(adapter.getProvider("names") instanceof NameProvider);
        assertEquals("cpu@Host.id=1", adapter.getValue(cpu).getValue().getValue());

        adapter.deleteInstance(cpu);
        assertNull(adapter.getInstance(cpu));
        // Deletes by class name and where clause; after both deletes a full query is expected to
        // return nothing.
        adapter.deleteInstance("Metrics", "name='mem'");
        assertEquals("[]", names(adapter.execQuery("select * from Metrics", 0, 10)));
    }
}
