/*
 * Polls AppLog for a device id on the main thread. Each message 60 checks once, then reports
 * success, reports failure after too many tries, or schedules the next check, sharing retryCount
 * and the handler across steps.
 */
package app.cache.util;

import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.x.q.NativeStringDecoder;
import app.util.crypto.Base64XorKt;

public class DeviceIdPoller implements WeakHandler.MessageListener {

    public static volatile DeviceIdPoller instance = null;
    public Callback2 callback;
    public int retryCount = 0;
    public WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);

    // Polls every 50 ms for the device id, giving up after 20 retries
    @Override
    public void onMessage(Message msg) {
        // Polling starts only when something sends message 60 to handler; other codes are ignored.
        if (msg.what == 60) {
            retryCount++;
            String deviceId = AppLog.getDid();
            if (!TextUtils.isEmpty(deviceId)) {
                // Drops queued checks so no poll runs after a result.
                handler.removeCallbacksAndMessages(null);
                if (callback != null) {
                    callback.onResult(true);
                    Logger2.error( Base64XorKt.decodeText(new byte[]{},243), NativeStringDecoder.decodeString(new byte[]{},207) + retryCount, null);
                }
             }
            else if (retryCount > 20) {
                // retryCount is bumped before this test, so failure is reported on the 21st check.
                handler.removeCallbacksAndMessages(null);
                if (callback != null) {
                    callback.onResult(false);
                    Logger2.error(Base64XorKt.decodeText(new byte[]{},188), NativeStringDecoder.decodeString(new byte[]{},109) + retryCount, null);
                }
            }
            else {
                 handler.sendEmptyMessageDelayed(60, 50L);
            }
        }
    }

    public interface Callback2 {
        void onResult(boolean success);
    }
}
