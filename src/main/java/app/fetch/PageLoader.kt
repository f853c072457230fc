/*
 * Runs one guarded load cycle for an ad keyed by an AdResult. load() claims the gate, counts the
 * attempt, asks shouldLoad, marks LOADING, logs, attaches the internal observer and then calls the
 * onPageLoaded and onDataReady hooks. resetState() releases the gate, cancels listener and moves
 * to EMPTY, calling onStateChanged on that change. Callbacks join a shared registry through
 * observe(), and notifyObservers walks them; subclasses supply behaviour by overriding the open
 * hooks.
 */
package app.fetch

import app.ads.sdk.core.config.AdResult
import app.ads.sdk.core.config.loader.AdEventCallback
import ads.config.core.unit.status.load.LoadState
import androidx.lifecycle.LifecycleOwner
import app.coroutines.AtomicFlag
import app.log.LogConfig
import app.logging2.AdLogger
import app.sequence.store.LifecycleCallbackRegistry
import app.sequence.store.asSessionTask
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import java.util.concurrent.atomic.AtomicInteger

abstract class PageLoader(
    val key: AdResult,
    val tag: String
) {

    var state: LoadState = LoadState.IDLE
        private set

    var listener: BaseNativeAd? = null

    val gate = AtomicFlag()
    private val counter = AtomicInteger()
    open val scope: AdLogger = LogConfig.createLogger(
        NativeStringDecoder.decodeString(
            byteArrayOf(),
            191
        )
    )

    val observers =
        LifecycleCallbackRegistry<AdEventCallback>()

    open val observer: LifecycleCallbackRegistry.Listener<AdEventCallback> = LoadObserver()

    /* 加载流程 */

    open fun load() {

        // load goes on only when gate.trySet() succeeds; otherwise it returns before the counter
        // or state change.
        if (!gate.trySet()) return

        // Attempts that pass the gate are numbered from 1; a subclass whose shouldLoad returns
        // count <= 2 would let only the first two attempts run.
        val count = counter.incrementAndGet()

        if (!shouldLoad(count)) {
            // A refused attempt goes through resetState, which clears the gate so a later load()
            // can try again.
            resetState()
            return
        }

        state = LoadState.LOADING

        createScope().info(
            key.toString() + NativeStringDecoder.decodeString(byteArrayOf(), 16) +
                asSessionTask(key).isLocked() + decodeText(
                byteArrayOf(),
                55
            ) +
                describe() + NativeStringDecoder.decodeString(byteArrayOf(), 211)
        )

        // The internal observer is attached to the registry before either hook runs.
        observers.listener = observer

        onPageLoaded()
        onDataReady()
    }

    open fun shouldLoad(count: Int): Boolean {
        return true
    }

    open fun onPageLoaded() {}

    open fun onDataReady() {}

    open fun dispatch(session: SyncSession) {}

    /* 观察者 */

    open fun observe(
        callback: AdEventCallback,
        owner: LifecycleOwner?
    ) {

        // With an owner the callback is registered against that owner; with null it is added
        // through addObserver2 instead.
        owner?.let {

            observers.register(
                callback,
                it
            )

        } ?: observers.addObserver2(callback)
    }

    open fun removeObserver(callback: AdEventCallback) {
        observers.unregister(callback)
    }

    /* 状态 */

    open fun describe(): String {
        return NativeStringDecoder.decodeString(byteArrayOf(), 0) +
            tag + decodeText(
            byteArrayOf(),
            203
        ) +
            asSessionTask(key).toShortString() + "]"
    }

    open fun getStatus(): LoadState {
        return state
    }

    open fun resetState() {

        // Without a set gate, resetState does nothing, so a second reset with no load in between
        // neither cancels listener nor logs.
        if (!gate.tryClear()) return

        listener?.cancel()

        // Logging and onStateChanged happen only when the state actually moves to EMPTY.
        if (state != LoadState.EMPTY) {

            state = LoadState.EMPTY

            createScope().info(
                key.toString() + decodeText(byteArrayOf(), 122) +
                    asSessionTask(key).isLocked() + NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    160
                ) +
                    describe() + decodeText(
                    byteArrayOf(),
                    174
                )
            )

            onStateChanged()
        }
    }

    /* logger */

    open fun createScope(): AdLogger.LogWriter {
        return scope.getWriter()
    }

    /* 状态回调 */

    open fun onStateChanged() {}

    fun notifyObservers(action: (AdEventCallback) -> Unit) {

        // The action runs once for each callback that getObservers returns.
        for (observer in observers.getObservers()) {
            action(observer)
        }
    }

    /* 内部 observer */

    class LoadObserver :
        LifecycleCallbackRegistry.Listener<AdEventCallback> {

        override fun onObserverAdded(callback: AdEventCallback) {
            // Each callback the registry reports as added gets onRequested.
            callback.onRequested()
        }

        override fun onObserverRemoved(callback: AdEventCallback) {}
    }

    companion object {

        @JvmStatic
        fun prepare() {
        }
    }
}
