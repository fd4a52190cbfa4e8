/*
 * Holds one baseline record for the cache and DAO layer, which is why it extends the serializable
 * BaseEntity. A record carries its status, period type, step, current threshold and threshold
 * direction, the baseline data as a string, and the managed object and metric it belongs to. It
 * also keeps the two percentage ranges used by the baseline and threshold algorithms. The
 * parameter constructor fills only the values needed to start building a baseline. The key,
 * status, data, start time and descriptive fields stay at their defaults until the setters are
 * called. dumpToString identifies a record by its key alone.
 */
package cn.com.nortevex.wbem.baseline.entity;

import cn.com.nortevex.wbem.cache.BaseEntity;

public class BaseLine extends BaseEntity {

    /**
     * Serialized instances carry this value, so changing it stops previously stored copies from
     * being read back.
     */
    private static final long serialVersionUID = 5162234523464674522L;

    // 基线状态，0：基线不准确；1：计算基线中；2：已计算基线；
    public static final int BASELINE_STATUS_UNNORMAL = 0;
    /**
     * A new object has status 0 because that is the int default, so it counts as
     * BASELINE_STATUS_UNNORMAL until something sets it explicitly.
     */
    public static final int BASELINE_STATUS_BULIDING = 1;
    public static final int BASELINE_STATUS_NORMAL = 2;

    // 基线类型，0：天；1：周；
    public static final int BASELINE_TYPE_DAY = 0;
    /**
     * The type field defaults to 0, so any record whose type is never set is treated as a daily
     * baseline.
     */
    public static final int BASELINE_TYPE_WEEK = 1;

    // 阈值类型，0：上阈值；1：下阈值；2：双阈值;
    public static final int THRESHOLD_TYPE_UP = 0;
    /**
     * The thresholdType field defaults to 0, so a record reads as having only an upper threshold
     * unless another type is assigned.
     */
    public static final int THRESHOLD_TYPE_DOWN = 1;
    public static final int THRESHOLD_TYPE_ALL = 2;

    // key值
    private String key;
    // 基线状态
    private int status;
    // 基线类型
    private int type;
    // 步长
    private int step;
    // 当前阈值
    private double threshold;
    // 阈值类型 0:上阈值 1:下阈值 2:双阈值
    private int thresholdType;
    // 基线数据
    private String data;
    // 基线数据创建开始时间
    private long startTime;
    // MO
    private String moPath;
    private String moType;
    private String moName;
    private String moCategory;
    private String moDomain;
    private String moIp;
    /**
     * MO定级
     */
    private String moGrade;

    private String modn;

    // 指标
    private String metricsPath;
    private String metricsName;
    private String metricsDesc;

    /**
     * 基线算法使用的取值范围
     */
    private double baseLinePer;

    /**
     * 阈值算法使用的取值范围
     */
    private double thresholdPer;

    /**
     * 指标单位
     */
    private String metricsUnit;

    /**
     * 指标值类型
     */
    private int metricsValueType;

    /**
     * Leaves every field at its Java default: status unnormal, type day, threshold type up, and
     * zero for step, threshold and both percentages.
     */
    public BaseLine() {
    }

    /**
     * 创建基线参数初始化
     */
    public BaseLine(String metricsPath, String moPath, int baseType,
                    int thresholdType, int step, double per, double thresholdPer) {
        // Only the creation parameters are set here; key, status, data and the descriptive object
        // and metric fields must be filled in afterwards through the setters.
        this.metricsPath = metricsPath;
        this.moPath = moPath;
        this.type = baseType;
        this.step = step;
        this.thresholdType = thresholdType;
        // The per argument becomes baseLinePer, the range used by the baseline algorithm, while
        // thresholdPer is stored separately for the threshold algorithm.
        this.baseLinePer = per;
        this.thresholdPer = thresholdPer;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public double getThreshold() {
        return threshold;
    }

    public void setThreshold(double threshold) {
        this.threshold = threshold;
    }

    public int getThresholdType() {
        return thresholdType;
    }

    public void setThresholdType(int thresholdType) {
        this.thresholdType = thresholdType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }


    public String getMoPath() {
        return moPath;
    }

    public void setMoPath(String moPath) {
        this.moPath = moPath;
    }

    public String getMoType() {
        return moType;
    }

    public void setMoType(String moType) {
        this.moType = moType;
    }

    public String getMoName() {
        return moName;
    }

    public void setMoName(String moName) {
        this.moName = moName;
    }

    public String getMoCategory() {
        return moCategory;
    }

    public void setMoCategory(String moCategory) {
        this.moCategory = moCategory;
    }


    public String getMoDomain() {
        return moDomain;
    }

    public void setMoDomain(String moDomain) {
        this.moDomain = moDomain;
    }

    public String getMoIp() {
        return moIp;
    }

    public void setMoIp(String moIp) {
        this.moIp = moIp;
    }

    public String getMoGrade() {
        return moGrade;
    }

    public void setMoGrade(String moGrade) {
        this.moGrade = moGrade;
    }

    public String getMetricsPath() {
        return metricsPath;
    }

    public void setMetricsPath(String metricsPath) {
        this.metricsPath = metricsPath;
    }

    public String getMetricsName() {
        return metricsName;
    }

    public void setMetricsName(String metricsName) {
        this.metricsName = metricsName;
    }

    public String getMetricsDesc() {
        return metricsDesc;
    }

    public void setMetricsDesc(String metricsDesc) {
        this.metricsDesc = metricsDesc;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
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

    public String getModn() {
        return modn;
    }

    public void setModn(String modn) {
        this.modn = modn;
    }

    public String getMetricsUnit() {
        return metricsUnit;
    }

    public void setMetricsUnit(String metricsUnit) {
        this.metricsUnit = metricsUnit;
    }

    public int getMetricsValueType() {
        return metricsValueType;
    }

    public void setMetricsValueType(int metricsValueType) {
        this.metricsValueType = metricsValueType;
    }

    @Override
    public String dumpToString() {
        return "key:" + key;
    }


}
