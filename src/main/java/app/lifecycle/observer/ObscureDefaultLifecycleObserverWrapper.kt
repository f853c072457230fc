/*
 * Adapts an AppLifecycleObserver to DefaultLifecycleObserver by passing each of the six callbacks
 * to base with the same owner. Because it is a data class, wrappers built around equal base
 * objects are equal and share a hash code.
 */
package app.lifecycle.observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 它实现了 Android X [DefaultLifecycleObserver] 接口，只能监听预先定义好的 `Lifecycle.Event` 事件。
 *
 * @property base 实际接收生命周期事件的 [AppLifecycleObserver] 实例
 */
data class ObscureDefaultLifecycleObserverWrapper(private val base: AppLifecycleObserver) :
    DefaultLifecycleObserver {

    /**
     * 生命周期事件回调。
     *
     * @param owner 生命周期持有者（如 Activity、Fragment）
     */
    override fun onCreate(owner: LifecycleOwner) {
        this.base.onCreate(owner)
    }

    /**
     * Forwarded as is; the wrapper adds no filtering or reordering of events.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        this.base.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        this.base.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        this.base.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        this.base.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        this.base.onStop(owner)
    }
}
