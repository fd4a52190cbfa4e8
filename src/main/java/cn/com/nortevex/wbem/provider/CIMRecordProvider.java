/*
 * Declares the record counterpart of indication subscriptions: activate and deactivate take
 * subscription, filter and handler instances, with no language string.
 */
package cn.com.nortevex.wbem.provider;

import cn.com.nortevex.wbem.cim.CIMException;
import cn.com.nortevex.wbem.cim.CIMInstance;

import java.util.Collection;

public interface CIMRecordProvider extends CIMProvider {

    /**
     * 激活指标
     */
    void activateRecordSubscription(CIMInstance subscription, CIMInstance filter,
        CIMInstance handler) throws CIMException;

    /**
     * 取消激活指标
     */
    void deActivateRecordSubscription(CIMInstance subscription, CIMInstance filter,
        CIMInstance handler) throws CIMException;

    /**
     * Takes no namespace, unlike getIndications.
     */
    Collection<CIMInstance> getRecords();

}
