/*
 * Declares submission of a named Pipeline, with or without a thread count.
 */
package cn.com.nortevex.wbem.streaming.pipeline;

public interface PipelineLauncher {

  public void submit(final String pipelineName, final Pipeline pipeline, int nThread);

  public void submit(final String pipelineName, final Pipeline pipeline);

}
