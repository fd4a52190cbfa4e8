/*
 * Entry node of a Pipeline: opened with a SourceOutput, polled through nextTuple, closed.
 */
package cn.com.nortevex.wbem.streaming.pipeline;

public interface Source {

  public void open(SourceOutput output);

  /**
   * 关闭数据源
   */
  public void close();

  // 可能会产出多个tuple
  public void nextTuple();

}
