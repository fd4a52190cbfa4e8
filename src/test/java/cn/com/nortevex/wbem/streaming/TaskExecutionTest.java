/*
 * Tests the task managers and the executor factory with a handler that blocks on a latch, so a
 * task can be held mid-run while queues and discards are inspected. The single-worker manager must
 * refuse to start without a handler and drop tasks beyond its capacity while one runs. It runs the
 * rest in offer order on one thread other than the test thread, and that thread ends on stop. The
 * concurrent manager runs queued tasks on a pool thread named from its prefix. The factory numbers
 * thread names from 1 and rejects negative sizes and null names.
 */
package cn.com.nortevex.wbem.streaming;

import static java.util.Arrays.asList;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;

import cn.com.nortevex.wbem.factory.TaskExecutorFactory;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;

public class TaskExecutionTest {

    /**
     * Records each task with its thread name, signals the first start, then waits up to five
     * seconds on gate before counting down done.
     */
    static class Recorder implements TaskHandler<String> {
        final List<String> seen = Collections.synchronizedList(new ArrayList<>());
        /**
         * started fires on the first task only; the test opens gate once, and that lets the
         * waiting task and all later tasks through.
         */
        final CountDownLatch started = new CountDownLatch(1), gate = new CountDownLatch(1), done;

        Recorder(int tasks) { done = new CountDownLatch(tasks); }

        public <T> void process(T task) {
            seen.add(task + "@" + Thread.currentThread().getName());
            started.countDown();
            // An interrupt is swallowed, and the task still counts as done.
            try { gate.await(5, SECONDS); } catch (InterruptedException e) { }
            done.countDown();
        }
    }

    @Test
    public void taskManagerRunsInOrderOnItsWorkerAndCountsDiscards() throws Exception {
        TaskManager<String> idle = new TaskManager<>("idle");
        // With no handler set, start throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, idle::start);
        idle.stop();
        // After stop, an offered task is counted as a discard and never queued, so the remaining
        // count stays 0.
        idle.offerTask("x");
        assertEquals(1, idle.getDiscards());
        assertEquals(0, idle.getTaskRemain());

        // With 2 here, a runs and blocks while b and c fill the queue, so d is the one discard and
        // the expected run order is a, b, c.
        TaskManager<String> m = new TaskManager<>(2, "tm");
        Recorder r = new Recorder(3);
        m.setTaskHandler(r);
        m.start();
        m.offerTask("a");
        assertTrue(r.started.await(5, SECONDS));
        for (String t : asList("b", "c", "d")) m.offerTask(t);
        assertEquals(1, m.getDiscards());
        r.gate.countDown();
        assertTrue(r.done.await(5, SECONDS));
        // Takes the @ and thread name from the first entry by dropping its single task letter,
        // then checks it is not the test thread.
        String w = r.seen.get(0).substring(1);
        assertNotEquals("@" + Thread.currentThread().getName(), w);
        assertEquals(asList("a" + w, "b" + w, "c" + w), r.seen);
        // Finds the worker thread by that name so the test can check it ends after stop.
        Thread worker = Thread.getAllStackTraces().keySet().stream().filter(t -> w.equals("@" + t.getName())).findFirst().get();
        m.stop();
        worker.join(5000);
        assertFalse(worker.isAlive());
    }

    @Test
    public void concurrentTaskManagerRunsOnItsPoolAndReportsQueue() throws Exception {
        // With these arguments, b waits in the queue while a blocks, giving a remaining count and
        // a capacity of 1.
        ConcurrentTaskManager<String> m = new ConcurrentTaskManager<>(2, 1, 1, 1, "ctm");
        Recorder r = new Recorder(2);
        m.setTaskHandler(r);
        m.start();
        m.offerTask("a");
        assertTrue(r.started.await(5, SECONDS));
        m.offerTask("b");
        assertEquals(1, m.getTaskRemain());
        assertEquals(1, m.getCapacity());
        r.gate.countDown();
        assertTrue(r.done.await(5, SECONDS));
        // Both tasks ran on ctm-1, so one pool worker handled both.
        assertEquals(asList("a@ctm-1", "b@ctm-1"), r.seen);
        m.stop();
    }

    /**
     * Submits two tasks that wait for each other at a barrier, which needs two distinct threads,
     * and returns their names as a set; the executor is shut down either way.
     */
    private static Set<String> threadNames(ExecutorService e) throws Exception {
        CyclicBarrier both = new CyclicBarrier(2);
        Callable<String> name = () -> { both.await(5, SECONDS); return Thread.currentThread().getName(); };
        Future<String> one = e.submit(name), two = e.submit(name);
        try { return new HashSet<>(asList(one.get(5, SECONDS), two.get(5, SECONDS))); } finally { e.shutdown(); }
    }

    @Test
    public void executorFactoryNamesThreadsAndRefusesBadArguments() throws Exception {
        // Names are the prefix, a dash and a number counting from 1, for example p-1 and p-2.
        assertEquals(new HashSet<>(asList("p-1", "p-2")), threadNames(TaskExecutorFactory.newThreadPoolExecutor("p", 2, 2, 0, 0)));
        assertEquals(new HashSet<>(asList("s-1", "s-2")), threadNames(TaskExecutorFactory.newScheduledExecutor("s", 2)));
        assertThrows(IllegalArgumentException.class, () -> TaskExecutorFactory.newThreadPoolExecutor("p", -1, 1, 0, 0));
        assertThrows(IllegalArgumentException.class, () -> TaskExecutorFactory.newThreadPoolExecutor("p", 1, -1, 0, 0));
        assertThrows(IllegalArgumentException.class, () -> TaskExecutorFactory.newScheduledExecutor("s", -1));
        // A null name throws NullPointerException rather than IllegalArgumentException.
        assertThrows(NullPointerException.class, () -> TaskExecutorFactory.newThreadPoolExecutor(null, 1, 1, 0, 0));
        assertThrows(NullPointerException.class, () -> TaskExecutorFactory.newScheduledExecutor(null, 1));
    }
}
