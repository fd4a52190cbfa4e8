/*
 * Contract for starting and stopping collection, adding or dropping a CIM instance at a step, and
 * registering processors.
 */
package cn.com.nortevex.wbem.collect;

import cn.com.nortevex.wbem.cim.CIMInstance;

public interface CollectEngine {
    void start();
    void stop();
    void collectBy( CIMInstance cimInstance, long step );
    void stopBy( CIMInstance cimInstance, long step );
    void addProcessor(Processor processor);
}
