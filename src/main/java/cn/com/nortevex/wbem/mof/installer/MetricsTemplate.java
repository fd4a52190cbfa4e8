/*
 * Base for declaring metric definitions in code. A subclass implements add and calls the metric
 * helpers there; each call builds one MetricsDefinition instance and appends it to this template's
 * list at once. Construction triggers add, so a template is fully populated as soon as it exists,
 * and CIMMetricsInstaller later writes getAdded to the CIMOM. The type argument names the
 * monitored class, whose simple name becomes the mo property of every metric. Units, parameters
 * and baseline comparison are stored on the instance as JSON strings.
 */
package cn.com.nortevex.wbem.mof.installer;

import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMValue;
import cn.com.nortevex.wbem.model.comparison.BaselineComparison;
import cn.com.nortevex.wbem.model.comparison.BaselineComparisonOffset;
import cn.com.nortevex.wbem.model.metrics.MetricsDefinition;
import cn.com.nortevex.wbem.model.metrics.MetricsParameter;
import cn.com.nortevex.wbem.model.metrics.MetricsUnit;
import cn.com.nortevex.wbem.mof.annotation.CIMClassParser;
import cn.com.nortevex.wbem.util.JsonUtils;

import java.lang.reflect.ParameterizedType;
import java.util.Collection;
import java.util.LinkedList;

/**
 * 告警指标模板
 * <p>
 * 告警指标由名称、数据类型、监控对象ClassName、Provider、PDM标识、PDM字段、参数、指标类型、单位、描述、允许运维规则、允许触发告警、基线比较、采样间隔等几部分组成。
 * 需要通过该类的子类将告警指标定义，再通过安装器安装到CIMOM
 */
public abstract class MetricsTemplate<MOClass> {

    /**
     * 指标定义类描述
     */
    private static CIMClass METRICS_CLASS = CIMClassParser.newInstance().parse(MetricsDefinition.class);

    /**
     * 将要增加的告警指标列表
     */
    private Collection<CIMInstance> addMetrics = new LinkedList<>();

    /**
     * add runs from this constructor after this class's field initializers, so addMetrics and
     * defaultBaselineComparison are ready. It runs before any subclass field initializer or
     * constructor body, so an add implementation that reads subclass instance fields sees their
     * default values.
     */
    public MetricsTemplate() {
        add();
    }

    /**
     * Returns the live list rather than a copy, so callers see metrics appended later.
     */
    public Collection<CIMInstance> getAdded() {
        return addMetrics;
    }

    /**
     * 需要在子类中实现，调用metric方法定义告警指标
     */
    public abstract void add();

    /**
     * 创建告警指标基础对象
     * @param name
     * @param type
     * @param provider
     * @param metricsType
     * @param description
     * @param sampleInterval
     * @return
     */
    protected final Metric metric(String name, String type, String provider, String metricsType, String description, Integer sampleInterval) {
        // Discarding the returned Metric still queues the definition, since the Metric constructor
        // registers it.
        return new Metric(name, type, provider, metricsType, description, sampleInterval);
    }

    /**
     * 创建告警指标基础对象{带参数}
     * @param name
     * @param type
     * @param provider
     * @param metricsType
     * @param description
     * @param sampleInterval
     * @param params
     * @return
     */
    protected final Metric metric(String name, String type, String provider, String metricsType, String description, Integer sampleInterval, MetricsParameter... params) {
        return new Metric(name, type, provider, metricsType, description, sampleInterval).addParams(params);
    }

    /**
     * 创建告警指标基础对象{带参数、单位}
     * @param name
     * @param type
     * @param provider
     * @param metricsType
     * @param description
     * @param sampleInterval
     * @param units
     * @param params
     * @return
     */
    protected final Metric metric(String name, String type, String provider, String metricsType, String description, Integer sampleInterval,
                                  MetricsUnit[] units, MetricsParameter... params) {
        // The units array is handed to addUnits as its varargs array; the order of the chained
        // steps does not matter because each writes a different property.
        return new Metric(name, type, provider, metricsType, description, sampleInterval).addParams(params).addUnits(units);
    }

    /**
     * 创建告警指标基础对象{带参数、PDM：标识、字段}
     * @param name
     * @param type
     * @param provider
     * @param metricsType
     * @param description
     * @param sampleInterval
     * @param pdmIndicator
     * @param pdmField
     * @param params
     * @return
     */
    protected final Metric metric(String name, String type, String provider, String metricsType, String description, Integer sampleInterval,
                                  String pdmIndicator, String pdmField, MetricsParameter... params) {
        // addPDM is called unconditionally, so both PDM properties are written with whatever
        // values are passed.
        return new Metric(name, type, provider, metricsType, description, sampleInterval).addParams(params).addPDM(pdmIndicator, pdmField);
    }

    /**
     * 创建告警指标基础对象{带参数、PDM：标识、字段、单位}
     * @param name
     * @param type
     * @param provider
     * @param metricsType
     * @param description
     * @param sampleInterval
     * @param units
     * @param pdmIndicator
     * @param pdmField
     * @param params
     * @return
     */
    protected final Metric metric(String name, String type, String provider, String metricsType, String description, Integer sampleInterval, MetricsUnit[] units, String pdmIndicator,
                                  String pdmField, MetricsParameter... params) {
        return new Metric(name, type, provider, metricsType, description, sampleInterval).addParams(params).addPDM(pdmIndicator, pdmField).addUnits(units);
    }

    /**
     * 创建告警指标参数
     * @param name
     * @param type
     * @return
     */
    protected final MetricsParameter parameter(String name, String type) {
        MetricsParameter parameter = new MetricsParameter();
        parameter.setName(name);
        parameter.setType(type);
        return parameter;
    }

    /**
     * 创建告警指标单位对象
     * @param key
     * @param name
     * @param rate
     * @param isBaseUnit
     * @return
     */
    protected final MetricsUnit unit(String key, String name, double rate, boolean isBaseUnit) {
        MetricsUnit unit = new MetricsUnit();
        unit.setKey(key);
        unit.setName(name);
        unit.setRate(rate);
        unit.setBaseUnit(isBaseUnit);
        return unit;
    }

    /**
     * 创建告警指标基础单位
     * @param unit
     * @return
     */
    protected final MetricsUnit unitBase(MetricsUnit unit) {
        return new MetricsUnit(unit, true);
    }

    /**
     * 创建告警指标基线比较偏移对象
     * @param type
     * @param value
     * @return
     */
    protected final BaselineComparisonOffset offset(int type, double value) {
        BaselineComparisonOffset offset = new BaselineComparisonOffset();
        offset.setType(type);
        offset.setValue(value);
        return offset;
    }

    /**
     * 创建告警指标基线比较对象
     * @param type
     * @param positive
     * @param negative
     * @return
     */
    protected final BaselineComparison baselineComparison(int type, BaselineComparisonOffset positive, BaselineComparisonOffset negative) {
        BaselineComparison baselineComparison = new BaselineComparison();
        baselineComparison.setType(type);
        baselineComparison.setPositive(positive);
        baselineComparison.setNegative(negative);
        return baselineComparison;
    }

    /**
     * 默认的基线比较 - 正向偏移 50，无负向偏移， 可以调用{@link Metric#addBaselineComparison(BaselineComparison)}修改基线比较
     */
    private BaselineComparison defaultBaselineComparison = baselineComparison(BaselineComparison.POSITIVE_OFFSET, offset(1, 50), null);

    /**
     * 告警指标
     */
    public class Metric {
        private CIMInstance instance;

        /**
         * Each Metric wraps a fresh instance of the shared parsed class and fills in defaults:
         * units MetricsUnit.NONE, omAble and alarmAble RuleAble.TRUE (value 0), and the template's
         * default baseline comparison. Later add and set calls overwrite these.
         */
        Metric(String name, String type, String provider, String metricsType, String description, Integer sampleInterval) {
            CIMInstance metricsDef = METRICS_CLASS.newInstance();
            // getMoClassName is evaluated for each metric by reflecting on the enclosing
            // template's runtime class.
            metricsDef.setProperty("mo", new CIMValue(getMoClassName()));
            metricsDef.setProperty("name", new CIMValue(name));
            metricsDef.setProperty("dataType", new CIMValue(type));
            metricsDef.setProperty("provider", new CIMValue(provider));
            metricsDef.setProperty("metricsType", new CIMValue(metricsType));
            metricsDef.setProperty("description", new CIMValue(description));
            metricsDef.setProperty("sampleInterval", new CIMValue(sampleInterval));
            metricsDef.setProperty("units", JsonUtils.toJson(MetricsUnit.NONE));
            metricsDef.setProperty("omAble", RuleAble.TRUE.getValue());
            metricsDef.setProperty("alarmAble", RuleAble.TRUE.getValue());
            metricsDef.setProperty("baselineComparison", JsonUtils.toJson(defaultBaselineComparison));
            this.instance = metricsDef;
            // Registering here, inside the constructor, is what puts every metric into getAdded;
            // the chained calls that follow change the instance already queued.
            addMetrics.add(instance);
        }

        public Metric addParams(MetricsParameter... params) {
            // With no params, the parameters property is not set at all rather than set to an
            // empty JSON array.
            if (params.length > 0) {
                instance.setProperty("parameters", JsonUtils.toJson(params));
            }
            return this;
        }
        /**
         * 添加PDM标记
         */
        public Metric addPDM(String pdmIndicator, String pdmField) {
            instance.setProperty("pdmIndicator", new CIMValue(pdmIndicator));
            instance.setProperty("pdmField", new CIMValue(pdmField));
            return this;
        }

        public Metric addUnits(MetricsUnit... units) {
            // An empty call keeps the current units value, which is MetricsUnit.NONE unless
            // replaced earlier.
            if (units.length > 0) {
                instance.setProperty("units", JsonUtils.toJson(units));
            }
            return this;
        }

        public Metric addBaselineComparison(BaselineComparison baselineComparison) {
            // Replaces the default comparison; the object is serialized at call time, so later
            // changes to it do not reach the instance.
            instance.setProperty("baselineComparison", JsonUtils.toJson(baselineComparison));
            return this;
        }

        public Metric setOmAble(RuleAble omAble) {
            // Stores the enum's int value, not the constant or its ordinal.
            instance.setProperty("omAble", omAble.getValue());
            return this;
        }

        public Metric setAlarmAble(RuleAble alarmAble) {
            instance.setProperty("alarmAble", alarmAble.getValue());
            return this;
        }
    }

    public String getMoClassName() {
        // The runtime class's direct superclass must be written with a concrete class argument.
        // For a subclass declared as extends MetricsTemplate<Host>, the first type argument is
        // Host and the result is "Host". A direct superclass written without a type argument, or
        // an argument that is a type variable, fails the casts with ClassCastException. Because
        // add runs during construction, that exception surfaces while the template is being
        // created.
        ParameterizedType paramType = (ParameterizedType) getClass().getGenericSuperclass();
        return ((Class)(paramType.getActualTypeArguments()[0])).getSimpleName();
    }

    /**
     * The stored numbers do not follow declaration order (TRUE 0, SYSTEM_RULE_ONLY 2,
     * CUSTOM_RULE_ONLY 3, FALSE 1), so getValue, not ordinal(), is what gets persisted and
     * compared.
     */
    public enum RuleAble {
        /**
         * 允许系统规则和自定义规则
         */
        TRUE(0),
        SYSTEM_RULE_ONLY(2),
        CUSTOM_RULE_ONLY(3),
        /**
         * 不允许
         */
        FALSE(1);
        private int value;

        RuleAble(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
