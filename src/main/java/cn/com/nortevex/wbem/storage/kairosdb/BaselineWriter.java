package cn.com.nortevex.wbem.storage.kairosdb;

import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMSample;

/**
 *
 * 写入 Baseline
 *
 */
public interface BaselineWriter {

  /**
   * 写入某一天的 baseline
   *
   * @param indication 指标
   * @param samples 指标样本的集合
   * @param host 主机
   */
  void writeBaselineDay(CIMInstance host, CIMInstance indication, CIMSample[] samples);

  /**
   * 写入一周的 baseline
   *
   * @param indication 指标
   * @param samples 指标样本的集合
   * @param host 主机
   */
  void writeBaselineWeek(CIMInstance host, CIMInstance indication, CIMSample[] samples);

  /**
   * 删除一天的 baseline 数据
   *
   * @param indication 指标
   * @param host 主机
   */
  void deleteBaselineDay(CIMInstance host, CIMInstance indication);

  /**
   * 删除一周的 baseline 数据
   *
   * @param indication 指标
   * @param host 主机
   */
  void deleteBaselineWeek(CIMInstance host, CIMInstance indication);

}
