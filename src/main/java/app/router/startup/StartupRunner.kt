/*
 * Watches a token flow in the background and, when a newer token arrives, logs it, reloads the ad
 * view holder and sets AppBootstrap enabled. startGate is set before a coroutine is launched and
 * cleared in its finally block. While a collection is active, further run() calls do nothing. Once
 * the flow completes or fails, a later call can start a new one.
 */
package app.router.startup

import app.logging.flow.ApiClient
import app.logging2.AdLogger
import app.coroutines.AtomicFlag
import app.coroutines.FlowCatcher
import app.log.LogConfig
import app.sequence.store.AppBootstrap
import app.pages.flow.AdViewHolder
import app.util.crypto.text.decoder.decodeText
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

object StartupRunner : Runnable {
    private val startGate = AtomicFlag()

    override fun run() {
        // A false result means an earlier run's coroutine has not yet cleared the gate, so no
        // second collector is launched.
        if (!startGate.trySet()) return

        // A new scope is built on each accepted run and is not kept, so the gate is the only thing
        // tying runs together.
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            try {
                val statusKey = NativeStringDecoder.decodeString(byteArrayOf(), 49)

                ApiClient.instance
                    .tokenFlow(statusKey)
                    .let { source ->
                        FlowCatcher.collectCatching(
                            flow = source,
                            collector = FlowCollector { tokenData ->
                                if (tokenData.isUnset()) return@FlowCollector

                                val liveState = AppBootstrap
                                // Only a token that isAfter the bootstrap's getPort value triggers
                                // the log, reload and enable steps.
                                if (tokenData.isAfter(liveState.getPort())) {
                                    // The message is bracketed and holds the status key, a decoded
                                    // separator and the token.
                                    val fact = buildString {
                                        append('[')
                                        append(statusKey)
                                        append(decodeText(byteArrayOf(), 89))
                                        append(tokenData)
                                        append(']')
                                    }
                                    val logTag = NativeStringDecoder.decodeString(byteArrayOf(), 59)

                                    AdLogger.log(LogConfig, logTag, fact)
                                    AdViewHolder.inst.reload(false)
                                    // Enabling comes after the reload, so the reload is requested
                                    // with the previous state still in place.
                                    liveState.setEnabled(true)
                                }
                            },
                        )
                    }
            } catch (e: Throwable) {
                // Any throwable from building or collecting the flow ends this run and is logged
                // here instead of propagating.
                LogConfig.error(
                    decodeText(byteArrayOf(), 230),
                    NativeStringDecoder.decodeString(byteArrayOf(), 206),
                    e,
                )
            } finally {
                // Clearing the gate lets a later run() start a fresh collection.
                startGate.tryClear()
            }
        }
    }
}
