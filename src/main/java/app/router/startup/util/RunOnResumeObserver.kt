/*
 * Runs an action whenever the observed lifecycle reaches RESUMED. It can remove itself after the
 * first run, so the action fires only once.
 */
package app.router.startup.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class RunOnResumeObserver(
    private val removeAfterRun: Boolean,
    private val action: Runnable
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event.targetState.isAtLeast(Lifecycle.State.RESUMED)) {
            action.run()
            if (removeAfterRun) {
                source.lifecycle.removeObserver(this)
            }
        }
    }
}
