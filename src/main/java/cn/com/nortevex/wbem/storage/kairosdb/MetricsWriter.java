package cn.com.nortevex.wbem.storage.kairosdb;

import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMSample;

/**
 * 写入时序数据库
 *
 */
public interface MetricsWriter {

  /**
   * 写入时序数据库
   *
   * @param indication 指标
   * @param host 主机
   * @param sample 样本
   */
  void write(CIMInstance host, CIMInstance indication, CIMSample sample);

  /**
   * 只删除 tag
   *
   * @param host host
   * @param tagNames tag 名称
   */
  void delete(CIMInstance host, String... tagNames);

}
