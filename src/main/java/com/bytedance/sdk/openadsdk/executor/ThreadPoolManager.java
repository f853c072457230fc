/*
 * Runs submitted tasks on two internal pools, created on demand: a general pool and a one-thread
 * pool for ordered work. Once an external executor is installed, every task goes to it instead.
 * replaceExecutor also queues a job on the new executor that waits for each existing internal pool
 * to drain, shuts it down and clears its field. Null tasks are dropped, and submission failures
 * are printed rather than thrown.
 */
package com.bytedance.sdk.openadsdk.executor;

import com.bytedance.sdk.openadsdk.api.AdLogger;
import com.x.q.NativeStringDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.util.crypto.Base64XorKt;

public final class ThreadPoolManager {

    /**
     * 单例instance
     */
    private static volatile ThreadPoolManager instance = null;

    /**
     * When non-null, this executor takes precedence over both internal pools for every task.
     */
    private volatile ExecutorService executor;

    /**
     * 多任务线程池
     */
    private volatile ThreadPoolExecutor multiPool;

    /**
     * 单任务线程池
     */
    private volatile ThreadPoolExecutor singlePool;


    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public void postMultiTask(final Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // Any Throwable from pool selection or execute is caught and printed, so callers never see
        // a rejection.
        try {
            ExecutorService multiPool = selectPool(false);
            multiPool.execute(runnable);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    public void postSingleTask(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        try {
            ExecutorService singlePool = selectPool(true);
            singlePool.execute(runnable);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private ExecutorService selectPool(boolean single) {
        // With no external executor, the requested internal pool is built on first use.
        ExecutorService pool = executor;
        if (pool == null) {
            pool = single ? obtainSinglePool() : obtainMultiPool();
        }
        return pool;
    }

    /**
     * An external executor takes over all tasks; the internal pools already created are shut down once idle.
     */
    public void replaceExecutor(ExecutorService newPool) {
        // A null argument is ignored, keeping the current executor and pools.
        if (newPool != null) {
            executor = newPool;
            // The cleanup job is queued only if at least one internal pool exists.
            if (multiPool != null || singlePool != null) {
                scheduleShutdown(newPool);
            }
        }
    }

    private void scheduleShutdown(ExecutorService host) {
        // Cleanup runs on the new executor, so the caller does not block on the polling loop; the
        // single pool is drained before the multi pool.
        host.execute(new Runnable() {
            @Override
            public void run() {
                if (singlePool != null) {
                    try {
                        shutdownWhenIdle(singlePool);
                        AdLogger.log(Base64XorKt.decodeText(new byte[]{}, 163), NativeStringDecoder.decodeString(new byte[]{}, 194));
                    } catch (Throwable t) {
                        AdLogger.logError(NativeStringDecoder.decodeString(new byte[]{}, 197), Base64XorKt.decodeText(new byte[]{}, 201), t);
                    }
                    // The field is cleared whether the shutdown succeeded or threw.
                    singlePool = null;
                }
                if (multiPool != null) {
                    try {
                        shutdownWhenIdle(multiPool);
                        AdLogger.log(Base64XorKt.decodeText(new byte[]{}, 39), Base64XorKt.decodeText(new byte[]{}, 251));
                    } catch (Throwable t) {
                        AdLogger.logError(NativeStringDecoder.decodeString(new byte[]{}, 44), NativeStringDecoder.decodeString(new byte[]{}, 228), t);
                    }
                    multiPool = null;
                }
            }
        });
    }
    private void shutdownWhenIdle(ThreadPoolExecutor pool) {
        // A 1 ms keep-alive, applied to core threads too, lets idle threads exit almost at once.
        pool.setKeepAliveTime(1, TimeUnit.MILLISECONDS);
        pool.allowCoreThreadTimeOut(true);
        // Polls every 100 ms until the queue is empty and no thread is active, swallowing
        // interrupts so waiting continues; a task running 250 ms holds the loop for about three
        // polls.
        do {
            try {
                Thread.sleep(100);
            } catch (InterruptedException ignored) {
            }
        } while (pool.getQueue().size() > 0 || pool.getActiveCount() != 0);
        // shutdown lets running tasks finish but rejects new submissions.
        pool.shutdown();
    }
    /**
     * 获取多任务线程池
     */
    private ExecutorService obtainMultiPool() {
        if (multiPool == null) {
            // ThreadPoolExecutor adds threads beyond the core only when the queue refuses a task.
            // This queue is unbounded, so at most two threads run at once.
            multiPool = new ThreadPoolExecutor(2, 5, 0, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    new PriorityThreadFactory());
        }
        return multiPool;
    }

    /**
     * 获取单任务线程池
     */
    private ExecutorService obtainSinglePool() {
        if (singlePool == null) {
            // One thread and an unbounded queue mean tasks run one at a time in submission order.
            singlePool = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    new PriorityThreadFactory(Base64XorKt.decodeText(new byte[]{}, 30)));
        }
        return singlePool;
    }


    /**
     * Each factory owns its own thread group and a counter starting at 1, so thread numbers
     * restart per factory.
     */
    public static class PriorityThreadFactory implements ThreadFactory {

        // 分组
        private final ThreadGroup group;

        // 线程计数器
        private final AtomicInteger threadCounter;

        private final String namePrefix;

        public PriorityThreadFactory() {
            threadCounter = new AtomicInteger(1);
            group = new ThreadGroup(NativeStringDecoder.decodeString(new byte[]{}, 95));
            namePrefix = Base64XorKt.decodeText(new byte[]{}, 160);
        }

        public PriorityThreadFactory(String prefix) {
            threadCounter = new AtomicInteger(1);
            group = new ThreadGroup(NativeStringDecoder.decodeString(new byte[]{}, 143));
            // The caller's prefix is appended after a fixed leading part.
            namePrefix = NativeStringDecoder.decodeString(new byte[]{}, 106) + prefix;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            // getAndIncrement numbers threads 1, 2, 3 and so on; a stack size of 0 leaves the
            // stack size to the platform default.
            Thread t = new Thread(group, runnable, namePrefix + Base64XorKt.decodeText(new byte[]{}, 236) + threadCounter.getAndIncrement(), 0);
            // New threads inherit daemon status and priority from the creating thread, so both are
            // forced here. setPriority is still capped by the thread group's maximum.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.MAX_PRIORITY) {
                t.setPriority(Thread.MAX_PRIORITY);
            }
            return t;
        }
    }
}
