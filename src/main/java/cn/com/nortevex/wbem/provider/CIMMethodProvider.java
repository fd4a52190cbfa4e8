/*
 * Declares one entry point: invoke a named method on the object at a path with CIMArgument inputs,
 * returning a CIMValue.
 */
package cn.com.nortevex.wbem.provider;

import cn.com.nortevex.wbem.cim.CIMArgument;
import cn.com.nortevex.wbem.cim.CIMException;
import cn.com.nortevex.wbem.cim.CIMObjectPath;
import cn.com.nortevex.wbem.cim.CIMValue;

public interface CIMMethodProvider extends CIMProvider {

    CIMValue invokeMethod(CIMObjectPath path, String methodName, CIMArgument[] inputArgs)
        throws CIMException;

}
