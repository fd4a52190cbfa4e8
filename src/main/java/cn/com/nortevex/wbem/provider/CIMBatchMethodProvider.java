package cn.com.nortevex.wbem.provider;

import cn.com.nortevex.wbem.cim.CIMException;
import cn.com.nortevex.wbem.cim.CIMObjectPathArgument;

/**
 * <p>
 * 批量方法调用provider
 * </p>
 *
 */
public interface CIMBatchMethodProvider extends CIMProvider {

    /**
     * <p>
     * 执行方法
     * </p>
     *
     * @param methodName
     * @param models
     * @throws CIMException
     */
    void invokeMethod(String methodName, CIMObjectPathArgument[] models) throws CIMException;

}
