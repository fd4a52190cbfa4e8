/*
 * Declares the indication subscription lifecycle: activation and deactivation each take
 * subscription, filter and handler instances plus a language string.
 */
package cn.com.nortevex.wbem.provider;

import cn.com.nortevex.wbem.cim.CIMException;
import cn.com.nortevex.wbem.cim.CIMInstance;

import java.util.Collection;

/**
 * 本提供类只负责注册订阅，去订阅指定事件集中的事件。
 */
public interface CIMIndicationProvider extends CIMProvider {

    /**
     * 激活指标字
     */
    void activateSubscription(CIMInstance subscription, CIMInstance filter, CIMInstance handle,
        String lang) throws CIMException;

    /**
     * 取消激活指标字
     */
    void deActivateSubscription(CIMInstance subscription, CIMInstance filter, CIMInstance handle,
        String lang) throws CIMException;

    /**
     * Returns the indications for one namespace, given by name.
     */
    Collection<CIMInstance> getIndications(String nameSpace);

}
