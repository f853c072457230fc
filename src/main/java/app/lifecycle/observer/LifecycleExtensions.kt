package app.lifecycle.observer

import androidx.lifecycle.Lifecycle

/**
 * 用 [ObscureLifecycleEventObserverWrapper] 包装 [observer] 后注册到当前 [Lifecycle]。
 */
fun Lifecycle.addStateListener(observer: LifecycleStateListener) {
    addObserver(ObscureLifecycleEventObserverWrapper(observer))
}
