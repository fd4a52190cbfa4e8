/*
 * Managed record annotated for table xaf_t_parameterized_metrics, keying a definition by moPath,
 * metric name and an arguments string.
 */
package cn.com.nortevex.wbem.model.metrics;

import cn.com.nortevex.wbem.mof.annotation.DBIndexspace;
import cn.com.nortevex.wbem.mof.annotation.DBSchema;
import cn.com.nortevex.wbem.mof.annotation.DBTable;
import cn.com.nortevex.wbem.mof.annotation.DBTablespace;
import cn.com.nortevex.wbem.mof.annotation.Key;
import cn.com.nortevex.wbem.mof.annotation.ManagedClass;
import cn.com.nortevex.wbem.mof.annotation.MaxLen;
import cn.com.nortevex.wbem.mof.annotation.Required;

/**
 * 参数化采集属性
 */
@ManagedClass
@DBTablespace("common_tbs")
@DBSchema("xaf")
@DBIndexspace("ind_common_tbs")
@DBTable("xaf_t_parameterized_metrics")
public class ParameterizedMetrics {

	/**
	 * The key covers all three of moPath, name and arguments, so the same metric can be stored
	 * once per distinct arguments value.
	 */
	@Key
	@MaxLen(2000)
	public String moPath;

	@Key
	public String name;
	
	@Key
	public String arguments;

	@Required
	public String definition;
}
