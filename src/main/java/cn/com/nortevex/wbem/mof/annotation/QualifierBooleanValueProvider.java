package cn.com.nortevex.wbem.mof.annotation;

/**
 * set boolean to qualifier will be true if this default value provider
 * class has set.
 *
 */
class QualifierBooleanValueProvider implements CIMQualifierDefaultValueProvider {

    @Override
    public Object value() {
        // Autoboxed to Boolean.TRUE. Required declares this as its default value provider.
        return true;
    }

}
