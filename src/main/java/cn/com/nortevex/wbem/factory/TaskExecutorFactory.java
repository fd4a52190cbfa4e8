/*
 * Static helpers that build thread pools whose threads are named with a given prefix, a dash and a
 * counter starting at 1. The general pool reads zero for any sizing argument as a request for a
 * default. The scheduled pool requires an explicit positive size.
 */
package cn.com.nortevex.wbem.factory;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutorFactory {

    private static final int DEFAULT_QUEUE_CAPACITY = 500;
    private static final int DEFAULT_ALIVE_TIME = 60;

    public static ThreadPoolExecutor newThreadPoolExecutor(final String name, int corePoolSize, int maxPoolSize,
                                                           int keepAliveTime, int capacity) {
        // Negative sizes are rejected before the null-name check; zero is allowed here and means
        // the default.
        if(corePoolSize<0 || maxPoolSize<0) throw new IllegalArgumentException("core and max pool size should be greater then zero.");
        if(name ==null) throw new NullPointerException();

        // For example, on 4 processors a core of 0 becomes 9 and a max of 0 becomes 18. An
        // explicit max smaller than the derived core is passed to ThreadPoolExecutor, which
        // rejects it with IllegalArgumentException.
        int coreSize = corePoolSize==0? Runtime.getRuntime().availableProcessors()*2+1:corePoolSize;
        int maxSize = maxPoolSize==0? 2*coreSize:maxPoolSize;

        // Keep-alive is in seconds, 60 when 0 is given, and the queue is bounded at capacity or
        // 500. With a bounded queue, threads above core are created only once the queue is full,
        // and when queue and max are both full the default abort policy rejects the task.
        return new ThreadPoolExecutor(coreSize, maxSize, keepAliveTime==0 ? DEFAULT_ALIVE_TIME : keepAliveTime,
                    TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(capacity==0 ? DEFAULT_QUEUE_CAPACITY : capacity),
                    new ThreadFactory() {
                        // Each factory has its own counter, so every pool names its threads
                        // name-1, name-2 and so on independently.
                        private AtomicInteger counter = new AtomicInteger(1);
                        @Override
                        public Thread newThread(Runnable r) {
                            return new Thread(r, name+"-"+counter.getAndIncrement());
                        }
                    });
    }

    public static ScheduledExecutorService newScheduledExecutor(final String name, int poolSize){
        // Unlike the general pool, zero is not read as a default here and is rejected.
        if(poolSize<=0) throw new IllegalArgumentException("pool size should be greater then zero.");
        if(name == null) throw new NullPointerException();

        return Executors.newScheduledThreadPool(poolSize, new ThreadFactory() {
            private AtomicInteger counter = new AtomicInteger(1);
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, name+"-"+counter.getAndIncrement());
            }
        });
    }
}
