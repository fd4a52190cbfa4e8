/*
 * Contract for registering typed event listeners and posting any event object.
 */
package cn.com.nortevex.wbem.eventbus;

public interface EventBusService {
    public void register(EventListener<?> listener);
    public void post(final Object event);
}
