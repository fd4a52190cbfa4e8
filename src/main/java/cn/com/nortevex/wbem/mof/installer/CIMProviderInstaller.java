/*
 * Queues provider registry instances, one per add call, and writes them to the CIMOM on install
 * before emptying the queue.
 */
package cn.com.nortevex.wbem.mof.installer;

import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMValue;
import cn.com.nortevex.wbem.client.CIMOMHandle;
import cn.com.nortevex.wbem.mof.annotation.CIMClassParser;
import cn.com.nortevex.wbem.provider.ProviderRegistry;

import java.util.LinkedList;

public class CIMProviderInstaller extends CIMInstaller {
    LinkedList<CIMInstance> instances = new LinkedList<>();

    CIMProviderInstaller(CIMOMHandle cimom) { super(cimom); }

    @Override
    public void install(CIMOMHandle cimom) {
        for (CIMInstance instance : instances) {
            cimom.createOrUpdateInstance(instance);
        }
        instances.clear();
    }

    public CIMProviderInstaller add(String providerName, String javaClass) {
        // The ProviderRegistry class is parsed anew with a fresh parser on each call to obtain a
        // blank instance; this overload leaves moduleClass unset.
        CIMInstance instance = CIMClassParser.newInstance().parse(ProviderRegistry.class).newInstance();
        instance.setProperty("name", new CIMValue(providerName));
        instance.setProperty("javaClass", new CIMValue(javaClass));
        instances.add(instance);
        return this;
    }

    public CIMProviderInstaller add(String providerName, String javaClass, String moduleClass) {
        // Same as the two-argument form but also sets moduleClass; both overloads queue a separate
        // instance even when providerName repeats.
        CIMInstance instance = CIMClassParser.newInstance().parse(ProviderRegistry.class).newInstance();
        instance.setProperty("name", new CIMValue(providerName));
        instance.setProperty("javaClass", new CIMValue(javaClass));
        instance.setProperty("moduleClass", new CIMValue(moduleClass));
        instances.add(instance);
        return this;
    }
}
