/*
 * Registration point that binds a queue to an exchange and attaches a listener to it.
 */
package cn.com.nortevex.wbem.mqconsumer.api;

public interface ListenerContainer {

    /**
     * 注册消息队列的监听
     */
    public <T extends EventListener> void registerListener(String queuesName, String rootingKey, String exchange, final T listener);
}
