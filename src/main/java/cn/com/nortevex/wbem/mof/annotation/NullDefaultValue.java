/*
 * A default-value provider whose value is always null.
 */
package cn.com.nortevex.wbem.mof.annotation;

class NullDefaultValue implements CIMQualifierDefaultValueProvider {
    @Override
    public Object value() {
        return null;
    }
}
