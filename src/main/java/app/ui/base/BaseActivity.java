/*
 * Activity base that runs restoreState and then setUpContent in onCreate. onPause and onResume
 * pass this activity to the object held in resumable when that object is a LifecycleListener. The
 * destroyed flag is set in onDestroy, or earlier in onPause when the activity is finishing.
 */
package app.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.atomic.AtomicReference;

import app.ui.lifecycle.LifecycleListener;

public abstract class BaseActivity extends AppCompatActivity {
    public boolean destroyed;
    /**
     * May hold null or any object; only a LifecycleListener gets callbacks.
     */
    public AtomicReference<Object> resumable = new AtomicReference<>();
    public boolean active = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setUpContent so saved state is read before views are built; on a first
        // launch the Bundle is null.
        restoreState(savedInstanceState);
        active = true;
        boolean allowed = true;
        if (allowed) {
            setUpContent();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!destroyed) {
            destroyed = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Object current = resumable.get();
        if (current != null && current instanceof LifecycleListener) {
            ((LifecycleListener) current).onPaused(this);
        }
        // A finishing activity is flagged in onPause, ahead of onDestroy.
        if (isFinishing()) {
            if (!destroyed) {
                destroyed = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Object current = resumable.get();
        if (current != null && current instanceof LifecycleListener) {
            ((LifecycleListener) current).onResumed(this);
        }
    }

    /**
     * Does nothing by default; subclasses override it to read saved state.
     */
    public void restoreState(Bundle savedInstanceState) {
    }

    /**
     * Builds the screen; called from onCreate after restoreState.
     */
    public abstract void setUpContent();
}
