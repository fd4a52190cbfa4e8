/*
 * Callback that both task managers invoke for each item they run.
 */
package cn.com.nortevex.wbem.streaming;

public interface TaskHandler<T> {
  <T> void process(T action);
}
