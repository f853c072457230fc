package app.lifecycle.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 它实现了 Android X [LifecycleEventObserver] 接口，能够监听所有 [Lifecycle.Event] 事件。
 *
 * @property base 实际接收生命周期事件的 [LifecycleStateListener] 实例
 */
data class ObscureLifecycleEventObserverWrapper(private val base: LifecycleStateListener) :
    LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        base.onStateChanged(source, event)
    }
}
