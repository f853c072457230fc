/*
 * A callback that receives lifecycle events as a Builder; the deprecated adapter leaves event
 * handling empty.
 */
package app.lifecycle.group;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LifecycleListener {
    void onLifecycleEvent(@NonNull Builder e);

    /**
     * {@link LifecycleListener} 的默认实现，{@link #onLifecycleEvent(Builder)} 不做任何操作。
     */
    @Deprecated
    abstract class LifecycleAdapter implements LifecycleListener {
        /**
         * Abstract, so every adapter subclass must supply activity-result handling even though
         * event handling is optional.
         */
        public abstract void onActivityResult(int requestCode, @Nullable Intent data);

        @Override
        public void onLifecycleEvent(@NonNull Builder e) {
        }
    }
}
