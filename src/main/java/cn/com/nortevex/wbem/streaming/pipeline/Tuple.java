/*
 * Mutable record passed along a pipeline: a stream id, a source id and a map of arbitrary keys to
 * values. put returns the tuple so calls can chain.
 */
package cn.com.nortevex.wbem.streaming.pipeline;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Tuple {

  private String streamId;
  private String sourceId;

  private Map<Object, Object> dataMap = new HashMap<>(1);

  public Map<Object, Object> getDataMap() {
    // Callers get a read-only view that still reflects later put calls.
    return Collections.unmodifiableMap(dataMap);
  }

  public Tuple put(Object key, Object value) {
    this.dataMap.put(key, value);
    return this;
  }

  public <T> T get(Object key) {
    // Unchecked cast: a wrong type fails with ClassCastException where the caller uses it, and a
    // missing key gives null.
    return (T) dataMap.get(key);
  }

  public String getSourceId() {
    return sourceId;
  }

  public void setSourceId(String sourceId) {
    this.sourceId = sourceId;
  }

  public void setStreamId(String streamId) {
    this.streamId = streamId;
  }

  public String getStreamId(){ return streamId;}

}
