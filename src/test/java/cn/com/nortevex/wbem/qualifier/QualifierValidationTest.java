/*
 * Checks the qualifier interceptors against a Node class that carries one field per qualifier. A
 * Spring context built from the qualifier module and a local configuration gives them a provider
 * adapter over a shared in-memory CIMOM. That store already holds one Node with serial S1 and url
 * u1, so Unique and Endpoint have something to clash with. Create checks must throw coded
 * exceptions for key, unknown-property and type problems, report each bad qualifier as one error,
 * and fill defaults. Edit checks refuse key changes, empty edits and readonly properties.
 */
package cn.com.nortevex.wbem.qualifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.cim.CIMException;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMInstanceBuilder;
import cn.com.nortevex.wbem.cim.CIMInstanceException;
import cn.com.nortevex.wbem.cim.CIMPropertyException;
import cn.com.nortevex.wbem.mof.annotation.CIMClassParser;
import cn.com.nortevex.wbem.mof.annotation.Default;
import cn.com.nortevex.wbem.mof.annotation.Endpoint;
import cn.com.nortevex.wbem.mof.annotation.IPv4;
import cn.com.nortevex.wbem.mof.annotation.Key;
import cn.com.nortevex.wbem.mof.annotation.ManagedClass;
import cn.com.nortevex.wbem.mof.annotation.Max;
import cn.com.nortevex.wbem.mof.annotation.MaxLen;
import cn.com.nortevex.wbem.mof.annotation.Min;
import cn.com.nortevex.wbem.mof.annotation.Readonly;
import cn.com.nortevex.wbem.mof.annotation.Required;
import cn.com.nortevex.wbem.mof.annotation.Unique;
import cn.com.nortevex.wbem.mof.annotation.Values;
import cn.com.nortevex.wbem.provider.CIMOMProviderAdapter;
import cn.com.nortevex.wbem.provider.ProviderCIMOM;
import cn.com.nortevex.wbem.stubs.InMemoryCIMOM;

import org.junit.AfterClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;

public class QualifierValidationTest {

    /**
     * Each field carries one qualifier, so each failing case touches exactly one rule.
     */
    @ManagedClass
    public static class Node {
        @Key public String id;
        @Required public String name;
        @Values({1, 2}) public int state;
        @Min("1") public int low;
        @Max("9") public int high;
        @MaxLen(4) public String code;
        @IPv4 public String ip;
        @Default("7") public int level;
        @Unique public String serial;
        @Endpoint("url") public String url;
        @Readonly("ro") public String mode;
    }

    /**
     * Static, so the store, the parsed class and the context are shared by all tests and by the
     * bean below.
     */
    static final InMemoryCIMOM CIMOM = new InMemoryCIMOM();
    static final CIMClass CLS = CIMClassParser.newInstance().parse(Node.class);

    /**
     * Configuration class that supplies the ProviderCIMOM bean in the context built below.
     */
    public static class Host {
        @Bean
        public ProviderCIMOM providerCIMOM() {
            return new CIMOMProviderAdapter(CIMOM);
        }
    }

    /**
     * Static fields initialize in text order, so CIMOM and CLS exist here; the static block that
     * stores the class and the seed instance comes later and runs after this context is built.
     */
    static final AnnotationConfigApplicationContext CONTEXT = new AnnotationConfigApplicationContext(QualifierModule.class, Host.class);
    final PropertyInterceptor create = CONTEXT.getBean("propertyInterceptor", PropertyInterceptor.class);
    final EditPropertyInterceptor edit = CONTEXT.getBean(EditPropertyInterceptor.class);

    static {
        CIMOM.createOrUpdateClass(CLS);
        // Seed Node whose serial S1 and url u1 make the Unique and Endpoint cases below collide.
        CIMOM.createOrUpdateInstance(CIMInstanceBuilder.newInstance("Node").key("id", "old").property("serial", "S1").property("url", "u1").build());
    }

    @AfterClass
    public static void close() {
        CONTEXT.close();
    }

    /**
     * Builds a Node that passes all checks and then overrides one property; a null name leaves it
     * valid. Each call makes a new instance, so values filled in one test do not leak into
     * another.
     */
    private static CIMInstance with(String name, Object value) {
        CIMInstance i = CIMInstanceBuilder.newInstance("Node").key("id", "n1").property("name", "n").property("state", 2)
                .property("low", 1).property("high", 9).property("code", "abcd").property("ip", "192.168.001.010")
                .property("serial", "S2").property("url", "u2").build();
        if (name != null) i.setProperty(name, value);
        return i;
    }

    /**
     * Runs r and expects a CIMException, or a subclass, with the given code; any other outcome,
     * including no exception, fails.
     */
    private static void assertCode(int code, Runnable r) {
        assertEquals(code, assertThrows(CIMException.class, r::run).getCode());
    }

    @Test
    public void createRefusesKeyUnknownPropertyAndWrongType() {
        // An empty key, a property Node lacks and a string for the int level are each expected to
        // throw rather than return a result.
        assertCode(1411, () -> create.apply(CLS, with("id", "")));
        assertCode(1404, () -> create.apply(CLS, with("nope", "x")));
        assertCode(1408, () -> create.apply(CLS, with("level", "x")));
    }

    @Test
    public void createReportsQualifierErrors() {
        // Each row holds the property, a bad value and the qualifier expected to be named; S1 and
        // u1 clash with the seed instance.
        Object[][] cases = {{"name", "", "Required"}, {"state", 3, "Values"}, {"low", 0, "Min"}, {"high", 10, "Max"},
                {"code", "abcde", "MaxLen"}, {"ip", "10.0.0.1", "IPv4"},
                {"ip", "0999.001.001.001", "IPv4"}, {"ip", "192.,68.001.001", "IPv4"}, {"serial", "S1", "Unique"}, {"url", "u1", "Endpoint"}};
        for (Object[] c : cases) {
            QualifierResult result = create.apply(CLS, with((String) c[0], c[1]));
            // Exactly one error per case also shows that the other, valid properties raise
            // nothing.
            assertEquals(c[2].toString(), 1, result.getErrors().size());
            QualifierError error = result.getErrors().iterator().next();
            assertEquals(c[2], error.getQualifier());
            assertEquals(c[0], error.getProperty());
        }
    }

    @Test
    public void createPassesValidAndFillsDefaultAndReadonly() {
        // level and mode are unset here, so apply is expected to write the default 7 and the
        // readonly value ro into the instance itself.
        CIMInstance filled = with(null, null);
        assertFalse(create.apply(CLS, filled).hasError());
        assertEquals(7, filled.getPropertyValue("level"));
        assertEquals("ro", filled.getPropertyValue("mode"));

        // On create, a given mode is kept rather than replaced by ro.
        CIMInstance given = with("mode", "x");
        assertFalse(create.apply(CLS, given).hasError());
        assertEquals("x", given.getPropertyValue("mode"));
    }

    @Test
    public void editRefusesKeyNothingAndReadonly() {
        // Listing the key among the edited names throws outright instead of being reported as an
        // error.
        assertCode(1410, () -> edit.apply(CLS, with(null, null), new String[] {"id"}));
        // An empty instance with no property names is expected to throw CIMInstanceException,
        // checked by its concrete type as well as its code.
        CIMInstanceException none = assertThrows(CIMInstanceException.class, () -> edit.apply(CLS, new CIMInstance(), null));
        assertEquals(1106, none.getCode());

        // Editing mode, which has a Readonly qualifier, comes back as one reported error, while
        // editing name passes.
        QualifierResult result = edit.apply(CLS, with("mode", "y"), new String[] {"mode"});
        assertEquals(1, result.getErrors().size());
        assertEquals("Readonly", result.getErrors().iterator().next().getQualifier());
        assertFalse(edit.apply(CLS, with("name", "m"), new String[] {"name"}).hasError());
    }
}
