/*
 * Task that ties its LifecycleTaskQueue to whatever Lifecycle the owner now exposes, and drains
 * queued work at once when that owner is already resumed; cancelling does nothing.
 */
package app.web.lifecycle

import androidx.lifecycle.Lifecycle

/**
 *  @describe   : 生命周期时执行的操作
 */
class LifecycleAction(private val queue: LifecycleTaskQueue) : BaseLifecycleTask() {
    override fun getQueue(): LifecycleTaskQueue? {
        return queue
    }

    override fun execute(value: Any?) {
        val newLifecycle = queue.lifecycleOwner.lifecycle
        val currentLifecycle = queue.lifecycleListener.lifecycleRef
        // A null reference, or one whose Lifecycle has been collected, never matches, so binding
        // is redone.
        if (newLifecycle == currentLifecycle?.get()) {
            return
        }
        queue.bindLifecycle(queue.lifecycleOwner)
        if (queue.lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            queue.drainTasks()
        }
    }

    override fun cancel(value: Any?) {
        // No-op
    }
}
