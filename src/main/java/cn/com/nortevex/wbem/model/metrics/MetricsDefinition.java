/*
 * Managed record annotated for table xaf_t_metrics_definition, describing one metric of an mo:
 * data type, provider, sampling interval, units and flags.
 */
package cn.com.nortevex.wbem.model.metrics;

import cn.com.nortevex.wbem.mof.annotation.CustomQualifier;
import cn.com.nortevex.wbem.mof.annotation.DBIndexspace;
import cn.com.nortevex.wbem.mof.annotation.DBSchema;
import cn.com.nortevex.wbem.mof.annotation.DBTable;
import cn.com.nortevex.wbem.mof.annotation.DBTablespace;
import cn.com.nortevex.wbem.mof.annotation.Key;
import cn.com.nortevex.wbem.mof.annotation.ManagedClass;
import cn.com.nortevex.wbem.mof.annotation.Readonly;
import cn.com.nortevex.wbem.mof.annotation.Required;
import cn.com.nortevex.wbem.mof.annotation.Values;

@ManagedClass
@DBTablespace("common_tbs")
@DBSchema("xaf")
@DBIndexspace("ind_common_tbs")
@DBTable("xaf_t_metrics_definition")
public class MetricsDefinition {
	
    /**
     * mo and name form the key; mo is also checked by a validator named by its fully qualified
     * class name string.
     */
    @Key
    @CustomQualifier("cn.com.nortevex.xmframework.wbem.validation.MoTypeValidator")
    public String mo;

    @Key
    public String name;
	
    /**
     * Required and read-only; dataType and parameters each name a validator class by string.
     */
    @Required
    @Readonly
    @CustomQualifier("cn.com.nortevex.xmframework.wbem.validation.DataTypeValidator")
    public String dataType;

    @Required
    public String provider;

    @Readonly
    @CustomQualifier("cn.com.nortevex.xmframework.wbem.validation.ParametersValidator")
    public String parameters;

    public String pdmIndicator;

    public String pdmField;
	
    public String description;

    @Required
    public String metricsType;

    /**
     * A boxed Long, so null is possible at the Java level even though the field is marked
     * Required.
     */
    @Required
    public Long sampleInterval;

    @CustomQualifier("cn.com.nortevex.xmframework.wbem.validation.UnitsValidator")
    @Required
    public String units;

    /**
     * Holds a serialized comparison checked by its own validator rather than a BaselineComparison
     * object.
     */
    @CustomQualifier("cn.com.nortevex.xmframework.wbem.validation.MetricsDefBaselineComparisonValidator")
    public String baselineComparison;
    
    /**
     * omAble and alarmAble accept only 0 to 3, and both carry Readonly("0").
     */
    @Values({0,1,2,3})
    @Readonly("0")
    public Integer omAble;
    
    @Values({0,1,2,3})
    @Readonly("0")
    public Integer alarmAble;
}
