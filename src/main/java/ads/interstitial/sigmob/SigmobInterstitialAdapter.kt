/*
 * Wraps one Sigmob interstitial ad in the AbstractStreamReader contract. loadAd passes creation to
 * NoopTask.post, and there createAndLoad builds a WindNewInterstitialAd, attaches the shared
 * adListener, starts loading and stores the ad in interstitialAd. The listener maps SDK callbacks
 * to onReady, onError, onAdShow, onAdClick, onAdClose and onAdError, and logs each one. isReady,
 * getAvailable, showAd and release all read interstitialAd, so they see an ad only after
 * createAndLoad has run.
 */
package ads.interstitial.sigmob

import ad.space.EventBuilder
import ad.space.RequestParams
import app.ad.container.AdContainer
import app.ads.core.AbstractStreamReader
import app.logging.logError
import app.logging.logInfo
import app.logging2.AdLogger
import app.state.bundle.Bundle2
import app.text.builder.TextHelper
import app.util.crypto.Base64Config
import com.sigmob.windad.WindAdError
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest
import com.x.q.NativeStringDecoder
import ads.interstitial.sigmob.NoopTask

class SigmobInterstitialAdapter(request: RequestParams) : AbstractStreamReader(request) {

    private var interstitialAd: WindNewInterstitialAd? = null

    companion object {
        @JvmField
        val adapterTag = Base64Config.decodeText(byteArrayOf(),  1)

        /**
         * The listener is attached before loadAd so that load callbacks reach this adapter.
         * interstitialAd is assigned only after loadAd returns, so a callback that fires inside
         * loadAd still sees the previous value.
         */
        private fun createAndLoad(placementId: String, adapter: SigmobInterstitialAdapter) {
            val request = WindNewInterstitialAdRequest(placementId, null, emptyMap())
            WindNewInterstitialAd(request).apply {
                setWindNewInterstitialAdListener(adapter.adListener)
                loadAd()
            }.also { adapter.interstitialAd = it }
        }
    }

    private val adListener = object : WindNewInterstitialAdListener {
        override fun onInterstitialAdClicked(placementId: String?) {
            AdLogger.logInfo(tag = Base64Config.decodeText(byteArrayOf(), 93), msg = NativeStringDecoder.decode(byteArrayOf(), 37))
            onAdClick()
        }

        override fun onInterstitialAdClosed(placementId: String?) {
            AdLogger.logInfo(tag = NativeStringDecoder.decode(byteArrayOf(), 152), msg = Base64Config.decodeText(byteArrayOf(), 197))
            onAdClose()
        }

        override fun onInterstitialAdLoadError(error: WindAdError?, placementId: String?) {
            // The message is a prefix, then the error code, then a separator, then the SDK
            // message, with ')' appended by appendStringCharToString.
            AdLogger.logError(tag = Base64Config.decodeText(byteArrayOf(), 161), msg = TextHelper.appendStringCharToString(StringBuilder().append(Base64Config.decodeText(byteArrayOf(), 132)).append(error?.errorCode).append(Base64Config.decodeText(byteArrayOf(), 94)), error?.message, ')'))
            // A load failure with a null error is reported as code 500302 with a fixed message.
            onError(error?.errorCode ?: 500302, error?.message  ?: NativeStringDecoder.decode(byteArrayOf(), 200))
        }

        override fun onInterstitialAdLoadSuccess(placementId: String?) {
            AdLogger.logInfo(tag = Base64Config.decodeText(byteArrayOf(), 221), msg = NativeStringDecoder.decode(byteArrayOf(), 233))
            onReady(this@SigmobInterstitialAdapter)
        }

        // Preload results are only logged. They do not notify the base class.
        override fun onInterstitialAdPreLoadFail(placementId: String?) {
            AdLogger.logError(tag = NativeStringDecoder.decode(byteArrayOf(), 84), msg = Base64Config.decodeText(byteArrayOf(), 52))
        }

        override fun onInterstitialAdPreLoadSuccess(placementId: String?) {
            AdLogger.logInfo(tag = NativeStringDecoder.decode(byteArrayOf(), 222), msg = NativeStringDecoder.decode(byteArrayOf(), 129))
        }

        override fun onInterstitialAdShow(placementId: String?) {
            AdLogger.logInfo(tag = NativeStringDecoder.decode(byteArrayOf(), 105), msg = NativeStringDecoder.decode(byteArrayOf(), 235))
            onAdShow()
        }

        override fun onInterstitialAdShowError(error: WindAdError?, placementId: String?) {
            AdLogger.logError(tag = Base64Config.decodeText(byteArrayOf(), 151), msg = TextHelper.appendStringCharToString(StringBuilder().append(Base64Config.decodeText(byteArrayOf(), 52)).append(error?.errorCode).append(Base64Config.decodeText(byteArrayOf(), 93)), error?.message, ')'))
            // Show failures go to onAdError rather than onError. They use the same fallback code,
            // 500302, when the error is null.
            onAdError(error?.errorCode ?: 500302, error?.message  ?: NativeStringDecoder.decode(byteArrayOf(), 107))
        }
    }

    // The SDK reports eCPM as a string; -1 when it is missing or empty
    override fun getAvailable() = interstitialAd?.ecpm.let { if (it.isNullOrEmpty()) null else it }?.toInt() ?: -1

    /**
     * This is false until createAndLoad has stored an ad.
     */
    override fun isReady() = interstitialAd?.isReady ?: false

    override fun release() {
        super.release()
        // The field is cleared only if it still holds the ad that was just destroyed, so a newer
        // ad stored in the meantime is kept.
        interstitialAd?.run {  destroy();if(this == interstitialAd) interstitialAd = null; }
    }

    /**
     * No amount is ever consumed by this adapter.
     */
    override fun consume(amount: Int) = false

    override fun reportEvent(eventType: Int, amount: Int, price: String) = false

    override fun showAd(
        eventBuilder: EventBuilder,
        bundle: Bundle2?,
        container: AdContainer
    ): Boolean {
        // The field is read once, so the null check and show act on the same instance.
        val ad = interstitialAd
        if(ad != null) {
            // The same eventKey is sent under two separate keys.
            ad.show(hashMapOf(
                Base64Config.decodeText(byteArrayOf(), 42) to eventBuilder.eventKey,
                Base64Config.decodeText(byteArrayOf(), 16) to eventBuilder.eventKey,
            ))
            return true
        }
        // If showAd is called before any ad was created, it reports 500300 and returns false.
        onAdError(500300, NativeStringDecoder.decode(byteArrayOf(), 36))
        return false
    }

    override fun loadAd(placementId: String, bundle: Bundle2?): Boolean {
        // This returns true at once. The load outcome arrives later through adListener.
        NoopTask.post {
            createAndLoad(placementId, this)
        }
        return true
    }

}
