/*
 * Disposes the held LifecycleDisposable when the observed lifecycle owner reaches its destroy
 * event.
 */
package app.core.ui.rxbinding.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleDestroyObserver(
    @JvmField val disposable: LifecycleDisposable<*>
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every other lifecycle event is ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            disposable.dispose()
        }
    }
}
