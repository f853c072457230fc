package app.ui.lifecycle;

import android.app.Activity;

/** Told when the activity that holds it (BaseActivity.resumable) pauses and resumes. */
public interface LifecycleListener {
    void onPaused(Activity activity);

    void onResumed(Activity activity);
}
