// Stand-in for the ad SDK's main-thread block monitor (outside code): it times each message the main looper
// dispatches and logs those that take longer than the configured threshold (milliseconds).
package com.kwad.sdk.crash.online.monitor.block;

import android.os.Looper;
import android.os.SystemClock;

import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;

public final class BlockMonitor {
    private static long dispatchStart;

    private BlockMonitor() {
    }

    public static void start(final MonitorConfig config) {
        if (config == null) {
            return;
        }
        Looper.getMainLooper().setMessageLogging(line -> {
            if (line.startsWith(">")) {
                dispatchStart = SystemClock.uptimeMillis();
            } else if (dispatchStart > 0) {
                long took = SystemClock.uptimeMillis() - dispatchStart;
                if (took > config.blockThreshold) {
                    LogManager.w("BlockMonitor", "main thread blocked " + took + " ms: " + line);
                }
            }
        });
    }
}
