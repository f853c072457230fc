/*
 * Wraps a Baidu FullScreenVideoAd behind the AbstractStreamWriter contract. loadAd queues the SDK
 * object's creation and load through ThreadHelper, and adListener then reports back to the base
 * class through onReady, failWith, onAdShow, onAdClick and onAdClose. The eCPM string from a
 * successful load is kept in ecpmPrice and read by getAvailable. consume and reportEvent pass
 * bidding win or loss prices to the SDK, showAd plays the ad, and release drops the SDK object so
 * isReady reads false again.
 */
package ad.baidu.interstitial

import app.ads.core.AbstractStreamWriter
import app.ad.container.AdContainer
import app.state.bundle.Bundle2
import app.text.builder.TextHelper
import app.util.AppInfoUtils
import app.util.crypto.decodeText
import app.util.reflect.ConfigValueHolder
import ads.nativeview.ThreadHelper
import ad.space.EventBuilder
import ad.space.RequestParams
import com.baidu.mobads.sdk.api.FullScreenVideoAd
import com.baidu.mobads.sdk.api.FullScreenVideoAd.FullScreenVideoAdListener

class FullScreenVideoAdWrapper(adContext: RequestParams) : AbstractStreamWriter(adContext) {
    private var fullScreenAd: FullScreenVideoAd? = null
    private var ecpmPrice: Int? = null

    override fun loadAd(placementId: String, bundle: Bundle2?): Boolean {
        // The true result only means the load was queued; success or failure comes later through
        // adListener's onAdLoaded or onAdFailed.
        ThreadHelper.post(Runnable { this@FullScreenVideoAdWrapper.loadAd(placementId) })
        return true
    }

    private fun loadAd(placementId: String) {
        app.logging2.AdLogger.callback(
            ConfigValueHolder, decodeText(byteArrayOf(), 251), com.x.q.NativeStringDecoder.decodeString(byteArrayOf(), 29)
        )
        // Each call builds a new SDK object and replaces any earlier one, so later listener calls
        // and bidding reports go to the newest ad.
        fullScreenAd = FullScreenVideoAd(
            AppInfoUtils.getContext(),
            placementId,
            adListener,
            false
        )
        fullScreenAd?.load()
    }

    override fun isReady(): Boolean {
        // A missing ad, either before the first load or after release, counts as not ready.
        return fullScreenAd?.isReady ?: false
    }

    // ECPM reported by the loaded ad, or -1 when none was given
    override fun getAvailable(): Int {
        return if (ecpmPrice != null) ecpmPrice!! else -1
    }

    override fun release() {
        super.release()
        // The base class is released first, then the SDK reference is dropped.
        fullScreenAd = null
    }

    override fun consume(price: Int): Boolean {
        // Only when options reports ready is the winning price sent, as a decimal string (150
        // becomes "150"); otherwise the SDK hears nothing and false is returned.
        if (options.isReady()) {
            fullScreenAd?.biddingSuccess(price.toString())
            return true
        }
        return false
    }

    override fun reportEvent(price: Int, code: Int, message: String): Boolean {
        if (options.isReady()) {
            // Only the price reaches the SDK; code and message are not forwarded.
            fullScreenAd?.biddingFail(price.toString())
            return true
        }
        return false
    }

    override fun showAd(eventBuilder: EventBuilder, bundle: Bundle2?, container: AdContainer): Boolean {
        app.logging2.AdLogger.callback(
            ConfigValueHolder, com.x.q.NativeStringDecoder.decodeString(byteArrayOf(), 248), decodeText(byteArrayOf(), 66)
        )
        // With no loaded ad the safe call does nothing, yet true is still returned.
        fullScreenAd?.show()
        return true
    }

    private val adListener: FullScreenVideoAdListener = object : FullScreenVideoAdListener {
        override fun onAdShow() {
            app.logging2.AdLogger.callback(
                ConfigValueHolder, com.x.q.NativeStringDecoder.decodeString(byteArrayOf(), 50), decodeText(byteArrayOf(), 22)
            )
            this@FullScreenVideoAdWrapper.onAdShow()
        }

        override fun onAdClick() {
            app.logging2.AdLogger.callback(
                ConfigValueHolder,
                decodeText(byteArrayOf(), 38),
                com.x.q.NativeStringDecoder.decodeString(byteArrayOf(), 81)
            )
            this@FullScreenVideoAdWrapper.onAdClick()
        }

        override fun onAdClose(v: Float) {
            app.logging2.AdLogger.callback(
                ConfigValueHolder,
                com.x.q.NativeStringDecoder.decodeString(byteArrayOf(), 123),
                com.x.q.NativeStringDecoder.decodeString(byteArrayOf(), 40)
            )
            // The float argument is ignored; only the base close callback fires.
            this@FullScreenVideoAdWrapper.onAdClose()
        }

        override fun onVideoDownloadSuccess() {
            // This callback and the skip, completion and download-failure callbacks below only log
            // and do not notify the base class.
            app.logging2.AdLogger.callback(
                ConfigValueHolder, com.x.q.NativeStringDecoder.decodeString(byteArrayOf(), 69), decodeText(byteArrayOf(), 64)
            )
        }

        override fun playCompletion() {
            app.logging2.AdLogger.callback(
                ConfigValueHolder,
                decodeText(byteArrayOf(), 103),
                decodeText(byteArrayOf(), 100)
            )
        }

        override fun onAdSkip(v: Float) {
            app.logging2.AdLogger.callback(
                ConfigValueHolder,
                decodeText(byteArrayOf(), 185),
                com.x.q.NativeStringDecoder.decodeString(byteArrayOf(), 37)
            )
        }

        override fun onAdLoaded() {
            app.logging2.AdLogger.callback(
                ConfigValueHolder, com.x.q.NativeStringDecoder.decodeString(byteArrayOf(), 169), decodeText(byteArrayOf(), 42)
            )
            val ecpm = fullScreenAd?.getECPMLevel()
            app.logging2.AdLogger.callback(
                ConfigValueHolder,
                com.x.q.NativeStringDecoder.decodeString(byteArrayOf(), 75),
                TextHelper.decodeAndAppend(byteArrayOf(), 124, StringBuilder(), ecpm)
            )
            // A null or empty level leaves ecpmPrice as it was; a numeric string such as "120"
            // stores 120.
            if (ecpm != null && ecpm.length != 0) {
                ecpmPrice = ecpm.toInt()
            }
            // Readiness is signalled whether or not a price was parsed.
            onReady(this@FullScreenVideoAdWrapper)
        }

        override fun onAdFailed(s: String?) {
            app.logging2.AdLogger.callback(
                ConfigValueHolder,
                decodeText(byteArrayOf(), 5),
                decodeText(byteArrayOf(), 56)
            )
            // A null failure reason is passed on as an empty string.
            failWith(s ?: "")
        }

        override fun onVideoDownloadFailed() {
            app.logging2.AdLogger.callback(
                ConfigValueHolder, com.x.q.NativeStringDecoder.decodeString(byteArrayOf(), 76), decodeText(byteArrayOf(), 236)
            )
        }
    }

    companion object {
        /**
         * JvmField exposes TAG to Java as a plain static field instead of a getter.
         */
        @JvmField
        val TAG = com.x.q.NativeStringDecoder.decodeString(byteArrayOf(), 195)
    }
}
