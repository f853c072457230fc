/*
 * Runs queued tasks one after another inside a coroutine, and each task's Boolean result decides
 * whether the next one starts. Tasks are held as SuspendCallable wrappers. CallbackTask calls a
 * plain function, while SuspendTask suspends until its callback resumes a OnceContinuation. drain
 * pops and awaits tasks in order, and the running flag lets only one drain proceed at a time. It
 * finishes by calling onError or onComplete, and Builder.build can fill a new queue through a
 * receiver lambda and launch drain in a scope.
 */
package app.coroutine.queue

import app.net.logging.facade.LogFacade
import com.x.q.NativeStringDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * SerialTaskQueue - 顺序任务队列（协程实现）。
 *
 * 说明：
 * - 任务异步连续执行（前一个完成后再执行下一个）
 * - 支持挂起式任务及回调式任务
 * - drain 通过原子标志避免重复消费
 */
public class SerialTaskQueue private constructor() {
    /**
     * Tasks are taken from the head, so they run in the order they were enqueued.
     */
    private val tasks = java.util.LinkedList<SuspendCallable>()
    private val running = java.util.concurrent.atomic.AtomicBoolean(false)

    public var onComplete: Runnable? = null
    public var onError: Runnable? = null

    public fun enqueue(task: SuspendCallable) {
        tasks.offer(task)
    }

    public fun addSuspendTask(
        queue: SerialTaskQueue,
        task: (continuation: Continuation<Boolean>) -> Unit
    ): SuspendCallable {
        // The wrapper is added to the queue passed in, which need not be this instance, and is
        // also returned to the caller.
        return SuspendTask(task).also { queue.enqueue(it) }
    }

    public fun addFunctionTask(queue: SerialTaskQueue, task: () -> Boolean): SuspendCallable {
        return CallbackTask(task).also { queue.enqueue(it) }
    }

    abstract class SuspendCallable {
        abstract suspend fun runSuspend(): Boolean
    }

    class CallbackTask(
        private val function: () -> Boolean
    ) : SuspendCallable() {
        override suspend fun runSuspend(): Boolean {

            return function()
        }
    }

    class SuspendTask(
        private val function: (continuation: Continuation<Boolean>) -> Unit
    ) : SuspendCallable() {
        /**
         * The coroutine stays suspended until the callback resumes the wrapper it was given.
         */
        override suspend fun runSuspend(): Boolean = suspendCoroutine { cont ->
            function(OnceContinuation(cont))
        }
    }

    /** 只允许恢复一次的 Continuation，重复恢复时仅记录日志。 */
    class OnceContinuation(
        private val delegate: Continuation<Boolean>
    ) : Continuation<Boolean> {
        private val resumed = java.util.concurrent.atomic.AtomicBoolean(false)
        override val context: CoroutineContext
            get() = delegate.context
        override fun resumeWith(result: Result<Boolean>) {
            // Only the first resume reaches the delegate, so a task cannot resume its coroutine
            // twice.
            if (resumed.compareAndSet(false, true)) {
                delegate.resumeWith(result)
            } else {
                LogFacade.warn(
                    NativeStringDecoder.decode(byteArrayOf(), 177)
                )
            }
        }
    }

    public suspend fun drain() {
        // A caller arriving while a drain is in progress returns at once without running any task.
        if (!running.compareAndSet(false, true)) return

        // 队列取空时（pop 抛出异常）走 onError；某个任务返回 false 时停止并走 onComplete
        var hasError = false
        var hasMore = true
        while (hasMore) {
            val hasTask = try {
                tasks.pop()
            } catch (e: Exception) {
                hasError = true
                null
            }

            // A null task from an empty queue, or a false result, ends the loop; for example,
            // three tasks returning true followed by an empty pop end with hasError set.
            hasMore = hasTask?.runSuspend() ?: false
        }
        // The flag is cleared before the callbacks run, so a callback may start another drain.
        running.set(false)

        if (hasError) {
            this.onError?.run()
        } else {
            this.onComplete?.run()
        }
    }

    public companion object Builder {
        @JvmStatic
        public fun create(): SerialTaskQueue {
            return SerialTaskQueue()
        }

        /**
         * 构建队列并可选自动排空。
         *
         * async 为 true 时在 scope 中启动协程执行 drain()。
         */
        public fun build(
            scope: CoroutineScope,
            async: Boolean = true,
            builderAction: SerialTaskQueue.() -> Unit
        ): SerialTaskQueue {
            val queue = create()
            queue.builderAction()
            // When async is false, nothing runs until the caller invokes drain itself.
            if (async) {
                scope.launch {
                    queue.drain()
                }
            }
            return queue
        }
    }
}
