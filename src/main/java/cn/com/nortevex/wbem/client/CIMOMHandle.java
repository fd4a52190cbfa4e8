/*
 * Declares the manager-side operations used by installers, providers and utilities. These cover
 * class and instance reads and writes by path; batch create, update and delete; deletes and
 * queries by class and where clause; provider lookup; and metric sampling.
 */
package cn.com.nortevex.wbem.client;

import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMObjectPath;
import cn.com.nortevex.wbem.cim.CIMSample;
import cn.com.nortevex.wbem.provider.CIMProvider;

import java.util.Collection;

/**
 * The CIM object manager that installers, providers and utilities talk to.
 */
public interface CIMOMHandle {

    CIMClass getClass(CIMObjectPath path);

    CIMInstance getInstance(CIMObjectPath path);

    void setInstance(CIMObjectPath path, CIMInstance instance, String[] updateProperties);

    void setInstances(CIMObjectPath[] paths, CIMInstance[] instances, String[] updateProperties);

    CIMObjectPath createInstance(CIMInstance instance);

    CIMObjectPath[] createInstances(CIMInstance... instances);

    void deleteInstances(CIMObjectPath... paths);

    void execDelete(String className, String where);

    CIMProvider getProvider(String name);

    /**
     * Query built from separate clauses, with the range given as from and to rather than offset
     * and limit.
     */
    Collection<CIMInstance> execQuery(String className, String select, String where, String order,
                                      String group, String having, int from, int to);

    /**
     * @param wql <code>select ... from Class where ...</code>
     */
    Collection<CIMInstance> execQuery(String wql, int from, int to);

    CIMSample getValue(CIMObjectPath metricsPath);

    /**
     * The longer getValue adds freshness, timeout and whether to collect PDM, passed as given.
     */
    CIMSample getValue(CIMObjectPath metricsPath, int fresh, int timeout, boolean needCollectPdm);

    void createOrUpdateInstance(CIMInstance instance);

    void createOrUpdateClass(CIMClass cimClass);
}
