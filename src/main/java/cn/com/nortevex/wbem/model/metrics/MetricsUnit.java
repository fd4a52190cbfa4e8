/*
 * Describes a display unit with a conversion rate and a base-unit flag, and parses a
 * "||"-separated string into unit arrays. The static constants give rates within each family
 * relative to one unit: KB-based sizes (MB = 1024, GB = 1024 × 1024 = 1048576, byte = 1/1024) and
 * second-based times (minute = 60, millisecond = 1/1000).
 */
package cn.com.nortevex.wbem.model.metrics;

import java.util.ArrayList;
import java.util.List;

/**
 * Metrics单位
 */
public final class MetricsUnit {

  /**
   * 对应MetricsDefinition的units字段值,唯一键
   */
  private String key;

  /**
   * 显示的单位名称
   */
  private String name;

  /**
   * 单位换算比率
   */
  private double rate;

  /**
   * 基准单位
   */
  private boolean baseUnit;

  public MetricsUnit() {
    super();
  }

  /**
   * Leaves key null; parseJsonArray builds units through this constructor.
   */
  public MetricsUnit(String name, double rate, boolean baseUnit) {
    this.name = name;
    this.rate = rate;
    this.baseUnit = baseUnit;
  }

  public MetricsUnit(String key, String name, double rate, boolean baseUnit) {
    this.key = key;
    this.name = name;
    this.rate = rate;
    this.baseUnit = baseUnit;
  }

  /**
   * Copies key, name and rate from unit but takes baseUnit from the argument. For example, new
   * MetricsUnit(MB, true) gives an MB unit flagged as base.
   */
  public MetricsUnit(MetricsUnit unit, boolean baseUnit) {
    this.key = unit.getKey();
    this.name = unit.getName();
    this.rate = unit.getRate();
    this.baseUnit = baseUnit;
  }

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public double getRate() {
    return rate;
  }

  public void setRate(double rate) {
    this.rate = rate;
  }

  public boolean isBaseUnit() {
    return baseUnit;
  }

  public void setBaseUnit(boolean baseUnit) {
    this.baseUnit = baseUnit;
  }

  /**
   * 将字符串转为对象数组
   * 
   * @param json
   *          以"||"分隔的单位字符串
   * @return MetricsUnit数组
   */
  public static MetricsUnit[] parseJsonArray(String json) {

    // A null json throws here. Each segment needs three ";"-separated fields, each with "=", and
    // only the text after the first "=" is read. So "n=MB;r=1024;b=false||n=KB;r=1;b=true" gives
    // MB at 1024 and KB at 1 as base.
    String[] arrays = json.split("\\|\\|");
    // "".split returns one empty element, not zero, so the isEmpty test is what turns an empty
    // input into an empty array.
    if (arrays.length == 0 || json.isEmpty()) {
      return new MetricsUnit[] {};
    }

    List<MetricsUnit> list = new ArrayList<MetricsUnit>();
    for (String units : arrays) {
      // Fewer than three fields or a field without "=" throws ArrayIndexOutOfBoundsException. A
      // malformed rate throws NumberFormatException.
      String[] unit = units.split(";");
      list.add(new MetricsUnit(unit[0].split("=")[1], Double.parseDouble(unit[1].split("=")[1]),
          Boolean.parseBoolean(unit[2].split("=")[1])));
    }

    return list.toArray(new MetricsUnit[list.size()]);
  }

  // 无单位
  public static MetricsUnit[] NONE = { new MetricsUnit("none", "", 1.00, true) };

  // 百分比
  public static MetricsUnit[] PERCENT = { new MetricsUnit("percent", "%", 1.00, true) };

  // KB
  public static MetricsUnit KB = new MetricsUnit("kb", "KB", 1.00, false);

  // MB
  public static MetricsUnit MB = new MetricsUnit("mb", "MB", 1024.00, false);

  // GB
  public static MetricsUnit GB = new MetricsUnit("gb", "GB", 1048576.00, false);

  // Byte
  public static MetricsUnit BYTE = new MetricsUnit("byte", "byte", 1 / 1024.00, false);

  // KB/s
  public static MetricsUnit KBS = new MetricsUnit("kbs", "Kb/s", 1.00, false);

  // MB/s
  public static MetricsUnit MBS = new MetricsUnit("mbs", "Mb/s", 1024.00, false);
  
  // 秒
  public static MetricsUnit SECOND = new MetricsUnit("second", "second", 1.00, false);
  
  // 分钟
  public static MetricsUnit MINUTE = new MetricsUnit("minute", "minute", 60.00, false);
  
  // 毫秒
  public static MetricsUnit MILLISECOND = new MetricsUnit("millisecond", "ms", 1 / 1000.00, false);
}
