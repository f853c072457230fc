package app.viewmodel

import app.lifecycle.binding.LifecycleDisposable
import java.io.Closeable

/**
 * ViewModel → Closeable 適配器
 * 用于将 LifecycleDisposable 适配到 ViewModel 的清理机制
 */
class DisposableCloser(
    private val bag: LifecycleDisposable
) : Closeable {
    override fun close() {
        bag.dispose()
    }
}
