/*
 * Pipeline node that receives a ProcessorOutput in init and handles tuples.
 */
package cn.com.nortevex.wbem.streaming.pipeline;

public interface Processor {

  public void init(ProcessorOutput output);

  public void process(Tuple tuple);
}
