/*
 * Wraps a Baidu express interstitial ad behind the AbstractStreamWriter adapter contract. The
 * public loadAd posts to the main thread, where the private loadAd builds an ExpressInterstitialAd
 * for the given id, attaches the shared listener and starts loading. The listener logs each SDK
 * event and forwards exposure, click, close and error events to the base-class hooks; onADLoaded
 * also stores the eCPM level and signals readiness. getAvailable exposes that eCPM, consume and
 * reportEvent report bidding wins and losses, showAd displays the ad, and release drops it.
 */
package ad.baidu.interstitial

import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import com.baidu.mobads.sdk.api.ExpressInterstitialListener
import com.x.q.NativeStringDecoder
import app.logging2.AdLogger
import app.util.reflect.ConfigValueHolder
import app.context.hook.ContextHookActivity
import ad.space.RequestParams
import ad.space.EventBuilder
import app.state.bundle.Bundle2
import app.ad.container.AdContainer
import app.ads.core.AbstractStreamWriter
import ads.nativeview.AdAdapterBase
import app.util.crypto.decodeText
import app.text.builder.TextHelper

class BaiduInterstitialAdapter(requestParams: RequestParams) : AbstractStreamWriter(requestParams) {
    private var interstitialAd: ExpressInterstitialAd? = null

    /**
     * Stays null until a load reports a non-empty eCPM level, in which case getAvailable returns
     * -1.
     */
    private var ecpm: Int? = null
    /**
     * One listener instance is attached to every ad this adapter creates, so callbacks always
     * update this adapter's fields.
     */
    private val listener = RidApi()

    private inner class RidApi : ExpressInterstitialListener {

        override fun onADExposed() {
            AdLogger.callback(ConfigValueHolder, NativeStringDecoder.decode(byteArrayOf(), 50), decodeText(byteArrayOf(), 109))
            this@BaiduInterstitialAdapter.onAdShow()
        }

        override fun onADExposureFailed() {
            AdLogger.callback(ConfigValueHolder, decodeText(byteArrayOf(), 164), decodeText(byteArrayOf(), 171))
            // Exposure failure carries no SDK code, so it is reported as -1 through onAdError
            // rather than onError.
            this@BaiduInterstitialAdapter.onAdError(-1, NativeStringDecoder.decode(byteArrayOf(), 134))
        }

        override fun onADLoaded() {
            val cfg = ConfigValueHolder
            AdLogger.callback(cfg, NativeStringDecoder.decode(byteArrayOf(), 198), NativeStringDecoder.decode(byteArrayOf(), 249))
            val ecpmLevel = interstitialAd?.getECPMLevel()
            val tag = NativeStringDecoder.decode(byteArrayOf(), 158)
            val sb = StringBuilder()
            AdLogger.callback(cfg, tag, TextHelper.decodeAndAppend(byteArrayOf(), 215, sb, ecpmLevel))
            // The eCPM level is only known once the ad has loaded
            if (ecpmLevel != null && ecpmLevel.isNotEmpty()) {
                // For example, a level of "350" stores 350.
                ecpm = ecpmLevel.toInt()
            }
            // Readiness is signalled even without an eCPM level, so the adapter can be ready while
            // getAvailable still returns -1.
            onReady(this@BaiduInterstitialAdapter)
        }

        override fun onAdCacheFailed() {
            AdLogger.callback(ConfigValueHolder, NativeStringDecoder.decode(byteArrayOf(), 117), NativeStringDecoder.decode(byteArrayOf(), 202))
        }

        override fun onAdCacheSuccess() {
            AdLogger.callback(ConfigValueHolder, decodeText(byteArrayOf(), 113), decodeText(byteArrayOf(), 160))
        }

        override fun onAdClick() {
            AdLogger.callback(ConfigValueHolder, decodeText(byteArrayOf(), 179), decodeText(byteArrayOf(), 151))
            this@BaiduInterstitialAdapter.onAdClick()
        }

        override fun onAdClose() {
            AdLogger.callback(ConfigValueHolder, decodeText(byteArrayOf(), 103), NativeStringDecoder.decode(byteArrayOf(), 16))
            this@BaiduInterstitialAdapter.onAdClose()
        }

        override fun onAdFailed(code: Int, message: String?) {
            AdLogger.callback(ConfigValueHolder, NativeStringDecoder.decode(byteArrayOf(), 83), decodeText(byteArrayOf(), 3))
            // A null SDK message becomes an empty string; onNoAd takes the same path.
            this@BaiduInterstitialAdapter.onError(code, message ?: "")
        }

        override fun onLpClosed() {
            AdLogger.callback(ConfigValueHolder, decodeText(byteArrayOf(), 246), decodeText(byteArrayOf(), 76))
        }

        override fun onNoAd(code: Int, message: String?) {
            AdLogger.callback(ConfigValueHolder, decodeText(byteArrayOf(), 132), decodeText(byteArrayOf(), 48))
            this@BaiduInterstitialAdapter.onError(code, message ?: "")
        }

        override fun onVideoDownloadFailed() {
            AdLogger.callback(ConfigValueHolder, NativeStringDecoder.decode(byteArrayOf(), 14), decodeText(byteArrayOf(), 219))
        }

        override fun onVideoDownloadSuccess() {
            AdLogger.callback(ConfigValueHolder, NativeStringDecoder.decode(byteArrayOf(), 226), decodeText(byteArrayOf(), 174))
        }
    }

    override fun getAvailable(): Int {
        // Returns -1 before any load or when no level was reported.
        return ecpm ?: -1
    }

    override fun isReady(): Boolean {
        // Returns false when no ad has been created yet or after release.
        return interstitialAd?.isReady ?: false
    }

    override fun release() {
        super.release()
        // After this, showAd, consume and reportEvent reach no ad, because their safe calls on the
        // null reference do nothing.
        interstitialAd = null
    }

    override fun consume(i: Int): Boolean {
        // The win price i is sent as text, and true is returned only when options.isReady() holds,
        // even if no ad exists.
        val source = if (options.isReady()) {
            interstitialAd?.biddingSuccess(i.toString())
            true
        } else {
            false
        }
        return source
    }

    override fun reportEvent(code: Int, subCode: Int, message: String): Boolean {
        return if (options.isReady()) {
            // Only the code is passed to the SDK as the loss reason.
            interstitialAd?.biddingFail(code.toString())
            true
        } else {
            false
        }
    }

    override fun showAd(eventBuilder: EventBuilder, bundle: Bundle2?, container: AdContainer): Boolean {
        AdLogger.callback(ConfigValueHolder, decodeText(byteArrayOf(), 88), decodeText(byteArrayOf(), 199))
        interstitialAd?.show()
        // Returns true whether or not an ad exists or is ready.
        return true
    }

    // Creates the ad, attaches the listener and starts loading; runs on the main thread
    private fun loadAd(handler: BaiduInterstitialAdapter, s: String) {
        AdLogger.callback(ConfigValueHolder, NativeStringDecoder.decode(byteArrayOf(), 163), NativeStringDecoder.decode(byteArrayOf(), 58))
        // Each load creates a new ad that replaces any earlier one held by the adapter.
        val ad = ExpressInterstitialAd(ContextHookActivity.activityLazy, s)
        handler.interstitialAd = ad
        ad.setLoadListener(handler.listener)
        // The listener is attached before load, so onADLoaded and the failure callbacks are not
        // missed.
        handler.interstitialAd?.load()
    }

    override fun loadAd(s: String, bundle: Bundle2?): Boolean {
        val handler = this
        // Returns true at once; whether the load succeeded is known only through the listener
        // callbacks.
        AdAdapterBase.ThreadHelper.runOnMain {
            loadAd(handler, s)
        }
        return true
    }

    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decode(byteArrayOf(), 64)
    }
}
