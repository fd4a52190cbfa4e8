/*
 * Declares association traversal in two pairs: associators and associatorNames reach related
 * objects, while references and referenceNames return the linking associations. Each pair has one
 * form that returns full instances and one that returns only object paths.
 */
package cn.com.nortevex.wbem.provider;

import cn.com.nortevex.wbem.cim.CIMException;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMObjectPath;

public interface CIMAssociatorProvider extends CIMProvider {

    CIMInstance[] associators(CIMObjectPath objectPath, CIMObjectPath assocClass,
        String resultClass, String role, String resultRole, boolean includeQualifiers,
        boolean includeClassOrigin, String propertyList[]) throws CIMException;

    CIMObjectPath[] associatorNames(CIMObjectPath objectPath, CIMObjectPath assocClass,
        String resultClass, String role, String resultRole) throws CIMException;

    /**
     * Unlike associators, this filters only by resultClass and role. The qualifier, class-origin
     * and property-list options exist only on the instance-returning forms.
     */
    CIMInstance[] references(CIMObjectPath objectPath, CIMObjectPath resultClass, String role,
        boolean includeQualifiers, boolean includeClassOrigin, String propertyList[])
        throws CIMException;

    CIMObjectPath[] referenceNames(CIMObjectPath objectPath, CIMObjectPath resultClass, String role)
        throws CIMException;

}
