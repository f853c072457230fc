/*
 * Runs a timeout on the main thread that fires about three hours after it is started. When it
 * fires and at least three hours have passed since lastActiveTime, it tells the inherited listener
 * the host is not visible and starts the countdown again. The constructor registers an
 * ActivityTracker built on this instance with the application's lifecycle callbacks, then starts
 * the first countdown.
 */
package app.tracking;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.Objects;

import app.cache.util.DefaultToastInfo;
import app.cleanup.AppContextHolder;
import app.core.sdk.ui.list.base.ItemBase;
import app.log.util.Logger2;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

/**
 * 停留超过 3 小时后通知监听器并重新计时
 */
public class IdleRefreshTimer extends BaseController {
  public int count = 0;
  public boolean paused = false;
  public long lastActiveTime = System.currentTimeMillis();
  public Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
    @Override public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);
      Logger2.logFields(NativeStringDecoder.decodeString(new byte[]{}, 191), Base64XorKt.decodeText(new byte[]{}, 27), NativeStringDecoder.decodeString(new byte[]{}, 178), "", "");
      // 3 * 60 * 60 * 1000 is 10,800,000 ms, which fits in an int.
      if (System.currentTimeMillis() - lastActiveTime >= 3 * 60 * 60 * 1000) {
        dispatchVisible(false);
        // Restarting only after notifying means the next check comes another full period later.
        restartTimer();
      }
    }
  };

  public IdleRefreshTimer(ItemBase host) {
    super(host);
    // The cast throws if host is not a DefaultToastInfo, and requireNonNull throws if it is null,
    // so construction fails early in both cases.
    Objects.requireNonNull((DefaultToastInfo) host);
    Application application = (Application) AppContextHolder.appContext.getApplicationContext();
    application.registerActivityLifecycleCallbacks(new ActivityTracker(this));
    restartTimer();
  }

  public final void restartTimer() {
    timeoutHandler.removeCallbacksAndMessages(null);
    // The delay is 10,801,000 ms, one second past the threshold checked in handleMessage. If
    // lastActiveTime has not moved since the restart, the check therefore passes. Clearing the
    // queue first keeps a single timeout pending.
    timeoutHandler.sendEmptyMessageDelayed(1, 3 * 60 * 60 * 1000 + 1000);
  }
}
