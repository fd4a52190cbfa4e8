package cn.com.nortevex.wbem.client.batch;

/**
 * The result of a batch of operations.
 */
public interface BatchResult {
}
