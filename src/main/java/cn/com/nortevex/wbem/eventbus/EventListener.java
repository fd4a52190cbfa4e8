/*
 * Callback contract that takes one event payload of type T.
 */
package cn.com.nortevex.wbem.eventbus;

public interface EventListener<T>{
    void handleEvent(T object);
}
