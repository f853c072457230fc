/*
 * Wraps a KsAdSDK full-screen video ad in the app's AbstractStreamWriter contract. loadAd runs
 * startLoad on a background runner, which builds a scene from the numeric ad id and asks the SDK
 * load manager to load it. The load listener keeps the first returned ad and its ecpm, then calls
 * onReady. showAd attaches the interaction listener and plays the stored ad on an activity, and
 * that listener forwards click, dismiss, play-start and play-error callbacks to the base class
 * hooks. release drops the stored ad, so isReady turns false.
 */
package ad.splash

import app.ads.core.AbstractStreamWriter
import app.ad.container.AdContainer
import app.exception.ActivityTracker
import ad.nativevideo.SdkConfigHolder
import app.state.bundle.Bundle2
import app.text.builder.TextHelper as AppendDecoder
import app.util.crypto.decodeText
import app.util.reflect.ConfigValueHolder
import ad.space.EventBuilder
import ad.space.RequestParams
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.x.q.NativeStringDecoder

class FullScreenVideoAdAdapter(params: RequestParams) : AbstractStreamWriter(params) {

    /**
     * Set only by onFullScreenVideoResult and cleared by release; isReady and showAd both depend
     * on it.
     */
    private var ad: KsFullScreenVideoAd? = null
    /**
     * Ecpm the SDK reported for the loaded ad; stays null until a load succeeds.
     */
    private var ecpm: Int? = null

    companion object {
        @JvmField
        val TAG = decodeText(byteArrayOf(), 25)
    }

    /**
     * Gives -1 while no ecpm is known, such as before the first successful load.
     */
    override fun getAvailable(): Int = ecpm ?: -1

    override fun isReady(): Boolean {
        return ad != null
    }

    override fun release() {
        super.release()
        ad = null
    }

    /**
     * Gated by the base class options.isReady(), not by this adapter's isReady. With no stored ad
     * the bid is silently dropped and true is still returned.
     */
    override fun consume(bidEcpm: Int): Boolean {
        if (!options.isReady()) return false
        ad?.setBidEcpm(bidEcpm)
        return true
    }

    override fun showAd(clickThroughHandler: EventBuilder, debugListener: Bundle2?, activityRef: AdContainer): Boolean {
        ConfigValueHolder.log(decodeText(byteArrayOf(), 114), NativeStringDecoder.decode(byteArrayOf(), 200))
        val currentAd = ad
        if (currentAd == null) {
            // Uses the same 500300 code the load listener raises for an empty result.
            onAdError(500300, NativeStringDecoder.decode(byteArrayOf(), 244))
            return false
        }

        // Prefers the tracked current activity and falls back to the container's only when that is
        // null.
        val activity = ActivityTracker.instanceLazy.getCurrentActivity() ?: activityRef.getActivity()
        if (activity == null) {
            onAdError(500304, decodeText(byteArrayOf(), 189))
            return false
        }

        // Forces portrait playback. The listener is set before showing so that onVideoPlayStart
        // can reach onAdShow.
        val playConfig = KsVideoPlayConfig.Builder().showLandscape(false).build()
        currentAd?.setFullScreenVideoAdInteractionListener(interactionListener)
        currentAd?.showFullScreenVideoAd(activity, playConfig)
        return true
    }

    override fun loadAd(adId: String, listener: Bundle2?): Boolean {
        // Returns true at once. Success or failure arrives later through loadListener.
        SdkConfigHolder.runInBackground { startLoad(adId, this) }
        return true
    }

    override fun reportEvent(winEcpm: Int, code: Int, token: String): Boolean {
        if (!options.isReady()) return false
        // Carries the winning ecpm into the exposure-failure report sent to the SDK.
        val failedReason = AdExposureFailedReason().apply { this.winEcpm = winEcpm }
        ad?.reportAdExposureFailed(2, failedReason)
        return true
    }

    private val interactionListener = object : KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        override fun onAdClicked() {
            ConfigValueHolder.log(decodeText(byteArrayOf(), 243), NativeStringDecoder.decode(byteArrayOf(), 154))
            onAdClick()
        }

        override fun onPageDismiss() {
            ConfigValueHolder.log(decodeText(byteArrayOf(), 199), NativeStringDecoder.decode(byteArrayOf(), 136))
            onAdClose()
        }

        override fun onSkippedVideo() {
            ConfigValueHolder.log(NativeStringDecoder.decode(byteArrayOf(), 190), decodeText(byteArrayOf(), 111))
        }

        override fun onVideoPlayEnd() {
            ConfigValueHolder.log(NativeStringDecoder.decode(byteArrayOf(), 238), NativeStringDecoder.decode(byteArrayOf(), 168))
        }

        override fun onVideoPlayError(code: Int, extra: Int) {
            // The message ends with the code and extra joined by "&". For example, code 3 with
            // extra 7 ends in "3&7".
            onAdError(code, decodeText(byteArrayOf(), 17) + code + "&" + extra)
        }

        override fun onVideoPlayStart() {
            ConfigValueHolder.log(decodeText(byteArrayOf(), 145), decodeText(byteArrayOf(), 20))
            onAdShow()
        }
    }

    private val loadListener = object : KsLoadManager.FullScreenVideoAdListener {
        override fun onError(adError: Int, errorMsg: String?) {
            val builder = StringBuilder()
            AppendDecoder.appendWithInt(byteArrayOf(), 102, builder, adError)
            ConfigValueHolder.log(NativeStringDecoder.decode(byteArrayOf(), 238), AppendDecoder.finishWithText(byteArrayOf(), 39, builder, errorMsg))
            // Substitutes a fixed message when the SDK supplies a null or empty one.
            if (errorMsg.isNullOrEmpty()) {
                this@FullScreenVideoAdAdapter.onError(adError, NativeStringDecoder.decode(byteArrayOf(), 238))
            } else {
                this@FullScreenVideoAdAdapter.onError(adError, errorMsg)
            }
        }

        override fun onFullScreenVideoAdLoad(adList: MutableList<KsFullScreenVideoAd>?) {
            ConfigValueHolder.log(NativeStringDecoder.decode(byteArrayOf(), 176), decodeText(byteArrayOf(), 62))
        }

        override fun onFullScreenVideoResult(adList: MutableList<KsFullScreenVideoAd>?) {
            ConfigValueHolder.log(decodeText(byteArrayOf(), 32), decodeText(byteArrayOf(), 26))
            // A null or empty list counts as a failure, so onReady never fires without a stored
            // ad.
            if (adList.isNullOrEmpty()) {
                this@FullScreenVideoAdAdapter.onError(500300, decodeText(byteArrayOf(), 95))
                return
            }
            // Only the first ad is kept; any further ads in the list are ignored.
            ad = adList.firstOrNull()
            ecpm = ad?.ecpm
            onReady(this@FullScreenVideoAdAdapter)
        }
    }

    private fun startLoad(adId: String, adapter: FullScreenVideoAdAdapter) {
        ConfigValueHolder.log(decodeText(byteArrayOf(), 138), AppendDecoder.buildWithText(byteArrayOf(), 29, StringBuilder(), adId))
        // adId must parse as a Long. Otherwise toLong throws here, before any load request or
        // listener callback.
        val slot = KsScene.Builder(adId.toLong()).build()
        val manager = KsAdSDK.getLoadManager()
        // If the SDK returns no load manager, nothing is requested and neither listener method is
        // ever called.
        manager?.loadFullScreenVideoAd(slot, adapter.loadListener)
    }
}
