/*
 * Receiver passed to Source.open; takes tuples singly or as a list.
 */
package cn.com.nortevex.wbem.streaming.pipeline;

import java.util.List;

public interface SourceOutput {

  void write(List<Tuple> tuples);

  void write(Tuple tuple);

}
