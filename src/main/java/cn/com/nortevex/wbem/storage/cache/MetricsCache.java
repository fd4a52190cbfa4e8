package cn.com.nortevex.wbem.storage.cache;

import cn.com.nortevex.wbem.cim.CIMObjectPath;
import cn.com.nortevex.wbem.cim.CIMSample;

import java.util.Collection;
import java.util.Map;

/**
 * Keyed by indication object path. One findBy queries by an indexed property's values, the other
 * by a host path plus indication IDs.
 */
public interface MetricsCache {

  /**
   * 缓存指标
   *
   * @param indicationPath 指标的object path
   * @param sample         指标样本
   */
  void put(CIMObjectPath indicationPath, CIMSample sample);

  /**
   * 删除缓存的指标
   *
   * @param indicationPath 指标的object path
   */
  void remove(CIMObjectPath indicationPath);

  /**
   * 获取指标
   *
   * @param indicationPath 指标的object path
   * @return 指标样本
   */
  CIMSample get(CIMObjectPath indicationPath);

  /**
   * 缓存查询
   *
   * @param propertyName 定义索引的key
   * @param values       查询的属性值
   * @return Map<CIMObjectPath, CIMSample>集合，path:样本指标
   */
  Map<CIMObjectPath, CIMSample> findBy(String propertyName, Collection<String> values);

  /**
   * 缓存查询
   *
   * @param hostPath      查询的主机路径
   * @param indicationIds 查询的指标ID集合
   * @return 指标样本集合
   */
  public Collection<CIMSample> findBy(CIMObjectPath hostPath, Collection<String> indicationIds);

}
