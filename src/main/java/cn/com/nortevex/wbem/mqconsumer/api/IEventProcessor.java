/*
 * Callback run on executor worker threads for each event taken from a queue.
 */
package cn.com.nortevex.wbem.mqconsumer.api;

public interface IEventProcessor {

    /**
     * 处理事件的接口
     */
    <T extends Event> void doProcess(T event);
}
