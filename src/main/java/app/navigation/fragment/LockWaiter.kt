/*
 * Waiter node bound to a single ResumeTaskQueue; it ignores onNext values and asks that queue to
 * refresh its lifecycle on completion.
 */
package app.navigation.fragment

import app.core.viewmodel.ResumeTaskQueue
import app.core.viewmodel.WaiterNode

class LockWaiter(private val queue: ResumeTaskQueue) : WaiterNode<ResumeTaskQueue>() {
    override val lock: ResumeTaskQueue get() = queue
    override fun onNext(value: Any?) {}
    override fun onComplete(value: Any?) {
        lock.refreshLifecycle()
    }
}
