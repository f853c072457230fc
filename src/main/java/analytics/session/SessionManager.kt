/*
 * Runs one analytics session as a lazily created singleton with a main-thread coroutine scope.
 * start works only once: it records the first screen, collects PostbackManager events in the
 * scope, starts periodic refresh, logs the base URL and runs a OnceRunnable. flush likewise starts
 * EventDispatcher at most once. Each change of screen name triggers pending postbacks.
 */
package analytics.session

import app.ads.config.cell.AdSlot2
import app.coroutines.FlowCatcher
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

class SessionManager private constructor() {
    var sessionId: String = decodeText(byteArrayOf(), 31)
    private val flushed = AtomicBoolean()
    private val running = AtomicBoolean()
    var screenName: String = ""
    val scope: CoroutineScope = MainScope()

    companion object {
        @JvmStatic
        private val lazyInstance = lazy { SessionManager() }

        @JvmStatic fun getInstance(): SessionManager = lazyInstance.value
    }

    fun setTimeout(timeoutMs: Long) {
        // Negative timeouts are clamped to zero before they reach AttributionApiConfig, so -5
        // becomes 0.
        AttributionApiConfig.setTimeout(timeoutMs.coerceAtLeast(0))
    }

    fun start(initialScreen: String) {
        // compareAndSet lets only the first caller go on; later calls return without launching a
        // second collector.
        if (!running.compareAndSet(false, true)) return

        updateScreenName(initialScreen)

        scope.launch {
            FlowCatcher.collectCatching(
                PostbackManager.observeEvents(),
                collector = SessionFlowCollector
            )
        }

        PostbackManager.startPeriodicRefresh()
        SettingsStore.log(
            decodeText(byteArrayOf(), 227),
            NativeStringDecoder.decodeString(byteArrayOf(), 127) + AttributionApiConfig.baseUrl()
        )
        OnceRunnable().run()
    }

    fun flush() {
        if (!flushed.compareAndSet(false, true)) return
        EventDispatcher.start()
    }

    val isRunning: Boolean get() = running.get()

    fun updateScreenName(name: String) {
        val oldName = this.screenName
        this.screenName = name
        if (oldName != name) {
            // True only when both the old and the new name are non-empty, so setting the first
            // screen from the empty default gives false.
            val hasOldScreen = oldName != null && oldName.isNotEmpty() && name.isNotEmpty()
            PostbackManager.sendPending(hasOldScreen)
        }
    }

    private object SessionFlowCollector : FlowCollector<List<AdSlot2>> {
        override suspend fun emit(value: List<AdSlot2>) {
            if (value.isNotEmpty()) {
                EventDispatcher.postEvent(BusEvent(NativeStringDecoder.decodeString(byteArrayOf(), 203)))
            }
        }
    }
}
