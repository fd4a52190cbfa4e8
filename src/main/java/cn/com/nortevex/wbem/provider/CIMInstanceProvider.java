/*
 * Declares the instance contract: a query, enumeration, a single read, and create, set and delete
 * in single and batch forms. Every method may throw CIMException.
 */
package cn.com.nortevex.wbem.provider;

import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.cim.CIMException;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMObjectPath;

import java.util.Collection;

public interface CIMInstanceProvider extends CIMProvider {

    /**
     * The query arrives as a query string and also as separate class, order, where and limit
     * parts, plus from and to ints.
     */
    Collection<CIMInstance> execQuery(String nameSpace, String query, String clsName,
        String order, String where, String limit, int from, int to) throws CIMException;

    Collection<CIMInstance> enumerateInstances(CIMObjectPath objectPath, CIMClass resultCIMClass)
        throws CIMException;

    CIMInstance getInstance(CIMObjectPath objectPath, CIMClass resultCIMClass) throws CIMException;

    CIMObjectPath createInstance(CIMInstance modifiedInstance) throws CIMException;

    CIMObjectPath[] createInstances(CIMInstance... models) throws CIMException;

    void setInstance(CIMObjectPath path, CIMInstance modifiedInstance, String[] updatePropNames)
        throws CIMException;

    /**
     * One updatePropNames array serves the whole batch rather than one list per model.
     */
    void setInstances(CIMObjectPath[] paths, CIMInstance[] models, String[] updatePropNames)
        throws CIMException;

    void deleteInstance(CIMObjectPath objectPath) throws CIMException;

    void deleteInstances(CIMObjectPath... objectPaths) throws CIMException;

}
