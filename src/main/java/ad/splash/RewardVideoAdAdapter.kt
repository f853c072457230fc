/*
 * Adapts a KuaiShou reward video ad to the AbstractStreamWriter lifecycle. loadAd starts a
 * background request, and loadListener turns the SDK callbacks into onError or onReady. A
 * successful result caches the first ad and its ecpm, which isReady and getAvailable then report.
 * showAd needs a loaded ad and a current activity; it attaches a listener that maps play, click,
 * reward and close events onto the base-class callbacks, then plays the ad in portrait. consume
 * and reportEvent pass bidding outcomes to the SDK, and release drops the cached ad.
 */
package ad.splash

import app.util.reflect.ConfigValueHolder as LogUtil
import ad.space.RequestParams
import ad.space.EventBuilder
import ad.nativevideo.SdkConfigHolder
import app.ad.container.AdContainer
import app.ads.core.AbstractStreamWriter
import app.exception.ActivityTracker
import app.state.bundle.Bundle2
import app.util.crypto.strings.decode.StringDecoder
import app.text.builder.TextHelper
import com.guard.strings.StringCipher
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.kwad.sdk.api.model.AdExposureFailedReason

/**
 * KuaiShou reward video ad adapter.
 *
 * 快手激励视频广告适配器
 */
class RewardVideoAdAdapter(
    params: RequestParams
) : AbstractStreamWriter(params) {

    private var rewardVideoAd: KsRewardVideoAd? = null

    /**
     * Copied from the ad when the load result arrives, so the price stays readable through
     * getAvailable.
     */
    private var ecpm: Int? = null

    private val loadListener = object : KsLoadManager.RewardVideoAdListener {
        override fun onError(code: Int, msg: String?) {
            val logTag = StringDecoder.decode(byteArrayOf(), 44)
            val builder = StringBuilder()
            TextHelper.appendInt(byteArrayOf(), 77, builder, code)
            LogUtil.log(logTag, TextHelper.appendString(byteArrayOf(), 45, builder, msg))
            // When the SDK gives a null or empty message, a fixed fallback text is forwarded
            // instead, so the error passed on always carries some text.
            if (msg.isNullOrEmpty()) {
                this@RewardVideoAdAdapter.onError(code, StringDecoder.decode(byteArrayOf(), 135))
            } else {
                this@RewardVideoAdAdapter.onError(code, msg)
            }
        }

        // Only logs; readiness is signalled later, from onRewardVideoResult.
        override fun onRewardVideoAdLoad(list: List<KsRewardVideoAd>?) {
            LogUtil.log(
                StringCipher.decode(byteArrayOf(), 37),
                StringDecoder.decode(byteArrayOf(), 221)
            )
        }

        override fun onRewardVideoResult(list: List<KsRewardVideoAd>?) {
            LogUtil.log(
                StringDecoder.decode(byteArrayOf(), 26),
                StringCipher.decode(byteArrayOf(), 14)
            )
            // A null or empty result counts as a failed load with code 500300, and nothing is
            // cached.
            if (list.isNullOrEmpty()) {
                this@RewardVideoAdAdapter.onError(500300, StringDecoder.decode(byteArrayOf(), 62))
                return
            }
            // Only the first ad of the list is kept; any further entries are ignored.
            rewardVideoAd = list[0]
            ecpm = rewardVideoAd?.ecpm
            onReady(this@RewardVideoAdAdapter)
        }
    }

    override fun isReady(): Boolean {
        return rewardVideoAd != null
    }

    override fun getAvailable(): Int {
        // Returns -1 while no ecpm is known, for example before a load completes; after a load
        // whose ad reports ecpm 1200, it returns 1200.
        return ecpm ?: -1
    }

    override fun release() {
        super.release()
        // Clearing the ad makes isReady false, so a later showAd fails with code 500300 until
        // another load succeeds.
        rewardVideoAd = null
    }

    override fun consume(winEcpm: Int): Boolean {
        if (!options.isReady()) return false
        // Passes the winning price to the SDK. The ?. means this does nothing when no ad is
        // cached, yet the method still returns true.
        rewardVideoAd?.setBidEcpm(winEcpm)
        return true
    }

    override fun loadAd(adId: String, params: Bundle2?): Boolean {
        // The request runs inside SdkConfigHolder.runInBackground, so this method returns true
        // right away and the outcome arrives only through loadListener.
        SdkConfigHolder.runInBackground {
            LogUtil.log(
                StringCipher.decode(byteArrayOf(), 16),
                TextHelper.appendString(byteArrayOf(), 5, StringBuilder(), adId)
            )
            // adId must be a decimal number string; toLong throws NumberFormatException otherwise.
            val scene = KsScene.Builder(adId.toLong()).build()
            // The ?. skips the request when getLoadManager() returns null.
            KsAdSDK.getLoadManager()?.loadRewardVideoAd(scene, loadListener)
        }
        return true
    }

    override fun showAd(container: EventBuilder, scene: Bundle2?, options: AdContainer): Boolean {
        LogUtil.log(
            StringCipher.decode(byteArrayOf(), 201),
            StringDecoder.decode(byteArrayOf(), 143)
        )
        // Fails with 500300 if no ad is loaded, and with 500304 if no activity is current. Both
        // are reported through onAdError before anything is shown.
        if (rewardVideoAd == null) {
            onAdError(500300, StringDecoder.decode(byteArrayOf(), 156))
            return false
        }
        val activity = ActivityTracker.getInstance().currentActivity()
        if (activity == null) {
            onAdError(500304, StringCipher.decode(byteArrayOf(), 19))
            return false
        }
        val playConfig = KsVideoPlayConfig.Builder().showLandscape(false).build()
        // The listener is attached before showRewardVideoAd, so that events from the start of
        // playback reach the base class.
        rewardVideoAd?.setRewardAdInteractionListener(
            object : KsRewardVideoAd.RewardAdInteractionListener {
                override fun onRewardVerify() {
                    LogUtil.log(
                        StringDecoder.decode(byteArrayOf(), 41),
                        StringDecoder.decode(byteArrayOf(), 4)
                    )
                    // Completion is reported only when the SDK verifies the reward; extra and step
                    // rewards are just logged.
                    onAdFinish()
                }

                override fun onExtraRewardVerify(rewardNum: Int) {
                    LogUtil.log(
                        StringDecoder.decode(byteArrayOf(), 254),
                        StringDecoder.decode(byteArrayOf(), 42)
                    )
                }

                override fun onRewardStepVerify(
                    currentTaskTimes: Int,
                    totalTaskTimes: Int
                ) {
                    LogUtil.log(
                        StringCipher.decode(byteArrayOf(), 181),
                        StringDecoder.decode(byteArrayOf(), 166)
                    )
                }

                override fun onPageDismiss() {
                    LogUtil.log(
                        StringCipher.decode(byteArrayOf(), 186),
                        StringDecoder.decode(byteArrayOf(), 107)
                    )
                    // Both onPageDismiss and onVideoPlayEnd can lead here. isClosed() is checked
                    // first so that the second event does not report the close again.
                    if (!isClosed()) onAdClose()
                }

                override fun onVideoPlayError(errorCode: Int, extra: Int) {
                    onAdError(
                        errorCode,
                        StringDecoder.decode(byteArrayOf(), 152) + errorCode + "&" + extra
                    )
                }

                override fun onVideoSkipToEnd(skipDurationMs: Long) {
                    LogUtil.log(
                        StringCipher.decode(byteArrayOf(), 203),
                        StringCipher.decode(byteArrayOf(), 233)
                    )
                }

                override fun onVideoPlayEnd() {
                    LogUtil.log(
                        StringDecoder.decode(byteArrayOf(), 94),
                        StringDecoder.decode(byteArrayOf(), 120)
                    )
                    if (!isClosed()) onAdClose()
                }

                override fun onVideoPlayStart() {
                    LogUtil.log(
                        StringCipher.decode(byteArrayOf(), 164),
                        StringDecoder.decode(byteArrayOf(), 188)
                    )
                    onAdShow()
                }

                override fun onAdClicked() {
                    LogUtil.log(
                        StringDecoder.decode(byteArrayOf(), 80),
                        StringDecoder.decode(byteArrayOf(), 125)
                    )
                    onAdClick()
                }
            }
        )
        rewardVideoAd?.showRewardVideoAd(activity, playConfig)
        return true
    }

    override fun reportEvent(winEcpm: Int, ecpm: Int, message: String): Boolean {
        // Tells the SDK the ad lost its exposure, passing the winning price in an
        // AdExposureFailedReason. The ecpm and message arguments are not used.
        if (!options.isReady()) return false
        val exposureFailedReason = AdExposureFailedReason()
        exposureFailedReason.winEcpm = winEcpm
        rewardVideoAd?.reportAdExposureFailed(2, exposureFailedReason)
        return true
    }

    companion object {
        @JvmField
        val tag: String = StringDecoder.decode(byteArrayOf(), 79)
    }
}
