/*
 * Callback that receives a CIM instance together with a sample.
 */
package cn.com.nortevex.wbem.collect;

import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMSample;

public interface Processor {
    void process(CIMInstance cimInstance, CIMSample cimSample);
}
