/*
 * Immutable record of one failed qualifier check, holding the instance's object path, the property
 * name, the offending value, the qualifier name and a message. Every field is final and set only
 * in the constructor, so each getter returns exactly what was passed in.
 */
package cn.com.nortevex.wbem.qualifier;

import cn.com.nortevex.wbem.cim.CIMObjectPath;

public class QualifierError {
    private final CIMObjectPath instance;
    private final String property;
    private final Object value;
    private final String qualifier;
    private final String message;

    public QualifierError(CIMObjectPath instance, String property, Object value, String qualifier, String message) {
        this.instance = instance;
        this.property = property;
        this.value = value;
        this.qualifier = qualifier;
        this.message = message;
    }

    public CIMObjectPath getInstance() {
        return instance;
    }

    public String getProperty() {
        return property;
    }

    public Object getValue() {
        return value;
    }

    public String getQualifier() {
        return qualifier;
    }

    public String getMessage() {
        return message;
    }
}
