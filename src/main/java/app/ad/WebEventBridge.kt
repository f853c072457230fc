/*
 * Implements AdManager without keeping any state: createHost and showAd hand the caller's
 * TaskState straight back to the callback as a LOADED TileHolder, loadAd returns an Outcome
 * carrying only a message, and isReady and getAdStatus return fixed values. The lifecycle and
 * cleanup methods only write an info line to the main logger, so they can be called in any order
 * or repeatedly.
 */
package app.ad

import android.content.Context
import app.ad.host.AdHandle
import app.ad.host.AdHost
import app.ads.model.list.LoadResult
import app.ads.model.list.TaskState
import app.download.model.Outcome
import app.download.model.ResultCallback
import app.report.TileHolder
import app.report.ViewPresenter
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

class WebEventBridge : AdManager {

    override fun createHost(
        state: TaskState,
        host: AdHost,
        callback: ResultCallback<TileHolder<TaskState>>
    ): AdHandle? {
        // The callback runs synchronously, before the method returns null, so callers get their
        // result even though no handle exists.
        callback.accept(TileHolder(state, LoadResult.LOADED, decodeText(byteArrayOf(), 116)))
        return null
    }

    override fun loadAd(context: Context, adId: String): Outcome<ViewPresenter> {
        // No ViewPresenter is created; context and adId are not used.
        return Outcome.create(message = decodeText(byteArrayOf(), 134))
    }

    override fun showAd(
        state: TaskState,
        callback: ResultCallback<TileHolder<TaskState>>
    ): Boolean {
        // The callback is told LOADED, yet the method itself returns false.
        callback.accept(TileHolder(state, LoadResult.LOADED, decodeText(byteArrayOf(), 118)))
        return false
    }

    override fun onAdClosed() {
        AdLog.Loggers.main.info(
            NativeStringDecoder.decodeString(byteArrayOf(), 47),
            NativeStringDecoder.decodeString(
                byteArrayOf(),
                27
            )
        )
    }

    override fun isReady(adId: String): Boolean {
        AdLog.Loggers.main.info(decodeText(byteArrayOf(), 222), NativeStringDecoder.decodeString(byteArrayOf(), 249))
        // Returns true for every adId, with no lookup.
        return true
    }

    override fun removeAd(adId: String) {
        AdLog.Loggers.main.info(NativeStringDecoder.decodeString(byteArrayOf(), 202), decodeText(byteArrayOf(), 15))
    }

    override fun pause() {
        AdLog.Loggers.main.info(NativeStringDecoder.decodeString(byteArrayOf(), 116), decodeText(byteArrayOf(), 196))
    }

    override fun resume() {
        AdLog.Loggers.main.info(NativeStringDecoder.decodeString(byteArrayOf(), 252), decodeText(byteArrayOf(), 6))
    }

    override fun destroy() {
        AdLog.Loggers.main.info(decodeText(byteArrayOf(), 65), decodeText(byteArrayOf(), 210))
    }

    override fun clearCache() {
        AdLog.Loggers.main.info(decodeText(byteArrayOf(), 184), decodeText(byteArrayOf(), 62))
    }

    override fun getAdStatus(adId: String): Int {
        // Gives the same status, 0, for any adId.
        return 0
    }

    companion object {
        /**
         * Both values are computed once when the class loads; JvmField exposes them as static
         * fields for Java callers.
         */
        @JvmField
        val tagPrefix = decodeText(byteArrayOf(), 55)

        @JvmField
        val callbackName = NativeStringDecoder.decodeString(byteArrayOf(), 47)
    }
}
