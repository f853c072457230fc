/*
 * Runs one background collection of token records for a source's code and logs its progress. Each
 * record that is set and after the source's level passes its offset to the listener. run() uses
 * the running flag to refuse a second concurrent start, then launches on the default dispatcher.
 * When the flow ends or throws, it clears the flag and calls onComplete, which subclasses may
 * override. create builds a watcher from one handle that acts as both source and listener.
 */
package app.logging.flow

import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal open class CodeWatcher internal constructor(
    val source: CodeSource,
    val listener: LevelListener
) : Runnable {

    /**
     * Set by run while a collection is active and cleared after the flow finishes or throws, so
     * run can start it again.
     */
    val running = AtomicBoolean(false)

    override fun run() {
        // Only one collection may be active at a time.
        if (!running.compareAndSet(false, true)) {
            return
        }

        // A SupervisorJob keeps a child failure from cancelling the scope, but the scope is not
        // stored, so nothing outside can cancel it.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        scope.launch {
            val code = source.code
            try {
                LogDelegate.info(code, "[$code${NativeStringDecoder.decodeString(byteArrayOf(), 24)}")
                ApiClient.instance.tokenFlow(code).collect { record ->
                    if (record.isUnset) {
                        return@collect
                    }
                    if (record.isAfter(source.level)) {
                        LogDelegate.info(
                            code,
                            TextHelper.builderOf("[").append(code).append(decodeText(byteArrayOf(), 149)).append(record).append(']').toString()
                        )
                        // The listener receives the record's offset, not source.level.
                        listener.onLevel(record.offset)
                    }
                }
            } catch (throwable: Throwable) {
                // Throwable is caught, so the flag reset and onComplete below still run after a
                // failure.
                val message = StringBuilder()
                TextHelper.appendDecodedWith(byteArrayOf(), 173, message, code)
                LogDelegate.warn(
                    code,
                    message.append(NativeStringDecoder.decodeString(byteArrayOf(), 159)).toString(),
                    throwable
                )
            }

            LogDelegate.info(code, TextHelper.appendDecodedToString(byteArrayOf(), 135, StringBuilder().append('[').append(code)))
            // The flag is cleared before onComplete, so an override can call run again and have it
            // start.
            running.compareAndSet(true, false)
            onComplete()
        }
    }

    open fun onComplete() {
        // noop by default
    }

    interface CodeSource {
        val code: String
        val level: Int
    }

    interface LevelListener {
        fun onLevel(level: Int)
    }

    /**
     * Lets one object supply both constructor arguments through create.
     */
    interface CodeWatchHandle : CodeSource, LevelListener

    companion object {
        @JvmStatic
        fun create(handle: CodeWatchHandle): CodeWatcher {
            return CodeWatcher(handle, handle)
        }
    }
}
