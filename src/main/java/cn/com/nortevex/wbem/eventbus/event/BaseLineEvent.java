/*
 * Mutable event payload that describes a baseline to create or delete for a metric of a managed
 * object under a rule. The int constants are the codes for the baseline period, the threshold
 * direction and the action. The fields are plain ints, so nothing checks that a value is one of
 * those codes. The six-argument constructor fills only the paths, step, period and action. The
 * key, metrics path, threshold type and both coefficients keep their Java defaults (null, 0, 0.0)
 * until their setters run.
 */
package cn.com.nortevex.wbem.eventbus.event;

public class BaseLineEvent {
    /**
     * Codes for the type field, the baseline period.
     */
    public static final int BASELINE_TYPE_DAY = 0;
    public static final int BASELINE_TYPE_WEEK = 1;

    /**
     * Codes for thresholdType; an unset field holds 0, which equals THRESHOLD_TYPE_UP, so an event
     * built without setThresholdType reads as an upper-limit threshold.
     */
    public static final int THRESHOLD_TYPE_UP = 0;
    public static final int THRESHOLD_TYPE_DOWN = 1;
    public static final int THRESHOLD_TYPE_ALL = 2;

    //基线处理类型
    public static final int DO_TYPE_NEW = 0;
    /**
     * Codes for doType; an unset doType holds 0, which reads as DO_TYPE_NEW.
     */
    public static final int DO_TYPE_DEL = 1;

    //基线处理类型，新增，删除
    private int doType;

    //唯一关键字
    private String baseLineKey;

    //规则实例路径
    private String rulePath;

    //性能实例路径
    private String moPath;

    //性能指标实例路径
    private String metricsPath;

    //基线类型：0 天基线 1 周基线
    private int type;

    //阈值类型 0 上限 1 下限 2 上下限
    private int thresholdType;

    private long step;

    //基线上限的敏感系数
    private double baseLinePer;

    //基线判断阈值
    private double thresholdPer;

    //临时字段 用于创建基线instance所需property信息
    private String metricsDefPath;


    /**
     * Leaves every field at its Java default so that callers can fill the event through setters.
     */
    public BaseLineEvent(){

    }

    /**
     * The argument order differs from the field order: moPath, rulePath, step, metricsDefPath,
     * type, doType. Swapping the two trailing ints still compiles and would store the period as
     * the action.
     */
    public BaseLineEvent(String moPath, String rulePath, long step, String metricsDefPath, int type, int doType){
        this.moPath = moPath;
        this.rulePath = rulePath;
        this.metricsDefPath = metricsDefPath;
        this.type = type;
        this.step = step;
        this.doType = doType;
    }

    public int getDoType() {
        return doType;
    }

    public void setDoType(int doType) {
        this.doType = doType;
    }

    public String getBaseLineKey() {
        return baseLineKey;
    }

    public void setBaseLineKey(String baseLineKey) {
        this.baseLineKey = baseLineKey;
    }

    public String getRulePath() {
        return rulePath;
    }

    public void setRulePath(String rulePath) {
        this.rulePath = rulePath;
    }

    public String getMoPath() {
        return moPath;
    }

    public void setMoPath(String moPath) {
        this.moPath = moPath;
    }

    public String getMetricsPath() {
        return metricsPath;
    }

    public void setMetricsPath(String metricsPath) {
        this.metricsPath = metricsPath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getThresholdType() {
        return thresholdType;
    }

    public void setThresholdType(int thresholdType) {
        this.thresholdType = thresholdType;
    }

    public long getStep() {
        return step;
    }

    public void setStep(long step) {
        this.step = step;
    }

    public double getBaseLinePer() {
        return baseLinePer;
    }

    public void setBaseLinePer(double baseLinePer) {
        this.baseLinePer = baseLinePer;
    }

    public double getThresholdPer() {
        return thresholdPer;
    }

    public void setThresholdPer(double thresholdPer) {
        this.thresholdPer = thresholdPer;
    }

    public String getMetricsDefPath() {
        return metricsDefPath;
    }

    public void setMetricsDefPath(String metricsDefPath) {
        this.metricsDefPath = metricsDefPath;
    }
}
