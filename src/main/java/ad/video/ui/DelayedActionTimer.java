/*
 * Pausable one-shot timer on the main looper that delivers one of two callbacks after a delay.
 * start posts message 20 or 21 depending on type; pause removes whichever is pending and subtracts
 * the elapsed time; resume reposts that message with what is left; reset clears everything. All
 * methods share pendingMessage, startTime and remainingTime.
 */
package ad.video.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

public class DelayedActionTimer implements Handler.Callback {
    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    /**
     * 0 means nothing is paused; pause sets it to 20 or 21.
     */
    public int pendingMessage = 0;
    public long startTime;
    public long remainingTime;
    public TimerCallback callback;

    public interface TimerCallback {

        /**
         * 第一个定时器超时
         */
        void onFirstTimeout();

        /**
         * 第二个定时器超时
         */
        void onSecondTimeout();
    }

    public void pause() {
        if (handler.hasMessages(20)) {
            handler.removeMessages(20);
            pendingMessage = 20;
            long now = SystemClock.uptimeMillis();
            // For example, start(cb, 1, 3000) at uptime 1000 followed by a pause at 2200 leaves
            // 1800 ms, which resume then posts.
            remainingTime = remainingTime - (now - startTime);
        } else if (handler.hasMessages(21)) {
            handler.removeMessages(21);
            pendingMessage = 21;
            long now = SystemClock.uptimeMillis();
            remainingTime = remainingTime - (now - startTime);
        }
    }

    public void resume() {
        startTime = SystemClock.uptimeMillis();
        // A negative remainder is clamped to 0, so the message is posted immediately.
        long delay = remainingTime >= 0 ? remainingTime : 0;
        if (pendingMessage == 21) {
            handler.sendEmptyMessageDelayed(21, delay);
        } else if (pendingMessage == 20) {
            handler.sendEmptyMessageDelayed(20, delay);
        }
        // Cleared so that a second resume without a pause in between posts nothing.
        pendingMessage = 0;
    }

    public void reset() {
        pendingMessage = 0;
        startTime = 0;
        remainingTime = 0;
        // Drops any pending message but keeps the callback.
        handler.removeCallbacksAndMessages(null);
    }

    public void start(TimerCallback callback, int type, int delay) {
        this.callback = callback;
        startTime = SystemClock.uptimeMillis();
        remainingTime = delay;
        // Any other type records the callback and times but posts nothing.
        if (type == 1) {
            handler.sendEmptyMessageDelayed(20, delay);
        } else if (type == 2) {
            handler.sendEmptyMessageDelayed(21, delay);
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (msg.what == 20) {
            handler.removeMessages(20);
            if (callback != null) {
                callback.onFirstTimeout();
            }
        } else if (msg.what == 21) {
            handler.removeMessages(21);
            if (callback != null) {
                callback.onSecondTimeout();
            }
        }
        return true;
    }
}
