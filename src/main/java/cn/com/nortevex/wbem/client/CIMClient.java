/*
 * Declares the operations a client calls on a CIMOM: class lookup, instance create, modify, get,
 * delete and query, method invocation, metrics sampling and permission checks. Most calls take a
 * role string alongside their other arguments.
 */
package cn.com.nortevex.wbem.client;

import cn.com.nortevex.wbem.cim.CIMArgument;
import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMObjectPath;
import cn.com.nortevex.wbem.cim.CIMSample;
import cn.com.nortevex.wbem.cim.CIMValue;

/**
 * A client of a CIMOM.
 */
public interface CIMClient {

    CIMClass getClassByName(String className, boolean cascade, String role);

    String[] listClassNames(String parent, String role);

    CIMObjectPath createInstance(CIMInstance instance, String className, String role);

    CIMObjectPath modifyInstance(CIMInstance instance, String objectPath, String role);

    CIMValue invoke(CIMObjectPath moPath, String methodName, CIMArgument[] arguments, String role);

    CIMObjectPath deleteInstance(CIMObjectPath instancePath, String role);

    CIMInstance getInstance(CIMObjectPath instancePath, String role);

    CIMInstance[] findInstance(String cimClass, String select, String where, String order, int offset, int limit, String role);

    /**
     * Same as the shorter findInstance with group and having clauses added; paging is by offset
     * and limit.
     */
    CIMInstance[] findInstance(String cimClass, String select, String where, String group, String having, String order, int offset, int limit, String role);

    CIMSample getMetricsSample(CIMObjectPath metricsPath, int fresh, int timeout);

    /**
     * Metrics instances are passed as varargs after fresh and timeout, which the single-path form
     * also takes.
     */
    CIMSample[] batchGetMetricsSample(int fresh, int timeout, CIMInstance... metrics);

    Boolean checkInstancePermission(CIMObjectPath instancePath, String role);

    void deletePermission(String where, String userRole);

    void setupRun();
}
