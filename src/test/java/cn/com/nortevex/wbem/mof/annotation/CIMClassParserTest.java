/*
 * Tests how annotated Java classes become CIM class definitions. The parser is expected to read
 * keys, per-property qualifiers, the superclass, the Abstract flag, enum constants and association
 * references, and to refuse an unaccepted class. Three nested fixtures cover the managed, enum and
 * association cases, while shipped model classes cover the rest.
 */
package cn.com.nortevex.wbem.mof.annotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.cim.CIMProperty;
import cn.com.nortevex.wbem.cim.CIMValue;
import cn.com.nortevex.wbem.model.core.Int32Type;
import cn.com.nortevex.wbem.model.core.ManagedElement;
import cn.com.nortevex.wbem.model.metrics.Metrics;
import cn.com.nortevex.wbem.model.metrics.MetricsDefinition;
import cn.com.nortevex.wbem.model.metrics.MetricsUnit;

import org.junit.Test;

public class CIMClassParserTest {

    /**
     * Fixture extending ManagedElement, so its parsed class should name that superclass; id is its
     * only key and zone carries a Partition qualifier.
     */
    @ManagedClass
    public static class Host extends ManagedElement {
        @Key
        public String id;
        @Partition("p1")
        public String zone;
    }

    /**
     * Enum fixture: only the two static final ints are expected to become properties, each holding
     * its constant, so the instance field label is left out.
     */
    @EnumType
    public static class State {
        public static final int UP = 1;
        public static final int DOWN = 2;
        public String label;
    }

    /**
     * Association fixture: both reference fields are expected to become keys, and the field typed
     * Host refers to the class name Host.
     */
    @Association
    public static class HostMetrics {
        public Host host;
        public Metrics metrics;
    }

    private final CIMClassParser parser = CIMClassParser.newInstance();

    /**
     * Unwraps a qualifier in two steps, from qualifier to CIMValue and then to the raw object;
     * callers pass only qualifiers the property is expected to carry.
     */
    private static Object qualifier(CIMProperty property, String name) {
        return property.getQualifier(name).getValue().getValue();
    }

    @Test
    public void modelClass() {
        CIMClass metrics = parser.parse(Metrics.class);
        assertEquals("Metrics", metrics.getName());
        // Keys come back in the order moPath, name, as the list's toString shows.
        assertEquals("[moPath, name]", metrics.getKeys().toString());
        assertEquals(true, qualifier(metrics.getProperty("moPath"), "Key"));
        assertEquals(2000, qualifier(metrics.getProperty("moPath"), "MaxLen"));
        assertEquals(true, qualifier(metrics.getProperty("definition"), "Required"));
        // Readonly here holds the string "0", not a boolean, so the expected value is compared as
        // text.
        assertEquals("0", qualifier(parser.parse(MetricsDefinition.class).getProperty("omAble"), "Readonly"));
        // The parser records the Java class name in a className qualifier on the CIM class.
        assertEquals(Metrics.class.getName(), metrics.getQualifier("className").getValue().getValue());
        assertNull(metrics.getSuperClass());
        assertNull(metrics.getQualifier("Abstract"));
        assertFalse(metrics.isAssociation());
    }

    @Test
    public void superclassAndAbstract() {
        CIMClass host = parser.parse(Host.class);
        assertEquals("ManagedElement", host.getSuperClass());
        assertEquals("[id]", host.getKeys().toString());
        assertNull(host.getQualifier("Abstract"));
        CIMValue zone = host.getProperty("zone").getQualifier("Partition").getValue();
        assertEquals("p1", zone.getValue());
        assertEquals(8, zone.getType().getType());
        // ManagedElement itself is expected to carry Abstract=true, while its subclass Host does
        // not take the qualifier over.
        assertEquals(true, parser.parse(ManagedElement.class).getQualifier("Abstract").getValue().getValue());
    }

    @Test
    public void enumAssociationAndDataType() {
        CIMClass state = parser.parse(State.class);
        assertEquals(2, state.getProperties().size());
        assertEquals(1, state.getProperty("UP").getValue().getValue());
        assertEquals(2, state.getProperty("DOWN").getValue().getValue());

        CIMClass association = parser.parse(HostMetrics.class);
        assertTrue(association.isAssociation());
        assertEquals("[host, metrics]", association.getKeys().toString());
        assertEquals("Host", association.getProperty("host").getType().getRefClassName());
        assertNotNull(association.getQualifier("className"));

        // A data-type class parses to a CIM type name rather than to its Java simple name.
        assertEquals("sint32", parser.parse(Int32Type.class).getName());
    }

    @Test(expected = MOFParseException.class)
    public void unannotatedClassIsRefused() {
        // MetricsUnit stands for a class the parser must refuse; any other exception type fails
        // the test.
        parser.parse(MetricsUnit.class);
    }
}
