/*
 * Wraps a Sigmob WindRewardVideoAd behind the AbstractStreamWriter interface. loadAd schedules
 * loadRewardAd through NoopTask; loadRewardAd builds the request, attaches rewardListener, starts
 * loading and stores the ad in rewardVideoAd. The listener logs each SDK callback and forwards
 * most of them to base-class hooks such as onReady, onAdShow, onAdClick, onAdFinish, onAdClose,
 * onError and onAdError. showAd, isReady and getAvailable all read rewardVideoAd, so they report
 * no ad until loadRewardAd has stored one, and release destroys the ad and clears the field.
 */
package ads.interstitial.sigmob

import com.sigmob.windad.WindAdError
import com.sigmob.windad.rewardVideo.WindRewardAdRequest
import com.sigmob.windad.rewardVideo.WindRewardInfo
import com.sigmob.windad.rewardVideo.WindRewardVideoAd
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener
import com.x.q.NativeStringDecoder
import app.util.crypto.text.decodeText
import app.util.reflect.ConfigValueHolder
import app.state.bundle.Bundle2
import app.ad.container.AdContainer
import ad.space.EventBuilder
import ad.space.RequestParams
import app.ads.core.AbstractStreamWriter

class RewardVideoAdapter(params: RequestParams) : AbstractStreamWriter(params) {
    /**
     * Null until loadRewardAd assigns it. Every reader treats null as "no ad".
     */
    private var rewardVideoAd: WindRewardVideoAd? = null

    override fun getAvailable(): Int {
        // Parses the ad's ecpm string as an Int. A null or empty ecpm yields -1; for example "35"
        // gives 35 and "" gives -1.
        return rewardVideoAd?.ecpm.orEmpty().takeUnless { it.isNullOrEmpty() }?.toInt() ?: -1
    }

    override fun release() {
        super.release()
        rewardVideoAd?.let {
            it.destroy()
            // Clears the field only if it still refers to the instance that was just destroyed.
            if (it == rewardVideoAd) rewardVideoAd = null
        }
    }

    override fun isReady(): Boolean {
        return rewardVideoAd?.isReady ?: false
    }

    override fun showAd(holder: EventBuilder, bundle: Bundle2?, container: AdContainer): Boolean {
        // With no ad stored, reports code 500300 through onAdError and returns false without
        // showing anything.
        val ad = rewardVideoAd ?: run {
            onAdError(500300, NativeStringDecoder.decodeString(byteArrayOf(), 181))
            return false
        }
        // Both option entries carry the same holder.eventKey under two different keys.
        val showOptions = hashMapOf<String, String>(
            NativeStringDecoder.decodeString(byteArrayOf(), 6) to holder.eventKey,
            NativeStringDecoder.decodeString(byteArrayOf(), 73) to holder.eventKey
        )
        ad.show(showOptions)
        // True only means show was called. The real outcome arrives later through
        // onRewardAdPlayStart or onRewardAdPlayError.
        return true
    }

    override fun consume(count: Int): Boolean = false

    override fun reportEvent(category: Int, code: Int, message: String): Boolean {
        return false
    }

    override fun loadAd(adId: String, bundle: Bundle2?): Boolean {
        // Returns true before loading has run. The result reaches the caller only through the
        // listener's onReady or onError calls.
        NoopTask.execute { loadRewardAd(adId, this) }
        return true
    }

    companion object {
        @JvmField
        val tag = NativeStringDecoder.decodeString(byteArrayOf(), 69)

        private fun loadRewardAd(adId: String, adapter: RewardVideoAdapter) {
            val request = WindRewardAdRequest(adId, null, emptyMap<String, String>())
            val ad = WindRewardVideoAd(request)
            // The listener is attached before loadAd, and the ad is stored in the field only after
            // loadAd has been called.
            ad.setWindRewardVideoAdListener(adapter.rewardListener)
            ad.loadAd()
            adapter.rewardVideoAd = ad
        }
    }

    /**
     * Load failures go to onError and playback failures go to onAdError. Both fall back to code
     * 500302 when the SDK passes a null error.
     */
    private val rewardListener = object : WindRewardVideoAdListener {
        override fun onRewardAdClicked(adId: String?) {
            ConfigValueHolder.logInfo(NativeStringDecoder.decodeString(byteArrayOf(), 134), NativeStringDecoder.decodeString(byteArrayOf(), 142))
            onAdClick()
        }

        override fun onRewardAdClosed(adId: String?) {
            ConfigValueHolder.logInfo(decodeText(byteArrayOf(), 110), decodeText(byteArrayOf(), 106))
            onAdClose()
        }

        override fun onRewardAdLoadError(error: WindAdError?, adId: String?) {
            ConfigValueHolder.logError(NativeStringDecoder.decodeString(byteArrayOf(), 89), NativeStringDecoder.decodeString(byteArrayOf(), 3) + (error?.errorCode ?: "null") + NativeStringDecoder.decodeString(byteArrayOf(), 170) + (error?.message ?: "null") + ')')
            // A null error logs "null" for its code and message and reports code 500302.
            onError(error?.errorCode ?: 500302, error?.message ?: decodeText(byteArrayOf(), 174))
        }

        override fun onRewardAdLoadSuccess(adId: String?) {
            ConfigValueHolder.logInfo(NativeStringDecoder.decodeString(byteArrayOf(), 124), NativeStringDecoder.decodeString(byteArrayOf(), 161))
            onReady(this@RewardVideoAdapter)
        }

        override fun onRewardAdPlayEnd(adId: String?) {
            // Play end, preload failure and preload success only log; none of them calls a
            // base-class hook.
            ConfigValueHolder.logInfo(NativeStringDecoder.decodeString(byteArrayOf(), 31), NativeStringDecoder.decodeString(byteArrayOf(), 44))
        }

        override fun onRewardAdPlayError(error: WindAdError?, adId: String?) {
            ConfigValueHolder.logError(NativeStringDecoder.decodeString(byteArrayOf(), 227), NativeStringDecoder.decodeString(byteArrayOf(), 6) + (error?.errorCode ?: "null") + decodeText(byteArrayOf(), 193) + (error?.message ?: "null") + ')')
            onAdError(error?.errorCode ?: 500302, error?.message ?: NativeStringDecoder.decodeString(byteArrayOf(), 245))
        }

        override fun onRewardAdPlayStart(adId: String?) {
            ConfigValueHolder.logInfo(NativeStringDecoder.decodeString(byteArrayOf(), 182), decodeText(byteArrayOf(), 94))
            onAdShow()
        }

        override fun onRewardAdPreLoadFail(adId: String?) {
            ConfigValueHolder.logError(decodeText(byteArrayOf(), 18), decodeText(byteArrayOf(), 179))
        }

        override fun onRewardAdPreLoadSuccess(adId: String?) {
            ConfigValueHolder.logInfo(decodeText(byteArrayOf(), 128), NativeStringDecoder.decodeString(byteArrayOf(), 26))
        }

        override fun onRewardAdRewarded(info: WindRewardInfo?, adId: String?) {
            ConfigValueHolder.logInfo(NativeStringDecoder.decodeString(byteArrayOf(), 242), decodeText(byteArrayOf(), 82))
            // The reward callback reports completion through onAdFinish, separately from onAdClose
            // on close.
            onAdFinish()
        }
    }
}
