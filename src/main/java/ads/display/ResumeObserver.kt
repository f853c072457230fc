/*
 * Lifecycle observer that runs the action on each resume while state.shown is false. The other
 * lifecycle overrides only call their default implementations. Its action type matches
 * PendingLoad, so a load can be retried on resume.
 */
package ads.display

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ResumeObserver(
    val state: AdState,
    val action: () -> Unit
) : DefaultLifecycleObserver {
    // Runs the action on every resume unless an ad is currently shown.
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (!state.shown) { action() }
    }
    override fun onCreate(owner: LifecycleOwner) { super.onCreate(owner) }
    override fun onDestroy(owner: LifecycleOwner) { super.onDestroy(owner) }
    override fun onPause(owner: LifecycleOwner) { super.onPause(owner) }
    override fun onStart(owner: LifecycleOwner) { super.onStart(owner) }
    override fun onStop(owner: LifecycleOwner) { super.onStop(owner) }
}
