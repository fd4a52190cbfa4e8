/*
 * Contract for running batch operations against an outer handle, yielding a BatchResult.
 */
package cn.com.nortevex.wbem.client.batch;

import cn.com.nortevex.wbem.cim.CIMException;

public interface BatchHandle {
  public BatchResult performBatchOperations(BatchHandle outer) throws CIMException;
}
