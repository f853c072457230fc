/*
 * Measures how quickly TCP connections to one IP address complete. testIp starts a ConnectWorker
 * thread, hands it one ProbeTask per round, sleeps for the whole probe window, then stops the
 * worker and folds each task's outcome into an IpCandidate. startConnect opens a non-blocking
 * channel on the caller's thread and queues it; the worker registers queued channels with its
 * selector and stamps the end time when a connect finishes. A main-thread Handler closes each
 * channel once its timeout passes, whatever the outcome.
 */
package com.kwad.sdk.ip.direct;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.utils.CloseableUtils;
import com.x.q.NativeStringDecoder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.LinkedList;

public final class DirectIpTester {

    /**
     * Bound to the main looper, so the delayed channel closes posted in startConnect run on the
     * main thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Each ProbeTask connects to this port when it resolves its address.
     */
    public static int port = 80;
    public static int httpPort = 80;


    /**
     * 测试IP
     *
     * @param ip      ip地址
     * @param timeout 超时时间
     * @return 测试结果
     */
    public static IpCandidate testIp(String ip, long timeout) {
        // connectTimeout is a fifth of timeout, and both the per-task timeout and the sleep use
        // their sum; for example timeout 1000 gives 200, so each window is 1200 ms.
        long connectTimeout = timeout / 5;
        LogManager.d( NativeStringDecoder.decodeString(new byte[]{},170), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{},171)).append(ip).toString());
        ConnectWorker connectWorker = null;

        // 生成候选ip信息
        IpCandidate candidate = new IpCandidate(ip);

        try {
            connectWorker = new ConnectWorker();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // If the selector cannot be opened, the candidate is returned untouched, with latency -1
        // and success false.
        if (connectWorker == null) {
            return candidate;
        }

        // 启动测试线程
        try {
            connectWorker.start();
        } catch (Throwable t) {
            t.printStackTrace();
            return candidate;
        }

        LinkedList<ProbeTask> tasks = new LinkedList<ProbeTask>();
        // 多个连接同时轮询
        for (int tries = 0; tries < candidate.getRoundCount(); tries++) {
            ProbeTask task = new ProbeTask(ip);
            task.timeoutMs = connectTimeout + timeout;
            tasks.add(task);
            try {
                connectWorker.startConnect(task);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        try {
            // The calling thread blocks for the full window even if every connect finishes sooner,
            // and results are read only after the worker has stopped.
            Thread.sleep(connectTimeout + timeout);
        } catch (Throwable t) {
            t.printStackTrace();
            return candidate;
        }


        try {
            // shutdown wakes the selector so the loop sees the flag, and join then waits for the
            // thread to close the selector and exit before the tasks are inspected.
            connectWorker.shutdown();
            connectWorker.join();
        } catch (Throwable t) {
            t.printStackTrace();
            return candidate;
        }

        // found starts true and is ANDed with each task, so the candidate ends up successful only
        // if every task connected; setSuccess receives the running value on each pass.
        boolean found = true;
        // score为平均时延，单位-ms
        float score = 0;
        for (ProbeTask task : tasks) {
            task.logResult();
            found = found & ProbeTask.wasSuccessful(task);

            candidate.setSuccess(found);

            // A failed task contributes a latency of 0 to the sum; for example 30 ms, 50 ms and
            // one failure give a score of 80 and an average of about 26.7.
            score += ProbeTask.getLatency(task);
        }

        LogManager.d( Base64XorKt.decodeText(new byte[]{},61), new StringBuilder(Base64XorKt.decodeText(new byte[]{},7)).append(score).append( NativeStringDecoder.decodeString(new byte[]{},197)).append(tasks.size()).toString());
        // Divides by the task count, which equals getRoundCount.
        score /= tasks.size();
        candidate.setLatency(score);

        return candidate;

    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * State for one connection attempt: start and end times from SystemClock.elapsedRealtime, the
     * channel and any error, while success and latency are derived only when logResult runs.
     */
    public final static class ProbeTask {
        public long startTime;
        public long endTime = 0;
        public long timeoutMs; // 毫秒
        public SocketChannel channel;
        public boolean finished = false;
        public Throwable error;
        public InetSocketAddress address;
        private boolean success;
        private float latency;

        public ProbeTask(String ip) {
            try {
                // A failed lookup is stored in error and leaves address null.
                address = new InetSocketAddress(InetAddress.getByName(ip), port);
            } catch (Throwable t) {
                error = t;
            }
        }

        public static boolean wasSuccessful(ProbeTask task) {
            return task.success;
        }

        /**
         * Checked in order: a nonzero end time means connected, with latency end minus start
         * (start 1000 and end 1042 give 42); otherwise a stored error or no completion in the
         * window, both recorded as failures. An immediate connect sets end equal to start, so it
         * succeeds with 0 ms.
         */
        public final void logResult() {
            String result;
            if (endTime != 0) {
                StringBuilder builder = new StringBuilder().append(Long.toString(endTime - startTime));
                result = TextHelper.appendDecodedToString(new byte[]{59, 72}, 179, builder);
                latency = (endTime - startTime);
                success = true;
            } else if (error != null) {
                result = error.toString();
                success = false;
            } else {
                result = Base64XorKt.decodeText(new byte[]{},112);
                success = false;
            }
            LogManager.d( NativeStringDecoder.decodeString(new byte[]{},107), address + NativeStringDecoder.decodeString(new byte[]{},204) + result);

            finished = true;
        }

        public static float getLatency(ProbeTask task) {
            return task.latency;
        }
    }

    /**
     * Selector thread; pendingTasks is the hand-off queue between startConnect on the caller's
     * thread and the selector loop, guarded by synchronizing on the list itself.
     */
    public final static class ConnectWorker extends Thread {
        public Selector selector;
        public LinkedList pendingTasks = new LinkedList();
        public volatile boolean shutdownRequested = false;

        public ConnectWorker() throws IOException {
            setName(NativeStringDecoder.decodeString(new byte[]{},122));
            selector = Selector.open();
        }

        /**
         * Runs only on the worker thread between selects, because register can block while another
         * thread is inside select; a failed registration closes the channel and records the error
         * on the task.
         */
        private void registerPendingTasks() throws IOException {
            synchronized (pendingTasks) {
                while (pendingTasks.size() > 0) {
                    // Never block in here! Use non-blocking API only.
                    ProbeTask task = (ProbeTask) pendingTasks.removeFirst();
                    try {
                        task.channel.register(selector, SelectionKey.OP_CONNECT, task);
                    } catch (Throwable t) {
                        task.channel.close();
                        task.error = t;
                    }
                }
            }
        }

        /**
         * The task is queued before selector.wakeup so the woken loop finds it when it registers
         * pending tasks. The finally block posts a close after timeoutMs in every case, which cuts
         * off connects still running at the deadline, and closing an already closed channel has no
         * effect.
         */
        public final void startConnect(final ProbeTask task) {
            SocketChannel channel = null;

            try {
                channel = SocketChannel.open();
                channel.configureBlocking(false);
                boolean connected = channel.connect(task.address);
                task.channel = channel;
                task.startTime = SystemClock.elapsedRealtime();

                if (connected) {
                    task.endTime = task.startTime;
                    CloseableUtils.closeQuietly(channel);
                } else {
                    synchronized (pendingTasks) {
                        pendingTasks.add(task);
                    }
                    if (selector != null) {
                        try {
                            selector.wakeup();
                        } catch (Throwable t) {
                            // Ignore
                        }
                    }
                }
            } catch (Throwable t) {
                CloseableUtils.closeQuietly(channel);
                task.error = t;
            } finally {
                try {
                    final SocketChannel finalChannel = channel;
                    getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CloseableUtils.closeQuietly(finalChannel);
                        }
                    }, task.timeoutMs);
                } catch (Throwable t) {
                    // Ignore
                }
            }
        }

        /**
         * Each pass waits in select until a connect event or a wakeup, handles ready keys and then
         * registers newly queued tasks. The shutdown flag is checked only after that, so the final
         * pass still registers what was queued. Exceptions are printed and the loop continues.
         */
        @Override
        public final void run() {
            while (true) {
                try {
                    if (selector.select() > 0) {
                        processSelectedKeys();
                    }

                    registerPendingTasks();

                    if (shutdownRequested) {
                        if (selector != null) {
                            try {
                                selector.close();
                            } catch (IOException e) {
                            }
                        }
                        return;
                    }

                } catch (Throwable t) {
                    t.printStackTrace();
                    continue;
                }
            }
        }

        /**
         * The volatile flag plus wakeup lets a thread blocked in select see the request without
         * waiting for a connect event.
         */
        public final void shutdown() {
            shutdownRequested = true;
            if (selector != null) {
                try {
                    selector.wakeup();
                } catch (Throwable t) {
                    // Ignore
                }
            }
        }

        /**
         * Each key must be removed from the selected set, or the next select would report it
         * again. A finished connect has its key cancelled, its end time stamped and its channel
         * closed, while a failing one records the error.
         */
        private void processSelectedKeys() {
            for (Iterator<SelectionKey> i = selector.selectedKeys().iterator(); i.hasNext(); ) {
                SelectionKey key = i.next();
                i.remove();

                ProbeTask task = (ProbeTask) key.attachment();
                SocketChannel channel = (SocketChannel) key.channel();
                try {
                    if (channel.finishConnect()) {
                        key.cancel();
                        task.endTime = SystemClock.elapsedRealtime();
                        channel.close();
                    }
                } catch (Throwable t) {
                    CloseableUtils.closeQuietly(channel);
                    task.error = t;
                }
            } // End of for
        }

    }
}
