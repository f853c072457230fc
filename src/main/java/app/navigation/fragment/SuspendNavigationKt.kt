/*
 * Lets a BaseActivity run suspend tasks on a SerialTaskQueue. Each task suspends until a block
 * hands back a Boolean through a continuation. The block is posted to a ResumeTaskQueue, which is
 * created lazily and stored in the activity's state reference.
 */
package app.navigation.fragment

import app.core.viewmodel.BaseActivity
import app.core.viewmodel.ResumeTaskQueue
import app.coroutine.queue.SerialTaskQueue
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/**
 * 获取或创建 ResumeTaskQueue
 */
fun BaseActivity.getHostCache(): ResumeTaskQueue {
    var newQueue: ResumeTaskQueue
    // If another thread installs a queue first, compareAndSet fails and the next pass returns that
    // queue, so only one queue is kept per state reference.
    do {
        (getStateRef().get() as? ResumeTaskQueue)?.let { return it }
        // 如果不存在，创建并设置（CAS 失败时重试）
        newQueue = ResumeTaskQueue(this)
    } while (!getStateRef().compareAndSet(null, newQueue))
    return newQueue
}

/**
 * 创建挂起任务并加入队列，任务执行时通过 ResumeTaskQueue 调用 block
 */
fun BaseActivity.awaitSuspend(
    queue: SerialTaskQueue,
    block: (Continuation<Boolean>) -> Unit
): SerialTaskQueue.SuspendCallable {
    // The callable is enqueued before it is returned, so the caller need not enqueue it.
    return object : SerialTaskQueue.SuspendCallable() {
        override suspend fun runSuspend(): Boolean {
            return suspendCoroutine { continuation ->
                val delegating = SerialTaskQueue.OnceContinuation(continuation)
                // The block runs when the ResumeTaskQueue processes this post, and runSuspend
                // returns whatever Boolean resumes the wrapped continuation.
                getHostCache().post {
                    block(delegating)
                }
            }
        }
    }.also { callable ->
        queue.enqueue(callable)
    }
}
