/*
 * A base instance provider that runs a subclass hook before forwarding each create, set or delete
 * to the ProviderCIMOM returned by getProviderCIMOM. Single reads go straight to that CIMOM.
 * Because the hook runs first, a hook that throws stops the CIMOM call from happening. Enumeration
 * is refused, and the query and batch methods of CIMInstanceProvider are left for concrete
 * subclasses to implement.
 */
package cn.com.nortevex.wbem.provider;

import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.cim.CIMException;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMObjectPath;

import java.util.Collection;

public abstract class CIMCallbackInstanceAdapter implements CIMInstanceProvider {

    public abstract ProviderCIMOM getProviderCIMOM();

    @Override
    public Collection<CIMInstance> enumerateInstances(CIMObjectPath objectPath,
        CIMClass resultClass) throws CIMException {
        throw new UnsupportedOperationException();
    }

    @Override
    public CIMInstance getInstance(CIMObjectPath objectPath, CIMClass resultClass)
        throws CIMException {
        // resultClass is ignored; only the path reaches the CIMOM.
        return getProviderCIMOM().getInstance(objectPath);
    }

    @Override
    public CIMObjectPath createInstance(CIMInstance modifiedInstance) {
        innerCreateInstance(modifiedInstance);
        // The path returned by innerCreateInstance is discarded, and the caller gets the path the
        // CIMOM returns.
        return getProviderCIMOM().createInstance(modifiedInstance);
    }

    public abstract CIMObjectPath innerCreateInstance(CIMInstance modifiedInstance);


    @Override
    public void setInstance(CIMObjectPath objectPath, CIMInstance modifiedInstance,
        String[] updateProperties) throws CIMException {
        innerSetInstance(objectPath, modifiedInstance, updateProperties);
        getProviderCIMOM().setInstance(objectPath, modifiedInstance, updateProperties);
    }

    public abstract void innerSetInstance(CIMObjectPath objectPath, CIMInstance modifiedInstance,
        String[] updateProperties);

    @Override
    public void deleteInstance(CIMObjectPath objectPath) {
        innerDeleteInstance(objectPath);
        getProviderCIMOM().deleteInstance(objectPath);
    }

    public abstract void innerDeleteInstance(CIMObjectPath objectPath);

}
