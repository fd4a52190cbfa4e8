/*
 * Checks that parsing a qualifier annotation gives a type named after the annotation, and that a
 * qualifier built from that type alone takes the type's default: true for Required, null for
 * Displayname.
 */
package cn.com.nortevex.wbem.mof.annotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.com.nortevex.wbem.cim.CIMQualifier;
import cn.com.nortevex.wbem.cim.CIMQualifierType;

import org.junit.Test;

public class CIMQualifierTypeParserTest {

    private static Object defaultValue(Class<?> annotation) {
        CIMQualifierType type = CIMQualifierTypeParser.newInstance().parse(annotation);
        assertEquals(annotation.getSimpleName(), type.getName());
        return new CIMQualifier(type.getName(), type).getValue().getValue();
    }

    @Test
    public void defaultValues() {
        assertEquals(true, defaultValue(Required.class));
        assertNull(defaultValue(Displayname.class));
    }
}
