/*
 * Base class for queue consumers: it decodes each incoming message body, either as a plain string
 * or as an Event subclass named in a message header, and hands the result to the subclass's
 * onMassage. Subclasses call commitTask to pass events to the shared EventTaskExecutor, whose
 * workers run the IEventProcessor supplied here. setQueue must be called before commitTask,
 * because the queue name selects the worker buffer.
 */
package cn.com.nortevex.wbem.mqconsumer.api;

import cn.com.nortevex.wbem.mqconsumer.manager.EventTaskExecutor;
import cn.com.nortevex.wbem.util.JsonUtils;

import com.rabbitmq.client.AMQP;
import com.zanox.rabbiteasy.Message;
import com.zanox.rabbiteasy.consumer.MessageConsumer;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * <code>EventListener</code> 基于 RabbitEasy项目
 */
public abstract class EventListener extends MessageConsumer {

    private static final Logger logger = LoggerFactory.getLogger(EventListener.class);
    private String queue;
    private IEventProcessor eventProcessor;
    private int processorInstanceCount;
    /**
     * Process-wide singleton; all listeners feed the same executor, kept apart by queue name.
     */
    private EventTaskExecutor eventTaskExecutor = EventTaskExecutor.getInstance();
    private static final int DEFAULT_PROCESS_WORKER_INSTANCES = 1;

    public EventListener(IEventProcessor eventProcessor) {
        this(eventProcessor, DEFAULT_PROCESS_WORKER_INSTANCES);
    }

    /**
     * A count of zero is replaced by one when the listener is registered.
     */
    public EventListener (IEventProcessor eventProcessor, int processorInstanceCount) {
        this.eventProcessor = eventProcessor;
        this.processorInstanceCount = processorInstanceCount;
    }

    @Override
    public void handleMessage(Message message) {
        try {
            // The body is read as text first and stays a String unless the header names a valid
            // Event class.
            Object event = message.getBodyAs(String.class);

            logger.debug(String.format("#### Receive a message from %s  %s", queue, event));
            //将Json解析使用类 反解析回来, 如果类不存在，那么直接按照字符串方式处理
            Class<?> eventClazz = getEventClass(message.getBasicProperties());
            if (eventClazz != String.class) {
                event = JsonUtils.fromJson(message.getBodyAs(String.class), eventClazz);
            }
            onMassage(event);
        } catch (Throwable throwable) {
            logger.error(String.format("#### Handler message error %s", message.getBodyAs(String.class)), throwable);
        }
    }

    /**
     * Falls back to String when properties or headers are absent, the type header is blank, the
     * class cannot be found, or it does not extend Event.
     */
    private Class<?> getEventClass(AMQP.BasicProperties basicProperties) {
        if (basicProperties != null && basicProperties.getHeaders() != null) {
            Object eventType = basicProperties.getHeaders().get("__TypeId__");
            if (eventType == null || StringUtils.isBlank(eventType.toString()) || "java.lang.String".equals(eventType)) {
                return String.class;
            } else {
                try {
                    // Loads the class without running its static initialisers, so only the subtype
                    // check below runs before decoding.
                    Class<?> clazz = Class.forName(eventType.toString(), false, EventListener.class.getClassLoader());
                    if (Event.class.isAssignableFrom(clazz)) {
                        return clazz;
                    }
                    logger.error(String.format("#### %s is not an event type.", eventType));
                    return String.class;
                } catch (ClassNotFoundException e) {
                    logger.error(String.format("#### %s is not exist.", eventType),e);
                    return String.class;
                }
            }
        } else {
            return String.class;
        }
    }

    public abstract <T> void onMassage(T event);

    /**
     * Fails inside enqueueEvent if no worker buffer exists for this listener's queue;
     * registerListener creates that buffer.
     */
    protected <E extends Event> void commitTask(E e) {
        eventTaskExecutor.enqueueEvent(new EventWrapper(e, queue));
    }

    public void setQueue(String queue) {
        this.queue = queue;
    }

    public IEventProcessor getEventProcessor() {
        return eventProcessor;
    }

    public int getProcessorInstanceCount() {
        return processorInstanceCount;
    }

    /**
     * 将上游Event消息包装队列的一些信息 传递到路由map中，方便业务逻辑处理
     */
    public class EventWrapper{
        public Event event;
        public String queueName;

        public EventWrapper( Event event, String queueName) {
            this.event = event;
            this.queueName = queueName;
        }
    }
}
