/*
 * Reads samples of one indication on one host between two times, capped at limit.
 */
package cn.com.nortevex.wbem.storage.kairosdb;

import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMSample;

import java.util.Date;

/**
 * 查询时序数据库指标明细数据
 *
 */
public interface MetricsReader {
  CIMSample[] read(CIMInstance host, CIMInstance indication, Date fromTime, Date toTime,
      int limit);

}
