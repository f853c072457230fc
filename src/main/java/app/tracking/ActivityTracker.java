package app.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Keeps an {@link IdleRefreshTimer}'s activity count, pause flag and last active time as activities come and go.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
  private final IdleRefreshTimer timer;

  public ActivityTracker(IdleRefreshTimer timer) {
    this.timer = timer;
  }

  @Override public void onActivityStarted(@NonNull Activity activity) {
    timer.count++;
    timer.paused = false;
  }

  @Override public void onActivityResumed(@NonNull Activity activity) {
    timer.lastActiveTime = System.currentTimeMillis();
  }

  @Override public void onActivityStopped(@NonNull Activity activity) {
    if (--timer.count <= 0) {
      timer.count = 0;
      timer.paused = true;
    }
  }

  @Override public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {}
  @Override public void onActivityPaused(@NonNull Activity activity) {}
  @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}
  @Override public void onActivityDestroyed(@NonNull Activity activity) {}
}
