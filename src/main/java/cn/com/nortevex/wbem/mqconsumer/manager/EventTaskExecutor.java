/*
 * Runs event processing off the message consumer threads: each queue name gets its own unbounded
 * in-memory buffer and a fixed set of daemon worker threads that take events from it and call one
 * IEventProcessor. initWorker must run for a queue before enqueueEvent is used with that name;
 * later initWorker calls for the same queue are ignored.
 */
package cn.com.nortevex.wbem.mqconsumer.manager;

import cn.com.nortevex.wbem.mqconsumer.api.Event;
import cn.com.nortevex.wbem.mqconsumer.api.EventListener;
import cn.com.nortevex.wbem.mqconsumer.api.IEventProcessor;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventTaskExecutor {

    private static final Logger                      logger             = LoggerFactory.getLogger(EventTaskExecutor.class);

    private static final String THREAD_NAME_PREFIX = "event-process-worker_";

    /**
     * Volatile so the double-checked lazy creation in getInstance publishes a fully built
     * instance.
     */
    private static volatile EventTaskExecutor executor;

    private Map<String, BlockingQueue<Event>> buffer = new ConcurrentHashMap<String, BlockingQueue<Event>>();

    public static EventTaskExecutor getInstance () {
        if (executor == null) {
            synchronized (EventTaskExecutor.class) {
                if (executor == null) {
                    executor = new EventTaskExecutor();
                }
            }
        }
        return executor;
    }

    /**
     *
     * @param instances 处理线程数
     */
    public synchronized void initWorker(String queue, IEventProcessor processor, int instances) {
        // The method is synchronized, so two registrations of one queue cannot both create a
        // buffer and start workers.
        BlockingQueue<Event> eventQueue = buffer.get(queue);
        if (eventQueue != null) {
            logger.info(String.format("queue and process worker is init already, queue : %s", queue));
            return;
        }
        eventQueue = new LinkedBlockingQueue<Event>();
        buffer.put(queue, eventQueue);
        // Example: queue orders with 2 instances starts threads event-process-worker_orders_1 and
        // _2, both draining one buffer, so events can finish out of arrival order.
        for (int i = 1; i <= instances; i ++) {
            Thread t = new Thread(new ProcessWorker(queue, eventQueue, processor), THREAD_NAME_PREFIX + queue + "_" + i);
            // Daemon threads do not keep the JVM alive once other threads end.
            t.setDaemon(true);
            t.start();
        }
        logger.info(String.format("Start %s process worker thread ok, queue : %s", instances, queue));
    }

    public void enqueueEvent (EventListener.EventWrapper wrapper) {
        BlockingQueue<Event> targetQueue = buffer.get(wrapper.queueName);
        if (targetQueue == null) {
            throw new RuntimeException(String.format("%s not init queue ", wrapper.queueName));
        }
        // The buffer has no capacity bound, so offer adds the event without blocking.
        targetQueue.offer(wrapper.event);
    }

    private final class ProcessWorker implements Runnable {

        private String queueName;
        private IEventProcessor processor;
        private BlockingQueue<Event> eventBuf;

        ProcessWorker (String queueName, BlockingQueue<Event> eventBuf, IEventProcessor processor) {
            this.queueName = queueName;
            this.eventBuf = eventBuf;
            this.processor = processor;
        }

        @Override
        public void run() {
            for (;;) {
                Event event = null;
                try {
                    // take blocks until an event arrives and never returns null.
                    if((event = eventBuf.take()) != null)
                        processor.doProcess(event);
                } catch (Throwable throwable) {
                    // Any Throwable is logged and the loop continues, so one bad event does not
                    // stop the worker.
                    logger.error(String.format("process event error {%s} {%s}", queueName, event), throwable);
                }
            }
        }
    }
}
