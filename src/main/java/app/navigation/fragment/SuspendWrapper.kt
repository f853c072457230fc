/*
 * Enqueues a suspending task on a SerialTaskQueue and returns it as a handle. When runSuspend is
 * called, it suspends and posts a ContinuationRunnable to the fragment's ResumeTaskQueue, so the
 * task's Boolean result is whatever the block resumes the continuation with. That queue is created
 * lazily for each fragment and published through fragment.lockRef inside a LockWaiter.
 */
package app.navigation.fragment

import app.core.viewmodel.CoreFragment
import app.core.viewmodel.ResumeTaskQueue
import app.core.viewmodel.WaiterNode
import app.coroutine.queue.SerialTaskQueue
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

fun suspendWithCallback(
    fragment: CoreFragment,
    taskQueue: SerialTaskQueue,
    block: (Continuation<Boolean>) -> Unit,
): SerialTaskQueue.SuspendCallable {
    val callable = object : SerialTaskQueue.SuspendCallable() {
        override suspend fun runSuspend(): Boolean = suspendCoroutine { continuation ->
            getOrCreateLock(fragment).post(ContinuationRunnable(block, SerialTaskQueue.OnceContinuation(continuation)))
        }
    }
    taskQueue.enqueue(callable)
    return callable
}

fun getOrCreateLock(fragment: CoreFragment): ResumeTaskQueue {
    // Loops until a queue is read or installed: an existing WaiterNode's lock is reused, otherwise
    // a new queue is stored only if lockRef is still null. When two callers race, the loser drops
    // its queue and rereads the winner's.
    while (true) {
        val current = fragment.lockRef.get()
        if (current is WaiterNode<*>) {
            return current.lock as ResumeTaskQueue
        }
        val newLock = ResumeTaskQueue(fragment)
        val newWaiter = LockWaiter(newLock)
        if (fragment.lockRef.compareAndSet(null, newWaiter)) {
            return newLock
        }
    }
}
