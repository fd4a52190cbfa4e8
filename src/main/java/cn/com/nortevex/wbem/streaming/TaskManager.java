/*
 * Processes queued items one at a time, in insertion order, on a single worker thread that takes
 * from a bounded LinkedBlockingQueue and passes each item to the TaskHandler. offerTask never
 * blocks: an item offered after stop, or to a full queue, is dropped and counted as a discard. An
 * exception from the handler is logged, and the worker moves on to the next item.
 */
package cn.com.nortevex.wbem.streaming;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * 使用单线程，用一个阻塞队列来保证任务的有序执行；
 *
 */
public class TaskManager<T> {
  private BlockingQueue<T> queue;
  private Logger logger = LoggerFactory.getLogger(TaskManager.class);
  private String workName = "";

  private TaskHandler<T> taskHandler;
  private ExecutorService es;

  public TaskManager(String name) {
    // A capacity of Integer.MAX_VALUE makes the queue effectively unbounded.
    this(Integer.MAX_VALUE, name);
  }

  private AtomicInteger failCount = new AtomicInteger(0);

  public TaskManager(int capacity, String name) {
    this.workName = name;
    queue = new LinkedBlockingQueue<>(capacity);
  }

  public void setWorkName(String workName) {
    this.workName = workName;
  }

  // 执行任务逻辑，保证有且只有一个
  public void setTaskHandler(TaskHandler<T> taskHandler) {
    this.taskHandler = taskHandler;
  }

  public void start() {
    if (taskHandler == null) {
      throw new IllegalArgumentException("taskHandler is null");
    }

    // 一般情况下，taskHandler 处理任务的时候，最好不要有异常的抛出，或者可以捕获；
    // 如果 TaskHandler 处理任务的时候，可能有失败的情况，可以捕捉，之后调用 offerTask 重新添加到队列里边；
    es = Executors.newSingleThreadExecutor();
    es.execute(new Runnable() {
      @Override
      public void run() {
        // The name is read once, when the worker starts, so calling setWorkName after that does
        // not rename the thread.
        Thread.currentThread().setName(workName);
        process();

      }
    });

  }

  public void stop() {
    isStop = true;
    // wake the worker blocked in take() so that it ends
    if (es != null) {
      // shutdownNow interrupts take. process logs the resulting InterruptedException, and the loop
      // then exits because isStop is already true.
      es.shutdownNow();
    }
  }

  volatile boolean isStop = false;

  protected void process() {

    while (!isStop) {
      try {
        T t = queue.take();
        taskHandler.process(t);

      } catch (Exception e) {
        logger.error("process task error", e);
      }
    }

  }

  public void offerTask(final T t) {
    // offer returns false instead of waiting when the queue is full.
    if (isStop || !queue.offer(t)) {
      failCount.incrementAndGet();
    }

  }

  /**
   * 获取未执行的任务
   *
   */
  public int getTaskRemain() {
    return queue.size();
  }

  /**
   * 获取未执行但会丢失的任务
   *
   */
  public int getDiscards() {
    return failCount.get();
  }

  /**
   * 剩余容量
   * 
   * @return 待执行任务容量
   */
  public int getCapacity() {
    return queue.remainingCapacity();
  }

}
