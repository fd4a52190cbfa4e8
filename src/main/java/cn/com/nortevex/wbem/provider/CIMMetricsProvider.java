/*
 * Declares one read: a metric's CIMValue from the metric and a descriptor instance, with fresh and
 * timeout ints and optional arguments.
 */
package cn.com.nortevex.wbem.provider;

import cn.com.nortevex.wbem.cim.CIMArgument;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMValue;

/**
 * <p>
 * 获取指标的provider
 * </p>
 *
 */
public interface CIMMetricsProvider extends CIMProvider {

    CIMValue getValue(CIMInstance metric, CIMInstance desc, int fresh, int timeout,
        CIMArgument... arguments);

}
