/*
 * Holds a built pipeline: sources by id, processors by id, and a route table that maps each node
 * id to the ids of the processors that follow it.
 */
package cn.com.nortevex.wbem.streaming.pipeline;

import java.util.Map;
import java.util.Set;

public class Pipeline {

  private final Map<String, Source> sources;
  private final Map<String, Processor> processors;
  private final Map<String, Set<String>> routeTable;

  Pipeline(Map<String, Source> sources, Map<String, Processor> processors,
      Map<String, Set<String>> routeTable) {
    this.sources = sources;
    this.processors = processors;
    this.routeTable = routeTable;
  }

  public Iterable<Map.Entry<String, Source>> getSources() {
    return sources.entrySet();
  }

  /**
   * Returns null for an id that has no downstream processors.
   */
  public Set<String> findNext(String sourceId) {
    return routeTable.get(sourceId);
  }

  public Processor getProcessor(String hop) {
    return processors.get(hop);
  }

}
