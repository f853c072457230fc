/*
 * Destroys the given AdLoader when its observed lifecycle reaches DESTROYED. The weak reference
 * means a loader that has already been collected is simply skipped.
 */
package app.router.startup.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.sdk.core.config.loader.AdLoader
import java.lang.ref.WeakReference

class DestroyObserver(loader: AdLoader) : LifecycleEventObserver {
    private val targetRef = WeakReference(loader)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event.targetState == Lifecycle.State.DESTROYED) {
            // Any failure from destroy is dropped.
            runCatching {
                targetRef.get()?.destroy()
            }
        }
    }
}
