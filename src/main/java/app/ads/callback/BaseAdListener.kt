package app.ads.callback

import android.os.Handler
import android.os.Looper
import app.ads.sdk.core.config.loader.AdLifecycleListener
import ad.space.AdState
import app.logging2.log
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import app.util.reflect.ConfigValueHolder
import com.x.q.NativeStringDecoder

/**
 * Bridges the ad‑network SDK lifecycle callbacks to [deliver].
 *
 * Every SDK callback runs on the **main thread**: directly when it already
 * arrives there, otherwise posted to a [Handler] on the main looper.
 *
 * A counter per [AdState] records how often each event was delivered.
 * An event posted with `error = true` is dropped once its state has been
 * delivered before.
 *
 * While [enabled] is `true`, [onAdImpression], [onAdFinish] and [onAdSkip]
 * are always delivered; while it is `false` they are delivered only once.
 */
abstract class BaseAdListener : AdLifecycleListener {

    /** Per-[AdState.ordinal] count of delivered events. */
    private val eventCounts = IntArray(AdState.values().size)

    /** Main-thread handler used when a callback arrives on another thread. */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** When `false`, repeated [onAdImpression], [onAdFinish] and [onAdSkip] events are dropped. */
    var enabled: Boolean = true

    /** @return the current event count for [state] — used in logging. */
    private fun eventCount(state: AdState): Int = eventCounts[state.ordinal]

    /**
     * Increments the event counter for [state] under a synchronized block.
     */
    private fun increment(state: AdState) {
        synchronized(eventCounts) { eventCounts[state.ordinal]++ }
    }

    // ──────────────────────────────────────────────────────────────────
    //  Main-thread dispatch
    // ──────────────────────────────────────────────────────────────────

    /**
     * Runs the event immediately on the main thread; otherwise posts it via [mainHandler].
     *
     * The event is logged with the current count for [state], dropped if
     * [error] is `true` and [state] was delivered before, and otherwise
     * passed to [deliver] and counted.
     *
     * @param state the [AdState] identifying the event type
     * @param error when `true`, the event is dropped if [state] was delivered before
     * @param code  numeric error code (SDK-specific)
     * @param msg   human-readable error detail (SDK-specific)
     */
    private fun postMain(
        state: AdState,
        error: Boolean = true,
        code: Int = 0,
        msg: String = ""
    ) {
        val action = DeferredCall(this, state, error, code, msg)
        if (Looper.myLooper() == Looper.getMainLooper())
            action.run()
        else
            mainHandler.post(action)
    }

    // ──────────────────────────────────────────────────────────────────
    // AdLifecycleListener implementation
    // ──────────────────────────────────────────────────────────────────

    override fun onAdLoaded() =
        postMain(state = AdState.LOADED)

    override fun onAdImpression() =
        postMain(state = AdState.IMPRESSION, error = !enabled)

    override fun onAdShow() =
        postMain(state = AdState.SHOW)

    override fun onAdSkip() =
        postMain(state = AdState.SKIP, error = !enabled)

    override fun onAdError(err: Int, msg: String) =
        postMain(state = AdState.ERROR, error = true, code = err, msg = msg)

    override fun onAdFinish() =
        postMain(state = AdState.ENDED, error = !enabled)

    override fun onAdClick() =
        postMain(state = AdState.CLICK, error = false)

    override fun onAdClose() =
        postMain(state = AdState.CLOSE)

    // ──────────────────────────────────────────────────────────────────
    // Abstract hook
    // ──────────────────────────────────────────────────────────────────

    /**
     * Handles an event for [state] on the **main thread**.
     *
     * @param state the ad event category
     * @param err   numeric status/error code
     * @param msg   human-readable detail
     */
    abstract fun deliver(state: AdState, err: Int, msg: String)

    companion object {

        @JvmStatic
        fun notifyState(notifier: BaseAdListener, state: AdState, error: Boolean, code: Int, msg: String) {
            val count = notifier.eventCount(state)
            ConfigValueHolder.log(
                tag = decodeText(byteArrayOf(), 143),
                message = TextHelper.appendDecodedIntToString(
                    byteArrayOf(),
                    170,
                    StringBuilder()
                        .append(decodeText(byteArrayOf(), 58))
                        .append(state),
                    count
                )
            )
            if (count > 0 && error) return
            notifier.deliver(state, code, msg)
            notifier.increment(state)
        }

        @JvmField
        val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 136)

    }

}
