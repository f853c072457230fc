package app.navigation.fragment

import app.core.viewmodel.BaseActivity
import app.core.viewmodel.ResumeTaskQueue
import app.coroutine.queue.SerialTaskQueue
import app.coroutine.queue.serial.DelegatingContinuation
import app.coroutine.queue.SuspendCallable
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/**
 * 获取或创建 ResumeTaskQueue
 */
fun BaseActivity.getHostCache(): ResumeTaskQueue {
    var newQueue: ResumeTaskQueue
    do {
        (stateRef.get() as? ResumeTaskQueue)?.let { return it }
        // 如果不存在，创建并设置（CAS 失败时重试）
        newQueue = ResumeTaskQueue(this)
    } while (!stateRef.compareAndSet(null, newQueue))
    return newQueue
}

/**
 * 创建挂起任务并加入队列，任务执行时通过 ResumeTaskQueue 调用 block
 */
fun BaseActivity.awaitSuspend(
    queue: SerialTaskQueue,
    block: (Continuation<Boolean>) -> Unit
): SuspendCallable {
    return object : SuspendCallable {
        override suspend fun call(): Boolean {
            return suspendCoroutine { continuation ->
                val delegating = DelegatingContinuation(continuation)
                getHostCache().post {
                    block(delegating)
                }
            }
        }
    }.also { callable ->
        queue.enqueue(callable)
    }
}
