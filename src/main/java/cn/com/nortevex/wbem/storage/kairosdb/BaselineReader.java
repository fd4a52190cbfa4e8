package cn.com.nortevex.wbem.storage.kairosdb;

import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMSample;

/**
 * 查询 Baseline
 *
 */
public interface BaselineReader {
  /**
   * 读取某一天的 baseline
   *
   * @param host 主机
   * @param indication 指标
   * @return baseline 历史值
   */
  CIMSample[] readBaselineDay(CIMInstance host, CIMInstance indication);

  /**
   * 读取某一周的 baseline
   *
   * @param host 主机
   * @param indication 指标
   * @return baseline 历史值
   */
  CIMSample[] readBaselineWeek(CIMInstance host, CIMInstance indication);
}
