/*
 * Implements ProviderCIMOM by forwarding each call to the CIMOMHandle given to the constructor, so
 * providers reach the CIMOM through this interface. Reads, writes, deletes, provider lookup,
 * queries and metric reads pass through, and query results are copied into a new ArrayList. Event
 * delivery, the event service, descendants, association classes, the batch operation and the
 * four-argument getValue all throw UnsupportedOperationException.
 */
package cn.com.nortevex.wbem.provider;

import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.cim.CIMException;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMObjectPath;
import cn.com.nortevex.wbem.cim.CIMSample;
import cn.com.nortevex.wbem.client.batch.BatchOperation;
import cn.com.nortevex.wbem.client.CIMOMHandle;
import cn.com.nortevex.wbem.eventbus.EventBusService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CIMOMProviderAdapter implements ProviderCIMOM {

    /**
     * Package-private and not final, so code in this package can replace the handle after
     * construction. The constructor does not check for null, so a null handle fails on the first
     * forwarded call.
     */
    CIMOMHandle cimomHandle;

    public CIMOMProviderAdapter(CIMOMHandle cimomHandle) {
        this.cimomHandle = cimomHandle;
    }


    @Override
    public CIMClass getClass(CIMObjectPath path) {
        return cimomHandle.getClass(path);
    }

    @Override
    public CIMInstance getInstance(CIMObjectPath moPath) throws CIMException {
        return cimomHandle.getInstance(moPath);
    }

    @Override
    public void setInstance(CIMObjectPath path, CIMInstance modifiedInstance,
        String[] updateProperties) {
        cimomHandle.setInstance(path, modifiedInstance, updateProperties);
    }

    @Override
    public void setInstances(CIMObjectPath[] paths, CIMInstance[] models,
        String[] updateProperties) {
        cimomHandle.setInstances(paths, models, updateProperties);
    }

    @Override
    public void deliveryEvent(CIMInstance event, Object... args) {
        throw new UnsupportedOperationException();
    }

    @Override
    public EventBusService getEventService() {
        throw new UnsupportedOperationException();
    }

    @Override
    public CIMObjectPath createInstance(CIMInstance mo) {
        return cimomHandle.createInstance(mo);
    }

    @Override
    public CIMObjectPath[] createInstances(CIMInstance... mos) {
        return cimomHandle.createInstances(mos);
    }

    @Override
    public void deleteInstance(CIMObjectPath... mos) {
        // The varargs delete maps to the handle's batch deleteInstances, so several paths go to
        // the handle in one call.
        cimomHandle.deleteInstances(mos);
    }

    @Override
    public void deleteInstance(String cimClassName, String whereClause) {
        // The where clause is passed through as given; this adapter neither builds nor checks it.
        cimomHandle.execDelete(cimClassName, whereClause);
    }

    @Override
    public CIMProvider getProvider(String name) {
        return cimomHandle.getProvider(name);
    }

    @Override
    public List<CIMInstance> execQuery(String className, String select, String where, String order,
        String group, String having, int from, int to) {
        // The ArrayList constructor copies the handle's collection, so the caller gets a List it
        // can modify without touching the handle's result. A null result would throw
        // NullPointerException here.
        return new ArrayList<>(
            cimomHandle.execQuery(className, select, where, order, group, having, from, to));
    }

    @Override
    public List<CIMInstance> execQuery(String sql, int from, int to) {
        return new ArrayList<>(cimomHandle.execQuery(sql, from, to));
    }

    @Override
    public Collection<CIMInstance> getDescendants(CIMObjectPath path, String... ids) {
        throw new UnsupportedOperationException();
    }

    @Override
    public CIMClass[] getAssociationClasses(String refParentClassName,
        String refSubClassName) {
        throw new UnsupportedOperationException();
    }

    @Override
    public CIMSample getValue(CIMObjectPath instance) {
        return cimomHandle.getValue(instance);
    }

    @Override
    public CIMSample getValue(CIMObjectPath instance, int flag,
        int timeout, boolean needCollectPdm) {
        // This needCollectPdm variant is refused; the three-argument form below reaches the handle
        // with needCollectPdm fixed to false.
        throw new UnsupportedOperationException();
    }

    @Override
    public CIMSample getValue(CIMObjectPath instance, int flag, int timeout) {
        return cimomHandle.getValue(instance, flag, timeout,false);
    }

    @Override
    public BatchOperation getCimBatchOperation() {
        throw new UnsupportedOperationException();
    }

}
