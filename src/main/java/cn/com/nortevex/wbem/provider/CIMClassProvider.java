/*
 * Declares class access by object path: fetch or create a class definition, and list class names
 * with a deep flag.
 */
package cn.com.nortevex.wbem.provider;

import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.cim.CIMObjectPath;

import java.util.Collection;

public interface CIMClassProvider extends CIMProvider {

    CIMClass getClass(CIMObjectPath path);

    void createClass(CIMObjectPath path, CIMClass cimClass);

    Collection<String> enumerateClassNames(CIMObjectPath path, boolean deep);
}
