/*
 * Collects sources and processors under ids that must be unique across both kinds, and records
 * each processor as a successor of the id given as prev. toPipeline then hands the three maps to a
 * new Pipeline and starts over with empty ones.
 */
package cn.com.nortevex.wbem.streaming.pipeline;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PipelineBuilder {

  private Map<String, Source> sources = new HashMap<>(1);
  private Map<String, Processor> processors = new HashMap<>(1);
  private Map<String, Set<String>> routeTable = new HashMap<>(1);

  public void setSource(String id, Source source) {
    validateId(id);
    this.sources.put(id, source);
  }

  // prev 是上一个节点的 id
  public void setProcessor(String id, Processor processor, String prev) {
    validateId(id);
    this.processors.put(id, processor);
    // prev is not checked, so a route may name an id that is registered later or never. Several
    // processors may share one prev.
    putRouteTable(prev, id);
  }

  private void validateId(String id) {
    if (this.sources.containsKey(id)) {
      throw new RuntimeException("Duplicated id in source");
    }
    if (this.processors.containsKey(id)) {
      throw new RuntimeException("Duplicated id in source");
    }
  }

  private void putRouteTable(String prev, String id) {
    Set<String> nextHop = routeTable.get(prev);
    if (nextHop == null) {
      nextHop = new HashSet<>(1);
      routeTable.put(prev, nextHop);
    }
    nextHop.add(id);
  }

  public Pipeline toPipeline() {
    try {
      return new Pipeline(sources, processors, routeTable);
    } finally {
      // The finally block gives the builder fresh maps after the Pipeline takes the old ones, so
      // later builder calls cannot change a Pipeline already built.
      clear();
    }
  }

  private void clear() {
    this.sources = new HashMap<>(1);
    this.processors = new HashMap<>(1);
    this.routeTable = new HashMap<>(1);
  }

}
