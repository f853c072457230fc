/*
 * Lazily creates one shared background HandlerThread and posts a DispatchTask for a request once
 * its delay has elapsed; a request with a zero or negative delay is ignored here.
 */
package app.lifecycle.group;

import android.os.Handler;
import android.os.HandlerThread;

import app.core.util.Logger2;
import com.common.strings.TextDecoder;

public class DelayedHandler {
    public static Handler handler;

    public static void scheduleDelayed(UriRequest request) {
        final long delayMillis = request.delayMillis;
        // 初始化和启动延迟处理线程
        if (delayMillis > 0) {
            if (handler == null) {
                synchronized (DelayedHandler.class) {
                    // This second check runs under the class lock, so two threads racing past the
                    // outer check still create only one thread.
                    if (handler == null) {
                        HandlerThread handlerThread = new HandlerThread(TextDecoder.decode(new byte[]{}, 120));
                        handlerThread.start();
                        handler = new Handler(handlerThread.getLooper());
                    }
                }
            }

            Logger2.INSTANCE.warn(TextDecoder.decode(new byte[]{}, 68), request.requestId, delayMillis);
            // The task runs on the background looper and reports the request as done.
            handler.postDelayed(new DispatchTask(request), delayMillis);
        }
    }
}
