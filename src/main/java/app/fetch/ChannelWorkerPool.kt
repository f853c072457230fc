/*
 * Runs a fixed number of coroutine workers on the IO dispatcher that pull suspend actions from one
 * shared bounded channel and run them one by one. start creates the channel and workers, dispatch
 * (suspending) or submit (non-suspending) feed the channel, and cancelCurrent requests a stop. The
 * stop takes effect once the processed count reaches the dispatched count, and then stopWorkers
 * cancels the channel but leaves the job alive so start can run again.
 */
package app.fetch

import com.x.q.NativeStringDecoder
import app.coroutines.AtomicFlag
import app.coroutines.SuspendAction
import app.log.LogConfig
import app.logging2.AdLogger
import app.sequence.store.ThreadProvider
import app.util.crypto.decodeText
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

class ChannelWorkerPool(
    private val name: String,
    private val workerCount: Int,
) {
    private var channel: Channel<SuspendAction>? = null
    /**
     * A SupervisorJob, so one failing worker or send coroutine does not cancel its siblings.
     */
    private val job: CompletableJob = SupervisorJob()
    private val workerScope: CoroutineScope = CoroutineScope(ThreadProvider.instance.ioDispatcher + job)
    private val logger = LogConfig.createLogger(NativeStringDecoder.decodeString(byteArrayOf(), 223)).getWriter()

    val scope: CoroutineScope get() = workerScope

    private val submitCount = AtomicInteger()
    private val processedCount = AtomicInteger()
    private val flag = AtomicFlag()

    /**
     * Stops the workers once a stop was requested and the processed count has caught up with the dispatched count.
     */
    private fun stopIfIdle(newCount: Int) {
        if (flag.isSet()) {
            val last = submitCount.get()
            // Stops only on an exact match. With 3 dispatched and 2 processed, nothing happens
            // here, and the worker whose increment reaches 3 triggers the stop.
            if (newCount == last) {
                stopWorkers()
            }
        }
    }

    fun cancelCurrent() {
        flag.trySet()
        val newCount = processedCount.get()
        stopIfIdle(newCount)
    }
    private fun startWorker(scope: CoroutineScope, index: Int, channel: ReceiveChannel<SuspendAction>): Job {
        return scope.launch {
            // Iterates until stopWorkers cancels the channel, and any actions still buffered at
            // that point are discarded.
            for (action in channel) {
                logger.debug(
                    NativeStringDecoder.decodeString(byteArrayOf(), 254) + name +
                        decodeText(byteArrayOf(), 118) + index +
                        NativeStringDecoder.decodeString(byteArrayOf(), 97) + action + "]"
                )
                action.runSuspend()
                // Counted after the action finishes, so a pending stop waits for in-flight work.
                val newCount = processedCount.incrementAndGet()
                stopIfIdle(newCount)
            }
            logger.debug(
                decodeText(byteArrayOf(), 244) + name +
                    decodeText(byteArrayOf(), 27) + index +
                    decodeText(byteArrayOf(), 9)
            )
        }
    }

    /**
     * Enqueues a suspend action from non-suspending code by launching a coroutine that sends it to the channel.
     */

    @Deprecated("submitStrict")
    fun submit(action: SuspendAction) {
        // This check covers only the job, so a pool that was stopped but not restarted passes it
        // and is caught by the null-channel check instead.
        val current = job
        if (!current.isActive) {
            logger.warn(name + NativeStringDecoder.decodeString(byteArrayOf(), 60))
            return
        }
        // Sends from a new coroutine so the caller never blocks on a full buffer, which is why the
        // channel is read inside the launch.
        workerScope.launch {
            logger.debug(name + NativeStringDecoder.decodeString(byteArrayOf(), 216))
            val ch = channel
            if (ch == null) {
                logger.warn(name + decodeText(byteArrayOf(), 34))
                return@launch
            }
            ch.send(action)
            logger.debug(name + decodeText(byteArrayOf(), 20))
        }
    }

    @Synchronized
    fun start(){
        // Makes start idempotent, and the lock is shared with stopWorkers.
        if (channel != null) return
        val n = workerCount
        // The buffer holds twice the worker count, so 4 workers give 8 queued actions before
        // dispatch suspends.
        val ch = Channel<SuspendAction>(capacity = n * 2)
        channel = ch
        repeat(n) { i ->
            startWorker(workerScope, i + 1, ch)
        }
        logger.debug(name + NativeStringDecoder.decodeString(byteArrayOf(), 235) + n + "]")
    }

    suspend fun dispatch(action: SuspendAction) {
        val current = job
        if (!current.isActive) {
            logger.warn(name + NativeStringDecoder.decodeString(byteArrayOf(), 1))
            return
        }
        logger.debug(name + decodeText(byteArrayOf(), 115) + action + "]")
        val ch = channel
        if (ch == null) {
            logger.warn(name + decodeText(byteArrayOf(), 175))
            return
        }
        // Suspends while the buffer is full, and the counter increments only after send returns.
        ch.send(action)
        logger.debug(name + NativeStringDecoder.decodeString(byteArrayOf(), 114) + action + "]")
        submitCount.incrementAndGet()
    }

    /**
     * Stops the workers but keeps the pool/job/scope alive for reuse.
     */
    @Synchronized
    fun stopWorkers() {
        // Clearing the field makes dispatch and submit warn and return until start is called
        // again.
        channel?.let { ch ->
            ch.cancel()
            channel = null
            logger.debug(name + NativeStringDecoder.decodeString(byteArrayOf(), 10))
        }
    }

}
