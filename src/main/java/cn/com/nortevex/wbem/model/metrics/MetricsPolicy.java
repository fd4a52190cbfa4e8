/*
 * Managed record annotated for table xaf_t_metricspolicy at Version 0, pairing a metrics path with
 * a policy.
 */
package cn.com.nortevex.wbem.model.metrics;

import cn.com.nortevex.wbem.mof.annotation.DBIndexspace;
import cn.com.nortevex.wbem.mof.annotation.DBSchema;
import cn.com.nortevex.wbem.mof.annotation.DBTable;
import cn.com.nortevex.wbem.mof.annotation.DBTablespace;
import cn.com.nortevex.wbem.mof.annotation.Key;
import cn.com.nortevex.wbem.mof.annotation.ManagedClass;
import cn.com.nortevex.wbem.mof.annotation.Version;

@ManagedClass
@DBTablespace("common_tbs")
@DBSchema("xaf")
@DBIndexspace("ind_common_tbs")
@DBTable("xaf_t_metricspolicy")
@Version(0)
public class MetricsPolicy {

	/**
	 * Both fields form the key, so one path can hold many policies.
	 */
	@Key
	public String metricsPath;
	
	@Key
	public String policy;
}
