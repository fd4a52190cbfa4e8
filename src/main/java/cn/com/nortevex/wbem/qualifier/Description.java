/*
 * Sink that records one qualifier failure with its instance path, property, value, qualifier and
 * message.
 */
package cn.com.nortevex.wbem.qualifier;

import cn.com.nortevex.wbem.cim.CIMObjectPath;

public interface Description {
    void append(CIMObjectPath instance, String property, Object value, String qualifier, String message);
}
