package app.lifecycle.observer

import androidx.lifecycle.LifecycleOwner

/** Receives the lifecycle callbacks that [ObscureDefaultLifecycleObserverWrapper] hands on. */
interface AppLifecycleObserver {
    fun onCreate(owner: LifecycleOwner)
    fun onStart(owner: LifecycleOwner)
    fun onResume(owner: LifecycleOwner)
    fun onPause(owner: LifecycleOwner)
    fun onStop(owner: LifecycleOwner)
    fun onDestroy(owner: LifecycleOwner)
}
