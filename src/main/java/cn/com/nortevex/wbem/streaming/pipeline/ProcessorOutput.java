/*
 * Given to a Processor through init; accepts single tuples or lists.
 */
package cn.com.nortevex.wbem.streaming.pipeline;

import java.util.List;

public interface ProcessorOutput {

  //  批量的tuple写入到下游
  void write(List<Tuple> tuples);

  //  写入到下游
  void write(Tuple tuple);
}
