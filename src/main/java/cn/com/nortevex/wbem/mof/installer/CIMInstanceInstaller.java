/*
 * Queues instances built by the caller and writes them to the CIMOM in insertion order on install,
 * then empties the queue. Instances are held by reference, so later changes to a queued instance
 * are what get written.
 */
package cn.com.nortevex.wbem.mof.installer;

import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.client.CIMOMHandle;

import java.util.LinkedList;

public final class CIMInstanceInstaller extends CIMInstaller {
    private LinkedList<CIMInstance> instances = new LinkedList<>();

    CIMInstanceInstaller(CIMOMHandle cimom) {
        super(cimom);
    }

    public CIMInstanceInstaller add(CIMInstance cimInstance){
        instances.add(cimInstance);
        return this;
    }

    @Override
    public void install(CIMOMHandle cimom) {
        for (CIMInstance instance : instances) {
            // 使用更新方式方便进行初始化操作
            cimom.createOrUpdateInstance(instance);
        }
        instances.clear();
    }
}
