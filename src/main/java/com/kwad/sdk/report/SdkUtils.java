/*
 * Shared helpers for the report package: a single background worker that runs every dispatch task,
 * log helpers, a null-safe list check, a rounded reciprocal and quiet close helpers. ReportManager
 * relies on the one-thread executor to run rule matching off the caller's thread, one task at a
 * time and in submission order.
 */
package com.kwad.sdk.report;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.x.q.NativeStringDecoder;

import java.io.Closeable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.net.logging.facade.LogFacade;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

public final class SdkUtils {
    private static final AtomicInteger threadCounter = new AtomicInteger(1);

    /**
     * One core and one maximum thread with an unbounded queue, so tasks never run in parallel and
     * no task is ever rejected for lack of space.
     */
    private static final ExecutorService executor = new ThreadPoolExecutor(
            1, 1, 0, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(),
            new ThreadFactory() {
                @Override
                public final Thread newThread(Runnable r) {
                    ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
                    // Worker names end with a counter that starts at 1 and goes up for each thread
                    // the factory creates.
                    String threadName = NativeStringDecoder.decodeString(new byte[]{}, 84) + getThreadCounter().getAndIncrement();
                    Thread thread = new Thread(threadGroup, r, threadName, 0L);
                    // Forces non-daemon threads, whatever the creating thread was.
                    if (thread.isDaemon()) {
                        thread.setDaemon(false);
                    }
                    return thread;
                }
            });

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static AtomicInteger getThreadCounter() {
        return threadCounter;
    }

    public static void execute(Task task) {
        executor.execute(task);
    }

    public static void logError() {
    }

    public static void logDebug() {
    }

    public static void logEvent(String tag, String msg) {
        // The tag gets a fixed prefix and the message a fixed suffix before both are passed to
        // LogFacade.errorFormatted.
        LogFacade.errorFormatted(buildPrefix(tag), buildMessage(msg));
    }

    private static String buildMessage(String msg) {
        return TextHelper.newBuilderWith(msg)
                .append(NativeStringDecoder.decodeString(new byte[]{}, 26))
                .append(emptyString())
                .toString();
    }

    private static String emptyString() {
        return "";
    }

    private static String buildPrefix(String tag) {
        return Base64XorKt.decodeText(new byte[]{}, 242) + tag;
    }

    public static boolean isEmpty(@Nullable List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Computes 1 divided by value, rounded to zero decimal places with HALF_UP; for example, 0.4
     * gives 2.5 and then 3.0. A value of 0 makes BigDecimal.divide throw ArithmeticException.
     */
    public static double reciprocalRounded(double value) {
        BigDecimal one = new BigDecimal(Double.toString(1));
        // Going through Double.toString keeps the short decimal form, so 0.1 is treated as exactly
        // 0.1 rather than its binary expansion.
        BigDecimal multiplicand = new BigDecimal(Double.toString(value));

        BigDecimal product = one.divide(multiplicand, 0, RoundingMode.HALF_UP);
        return product.doubleValue();
    }

    /**
     * Any error from close is swallowed, and null is ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        if (null != closeable) {
            try {
                closeable.close();
            } catch (Throwable e) {
            }
        }
    }

    public static void disconnectQuietly(URLConnection connection) {
        try {
            // Only HTTP connections are disconnected; other URLConnection types are left alone.
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        } catch (Throwable e) {
        }
    }
}
