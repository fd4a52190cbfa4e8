package cn.com.nortevex.wbem.storage;

import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMObjectPath;
import cn.com.nortevex.wbem.cim.CIMSample;

import java.io.IOException;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

/** 归档 */

@Deprecated
public interface Archiver {

  /**
   * 清空历史数据
   * @param indicationPath 指标路径
   */
  void clear(CIMObjectPath indicationPath) throws IOException;

  /**
   * 写数据
   * @param indication 指标
   * @param sample 样本
   * @param time 时间
   */
  void write(CIMInstance indication, CIMSample sample, long time) throws IOException;

  /**
   * @param indicationPath 指标路径
   * @param step 5分钟、30分钟等
   * @param begin 开始时间
   * @param end 结束时间
   * @return 数据集合
   */
  Collection<CIMSample> fetch(CIMObjectPath indicationPath, Step step, Date begin, Date end) throws IOException;

  /**
   * @param indicationPaths 同时抓取多个指标
   * @param step step
   * @param begin begin
   * @param end end
   * @return 数据集合
   * @throws IOException io异常
   */
  Map<String, Collection<CIMSample>> fetch(CIMObjectPath[] indicationPaths, Step step, Date begin, Date end) throws IOException;

}
