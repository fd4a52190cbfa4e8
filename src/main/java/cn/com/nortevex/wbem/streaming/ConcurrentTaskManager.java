/*
 * Runs items of type T through one shared TaskHandler on a ThreadPoolExecutor whose work queue is
 * the bounded queue held here. Callers set the handler, call start, then offerTask. offerTask
 * wraps each item and retries every 3 seconds while the pool rejects it, and each task that
 * finishes wakes those waiting callers through a shared lock. stop marks the manager stopped and
 * shuts the pool down; after that, offerTask returns null and counts a discard.
 */
package cn.com.nortevex.wbem.streaming;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * 采用多线程处理一个任务队列，任务按 LinkedBlockingQueue 的顺序提交；
 * ThreadPool 会提前启动一个核心线程，等待第一次提交任务；
 *
 */
public class ConcurrentTaskManager<T> {
  private Logger logger = LoggerFactory.getLogger(ConcurrentTaskManager.class);

  // 任务队列
  private BlockingQueue<Runnable> queue;
  private TaskHandler<T> taskHandler;
  // 失败计数
  private AtomicInteger failCount = new AtomicInteger(0);
  /**
   * Its work queue is the queue field, so getTaskRemain and getCapacity read the pool's own
   * backlog. Threads beyond the core count are created only once that queue is full.
   */
  private ThreadPoolExecutor threadPool;
  private Object lock = new Object();

  /**
   * 构造函数
   *
   */
  public ConcurrentTaskManager(int capacity, int keepWorkAliveCount, long keepWorkAliveTime,
      int maxWorks, final String workName) {
    // 定义任务队列
    queue = new LinkedBlockingQueue<>(capacity);
    // 定义线程池，非 TaskManager 自己跑任务，将任务提交给线程池去做；
    threadPool = new ThreadPoolExecutor(keepWorkAliveCount, maxWorks, keepWorkAliveTime,
        TimeUnit.SECONDS, queue, new ThreadFactory() {
          private AtomicInteger count = new AtomicInteger(1);

          @Override
          public Thread newThread(Runnable r) {
            return new Thread(r, workName + "-" + count.getAndIncrement());
          }
        });

  }

  // 执行任务逻辑，保证有且只有一个
  public void setTaskHandler(TaskHandler<T> taskHandler) {
    this.taskHandler = taskHandler;
  }

  private void checkTaskHandler() {
    if (taskHandler == null) {
      throw new IllegalArgumentException("taskHandler is null");
    }
  }

  /**
   * 启动任务
   */
  public void start() {
    checkTaskHandler();
    // Starts one idle core thread now instead of waiting for the first submit.
    threadPool.prestartCoreThread();
  }

  /**
   * 停止任务
   */
  public void stop() {
    isStop = true;
    threadPool.shutdown();
  }

  volatile boolean isStop = false;

  /**
   * Blocks the caller while the pool rejects the task. Returns null and counts a discard if the
   * manager is stopped or the caller is interrupted, and throws IllegalArgumentException when no
   * handler is set.
   */
  public Future offerTask(final T t) {
    Future future = null;
    while (!isStop) {
      try {
        future = threadPool.submit(wrapTask(t));
        break;

      } catch (RejectedExecutionException e) {
        // 队列已经满了，无法继续添加任务
        // 每 3s 尝试一次，直到队列塞得下为止
        try {
          synchronized (lock) {
            lock.wait(3000);
          }
        } catch (InterruptedException e1) {
          // Restores the interrupt flag before giving up on this task.
          Thread.currentThread().interrupt();
          break;
        }

      } catch (NullPointerException e) {
        logger.error("submit task error.", e);
        break;
      }
    }

    if (future == null) {
      failCount.incrementAndGet();
    }
    return future;
  }

  /**
   * 获取未执行的任务数量
   */
  public int getTaskRemain() {
    return queue.size();
  }

  /**
   * 获取未执行放弃的丢失的任务数量
   */
  public int getDiscards() {
    return failCount.get();
  }

  public int getWorks() {
    return threadPool.getActiveCount();
  }

  /**
   * 剩余容量
   *
   * @return 待执行任务容量
   */
  public int getCapacity() {
    return queue.remainingCapacity();
  }

  // 外部调用者只需要在 Runnbale 定义执行的逻辑即可，其他的逻辑由 TaskManager 提供；
  private Runnable wrapTask(final T t) {
    checkTaskHandler();

    return new WrapRunnable<T>(t);
  }

  private class WrapRunnable<T> implements Runnable {

    T t;

    WrapRunnable(T t) {
      this.t = t;
    }

    @Override
    public void run() {
      try {
        taskHandler.process(t);
        // Wakes callers waiting in offerTask. This is skipped when process throws, so those
        // callers wait out their 3-second timeout.
        synchronized (lock) {
          lock.notifyAll();
        }

      } catch (Exception e) {
        logger.error(Thread.currentThread().getName(), e);
      }
    }

  }

}
