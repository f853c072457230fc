// Stand-in for the Pangle (CSJ) ad SDK: tells its callbacks when the app comes to the foreground or goes to the background.
package com.bytedance.sdk.openadsdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LifecycleHandler implements Application.ActivityLifecycleCallbacks {
  public interface Callback {
    void onForeground();

    void onBackground();
  }

  private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
  private int started;

  public void addCallback(Callback callback) {
    callbacks.add(callback);
  }

  @Override
  public void onActivityStarted(Activity activity) {
    if (started++ == 0) for (Callback c : callbacks) c.onForeground();
  }

  @Override
  public void onActivityStopped(Activity activity) {
    if (started > 0 && --started == 0) for (Callback c : callbacks) c.onBackground();
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityResumed(Activity activity) {
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
  }
}
