/*
 * Holds one metrics parameter's name and type as plain strings, and builds an array of them from a
 * JSON array through JsonUtils.
 */
package cn.com.nortevex.wbem.model.metrics;

import cn.com.nortevex.wbem.util.JsonUtils;

/**
 * Metrics参数: 名称与数据类型
 */
public final class MetricsParameter {
  private String name;
  private String type;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  /**
   * 将JSON数组转为对象数组
   */
  public static MetricsParameter[] parseJsonArray(String json) {
    // Any parse failure surfaces as the CIMException that JsonUtils.fromJson throws, not as a
    // checked IOException.
    return JsonUtils.fromJson(json, MetricsParameter[].class);
  }
}
