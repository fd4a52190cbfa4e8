/*
 * Tests the installers that write class definitions and registry instances into an in-memory
 * CIMOM. The class installer must order classes superclass first, whatever order they were added
 * in. The metrics installer must store a template's definition with units, baseline comparison and
 * parameters held as JSON strings. The provider and category installers must create instances that
 * can be found by their key paths.
 */
package cn.com.nortevex.wbem.mof.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMObjectPath;
import cn.com.nortevex.wbem.model.comparison.BaselineComparison;
import cn.com.nortevex.wbem.model.core.ManagedElement;
import cn.com.nortevex.wbem.model.metrics.MetricsParameter;
import cn.com.nortevex.wbem.model.metrics.MetricsUnit;
import cn.com.nortevex.wbem.mof.annotation.ManagedClass;
import cn.com.nortevex.wbem.stubs.InMemoryCIMOM;
import cn.com.nortevex.wbem.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CIMInstallerTest {

    /**
     * Mid and Leaf form the chain Leaf, Mid, ManagedElement used to check install order.
     */
    @ManagedClass
    public static class Mid extends ManagedElement {
    }

    @ManagedClass
    public static class Leaf extends Mid {
    }

    /**
     * A fresh store for each test, since JUnit creates a new test instance per test method.
     */
    private final InMemoryCIMOM cimom = new InMemoryCIMOM();

    private CIMInstance get(String path) {
        return cimom.getInstance(new CIMObjectPath(path));
    }

    @Test
    public void classInstallerInstallsSuperclassesFirst() {
        List<String> installed = new ArrayList<>();
        // Overrides createOrUpdateClass to only record names, so the test sees the order in which
        // the installer calls it.
        InMemoryCIMOM recording = new InMemoryCIMOM() {
            @Override
            public void createOrUpdateClass(CIMClass cimClass) {
                installed.add(cimClass.getName());
            }
        };
        // Classes are added leaf first and the expected list is the reverse, so the installer must
        // sort rather than keep the order of adding.
        new CIMClassInstaller(recording).addClass(Leaf.class).addClass(Mid.class).addClass(ManagedElement.class).install();
        assertEquals("[ManagedElement, Mid, Leaf]", installed.toString());
    }

    @Test
    public void metricsInstallerStoresTemplate() {
        // The template's type argument Mid becomes the mo key of the stored definition, as the
        // lookup path below shows.
        new CIMMetricsInstaller(cimom).add(new MetricsTemplate<Mid>() {
            @Override
            public void add() {
                // unitBase marks KB as the base unit, and MB is expected to come back with rate
                // 1024. The second offset, offset(2, 5), is expected to end up as the negative
                // offset with value 5.
                metric("cpu", "real64", "hostProvider", "gauge", "cpu usage", 60,
                        new MetricsUnit[] {unitBase(MetricsUnit.KB), MetricsUnit.MB}, parameter("core", "sint32"))
                        .addBaselineComparison(baselineComparison(3, offset(1, 10), offset(2, 5)));
            }
        }).install();

        CIMInstance def = get("MetricsDefinition.mo=\"Mid\",name=\"cpu\"");
        assertEquals("hostProvider", def.getPropertyValue("provider"));
        // List-valued settings are stored as JSON text, so they are read back into arrays with
        // JsonUtils.
        MetricsUnit[] units = JsonUtils.fromJson((String) def.getPropertyValue("units"), MetricsUnit[].class);
        assertEquals(2, units.length);
        assertEquals("kb", units[0].getKey());
        assertTrue(units[0].isBaseUnit());
        assertEquals(1024.0, units[1].getRate(), 0);
        BaselineComparison comparison = JsonUtils.fromJson((String) def.getPropertyValue("baselineComparison"),
                BaselineComparison.class);
        assertEquals(3, comparison.getType().intValue());
        assertEquals(5, comparison.getNegative().getValue(), 0);
        MetricsParameter[] parameters = MetricsParameter.parseJsonArray((String) def.getPropertyValue("parameters"));
        assertEquals("core", parameters[0].getName());
        assertEquals("sint32", parameters[0].getType());
    }

    @Test
    public void providerAndCategoryInstallers() {
        // The three-argument add also stores a module class, read back as moduleClass.
        new CIMProviderInstaller(cimom).add("p1", "a.P1").add("p2", "a.P2", "a.Module").install();
        assertEquals("a.P1", get("ProviderRegistry.name=\"p1\"").getPropertyValue("javaClass"));
        assertEquals("a.Module", get("ProviderRegistry.name=\"p2\"").getPropertyValue("moduleClass"));

        new CIMCategoryInstaller(cimom).add("host", "linux").install();
        // Category instances are keyed by both moCategory and moType.
        assertEquals("linux", get("CIMMoCategory.moCategory=\"host\",moType=\"linux\"").getPropertyValue("moType"));
    }
}
