/*
 * Single-method listener that receives a lifecycle owner and its emitted event.
 */
package app.lifecycle.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

interface LifecycleStateListener {
    fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event)
}
