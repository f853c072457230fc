/*
 * Provides a main-thread Handler, an unbounded cached thread pool, and a helper that runs work on
 * the UI thread. The pool surfaces task failures by rethrowing them from afterExecute, including
 * failures that a submitted Future would otherwise keep to itself.
 */
package app.core.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程工具类
 */
public class ThreadUtils {

    /**
     * Bound to the main Looper, so posted runnables execute on the UI thread.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Core size zero with a SynchronousQueue hands each task straight to an idle thread or starts
     * a new one, without limit; idle threads exit after 60 seconds.
     */
    public static ExecutorService EXECUTOR = new RethrowingThreadPool(
            0, Integer.MAX_VALUE,
            60L, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>());

    /**
     * 切换到UI线程，已在主线程时直接执行
     */
    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs synchronously before returning; elsewhere it is
        // queued and runs on a later main looper pass.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            MAIN_HANDLER.postDelayed(runnable, 0);
        }
    }


    /**
     * 任务结束后将其异常重新抛出的线程池
     */
    public static class RethrowingThreadPool extends ThreadPoolExecutor {
        public RethrowingThreadPool(
                int corePoolSize,
                int maximumPoolSize,
                long keepAliveTime,
                TimeUnit unit,
                BlockingQueue<Runnable> workQueue
        ) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
        }

        @Override
        public void afterExecute(Runnable r, Throwable t) {
            super.afterExecute(r, t);

            // Tasks passed to submit() are wrapped in a Future that captures their exception, so t
            // arrives null and the failure must be read back through get().
            if (t == null && r instanceof Future<?>) {
                // Calling get() only when done keeps this hook from blocking the worker thread.
                if (((Future<?>) r).isDone()) {
                    try {
                        ((Future<?>) r).get();
                    } catch (ExecutionException e) {
                        t = e.getCause();
                    } catch (InterruptedException ie) {
                        // ignore
                    }
                }
            }

            if (t != null) {
                // Throwing from afterExecute ends this worker thread and sends the wrapped failure
                // to its uncaught exception handler.
                throw new RuntimeException(t);
            }
        }
    }
}
