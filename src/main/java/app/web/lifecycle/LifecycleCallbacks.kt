package app.web.lifecycle

import androidx.lifecycle.LifecycleOwner

/** Receives an owner's lifecycle events (see ForwardingLifecycleObserver); each defaults to nothing. */
interface LifecycleCallbacks {
    fun onCreate(owner: LifecycleOwner) {}

    fun onStart(owner: LifecycleOwner) {}

    fun onResume(owner: LifecycleOwner) {}

    fun onPause(owner: LifecycleOwner) {}

    fun onStop(owner: LifecycleOwner) {}

    fun onDestroy(owner: LifecycleOwner) {}
}
