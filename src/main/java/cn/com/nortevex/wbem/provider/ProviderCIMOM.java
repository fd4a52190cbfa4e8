/*
 * Declares the CIMOM operations a provider may call: class and instance reads, single and batch
 * writes and deletes, provider lookup by name, queries, descendants, association classes, metric
 * samples, event delivery and a batch-operation handle. Only getInstance declares CIMException; no
 * other method declares a checked exception.
 */
package cn.com.nortevex.wbem.provider;

import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.cim.CIMException;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMObjectPath;
import cn.com.nortevex.wbem.cim.CIMSample;
import cn.com.nortevex.wbem.client.batch.BatchOperation;
import cn.com.nortevex.wbem.eventbus.EventBusService;

import java.util.Collection;
import java.util.List;

/**
 * <p>
 * 提供给提供者使用的 CIMOM 的操作方法,将在代理之上提供一些与数据库相关的操作
 * </p>
 *
 */
public interface ProviderCIMOM {

    CIMClass getClass(CIMObjectPath path);

    CIMInstance getInstance(CIMObjectPath op) throws CIMException;

    void setInstance(CIMObjectPath op, CIMInstance modifiedInstance, String[] updateProperties);

    void setInstances(CIMObjectPath[] paths, CIMInstance[] models, String[] updateProperties);

    void deliveryEvent(CIMInstance event, Object... args);

    EventBusService getEventService();

    CIMObjectPath createInstance(CIMInstance mo);

    CIMObjectPath[] createInstances(CIMInstance... mos);

    /**
     * Varargs, so one call can delete several paths.
     */
    void deleteInstance(CIMObjectPath... ops);

    /**
     * Deletes by class name and a where-clause string rather than by object path.
     */
    void deleteInstance(String clsName, String where);

    /**
     * 根据名称获取对应的提供者
     *
     * @param className
     * @return
     */
    CIMProvider getProvider(String className);

    /**
     * Takes the query as separate clause strings plus from and to ints, and returns a List rather
     * than a Collection.
     */
    List<CIMInstance> execQuery(String className, String select, String where, String order,
        String group, String having, int from, int to);

    /**
     * Takes a whole SQL string with the same from and to ints.
     */
    List<CIMInstance> execQuery(String sql, int from, int to);

    Collection<CIMInstance> getDescendants(CIMObjectPath parent, String... apply);

    /**
     * 根据指定的引用点，查询所有子指定类型的值
     * @param refParentClassName
     * @param refSubClassName
     * @return
     */
    CIMClass[] getAssociationClasses(String refParentClassName, String refSubClassName);

    /**
     * 获取指标的当前值
     */
    CIMSample getValue(CIMObjectPath instance);

    /**
     * 获取指标的当前值
     */
    CIMSample getValue(CIMObjectPath instance, int flag, int timeout, boolean needCollectPdm);

    /**
     * 获取指标的当前值
     */
    CIMSample getValue(CIMObjectPath instance, int flag, int timeout);

    BatchOperation getCimBatchOperation();

}
