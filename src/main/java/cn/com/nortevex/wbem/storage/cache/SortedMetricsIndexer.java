/*
 * Declares key-based operations over CIMSample collections: create an index with a count and order
 * flag, sort samples into it, fetch, remove.
 */
package cn.com.nortevex.wbem.storage.cache;

import cn.com.nortevex.wbem.cim.CIMSample;

import java.util.Collection;

public interface SortedMetricsIndexer {

  Collection<CIMSample> findIndex(String key, int num);

  void sort(String key, CIMSample sample, String property);

  void createIndex(String key, int num, boolean asc);

  public void removeIndex(String key);

}
