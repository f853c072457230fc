/*
 * Adapts a LifecycleCallbacks delegate to AndroidX's DefaultLifecycleObserver, passing each of the
 * six lifecycle events, with its owner, straight to the delegate. As a data class, two wrappers
 * around the same delegate compare equal and hash alike.
 */
package app.web.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 *  @describe   : 跟随生命周期回调转发事件
 */
data class ForwardingLifecycleObserver(
    val delegate: LifecycleCallbacks
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        delegate.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        delegate.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        delegate.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        delegate.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        delegate.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        delegate.onStop(owner)
    }

}
