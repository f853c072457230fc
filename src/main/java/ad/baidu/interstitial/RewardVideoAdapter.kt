/*
 * Wraps a Baidu RewardVideoAd as a stream writer. loadAd schedules creation and loading of the SDK
 * ad on the main thread. The shared adListener turns SDK callbacks into the base class's onReady,
 * onAdShow, onAdClick, onAdFinish, onAdClose and onError notifications. A load must succeed before
 * show does anything. consume and reportEvent pass the bid outcome back to the SDK ad.
 */
package ad.baidu.interstitial

import com.baidu.mobads.sdk.api.RewardVideoAd
import com.x.q.NativeStringDecoder
import ad.space.EventBuilder
import ad.space.RequestParams
import app.ad.container.AdContainer
import app.ads.core.AbstractStreamWriter
import app.logging2.AdLogger
import app.state.bundle.Bundle2
import app.text.builder.TextHelper
import app.util.AppInfoUtils
import app.util.crypto.decodeText
import ads.nativeview.AdAdapterBase

class RewardVideoAdapter(params: RequestParams) :
    AbstractStreamWriter(params) {
    private var rewardVideoAd: RewardVideoAd? = null
    /**
     * Set in onAdLoaded from the SDK's eCPM level. Stays null when the level is null or empty.
     */
    private var ecpmValue: Int? = null

    /**
     * A level of "350" gives 350. With no level, the result is -1.
     */
    override fun getAvailable(): Int = ecpmValue ?: -1

    override fun isReady(): Boolean = rewardVideoAd?.isReady ?: false

    override fun release() {
        super.release()
        rewardVideoAd = null
    }

    /**
     * Reports a won bid with the price as a decimal string, so 120 becomes "120". Returns false
     * without telling the SDK when options is not ready.
     */
    override fun consume(price: Int): Boolean {
        if (options.isReady()) {
            rewardVideoAd?.biddingSuccess(price.toString())
            return true
        }
        return false
    }

    override fun showAd(
        eventBuilder: EventBuilder,
        args: Bundle2?,
        adContainer: AdContainer
    ): Boolean {
        AdLogger.log(decodeText(byteArrayOf(), 36), NativeStringDecoder.decode(byteArrayOf(), 245))
        // Does nothing when no ad was loaded, yet still returns true.
        rewardVideoAd?.show()
        return true
    }

    override fun loadAd(placementId: String, options: Bundle2?): Boolean {
        // Returns true at once. The real outcome arrives later through adListener.
        AdAdapterBase.ThreadHelper.runOnMainThread { loadAd(placementId) }
        return true
    }

    private fun loadAd(placementId: String) {
        AdLogger.log(decodeText(byteArrayOf(), 181), decodeText(byteArrayOf(), 156))
        // Each load replaces the previous ad instance, so the earlier one is dropped.
        rewardVideoAd = RewardVideoAd(
            AppInfoUtils.getContext(),
            placementId, adListener, false
        )
        rewardVideoAd?.load()
    }

    /**
     * Counterpart of consume that reports a lost bid. event and descr are not passed to the SDK.
     */
    override fun reportEvent(price: Int, event: Int, descr: String): Boolean {
        if (options.isReady()) {
            rewardVideoAd?.biddingFail(price.toString())
            return true
        }
        return false
    }

    private val adListener = object : RewardVideoAd.RewardVideoAdListener {
        override fun onVideoDownloadSuccess() {
            AdLogger.log(NativeStringDecoder.decode(byteArrayOf(), 217), NativeStringDecoder.decode(byteArrayOf(), 117))
        }

        override fun onVideoDownloadFailed() {
            AdLogger.log(decodeText(byteArrayOf(), 102), NativeStringDecoder.decode(byteArrayOf(), 177))
        }

        override fun playCompletion() {
            AdLogger.log(NativeStringDecoder.decode(byteArrayOf(), 231), decodeText(byteArrayOf(), 5))
        }

        override fun onAdShow() {
            AdLogger.log(NativeStringDecoder.decode(byteArrayOf(), 247), NativeStringDecoder.decode(byteArrayOf(), 204))
            this@RewardVideoAdapter.onAdShow()
        }

        override fun onAdClick() {
            AdLogger.log(decodeText(byteArrayOf(), 53), decodeText(byteArrayOf(), 239))
            this@RewardVideoAdapter.onAdClick()
        }

        override fun onRewardVerify(rewardVerify: Boolean) {
            AdLogger.log(decodeText(byteArrayOf(), 208), decodeText(byteArrayOf(), 222))
            // Only a verified reward counts as finishing the ad.
            if (rewardVerify) {
                onAdFinish()
            }
        }

        override fun onAdClose(playScale: Float) {
            AdLogger.log(NativeStringDecoder.decode(byteArrayOf(), 7), NativeStringDecoder.decode(byteArrayOf(), 94))
            // The isClosed check stops the close from being reported twice when both skip and
            // close fire.
            if (!isClosed()) this@RewardVideoAdapter.onAdClose()
        }

        override fun onAdFailed(msg: String?) {
            val tag = decodeText(byteArrayOf(), 110)
            val builder = StringBuilder()
            AdLogger.log(tag, TextHelper.decodeAndAppend(byteArrayOf(), 85, builder, msg))
            // The error code is always -1. A fallback text is used when the SDK gives no message.
            onError(-1, msg ?: decodeText(byteArrayOf(), 137))
        }

        override fun onAdLoaded() {
            AdLogger.log(NativeStringDecoder.decode(byteArrayOf(), 161), decodeText(byteArrayOf(), 217))
            val ecpmString = rewardVideoAd?.getECPMLevel()
            if (!ecpmString.isNullOrEmpty()) {
                ecpmValue = ecpmString.toInt()
            }
            // Fires even when no eCPM level was available, leaving getAvailable at -1.
            onReady(this@RewardVideoAdapter)
        }

        override fun onAdSkip(playScale: Float) {
            AdLogger.log(NativeStringDecoder.decode(byteArrayOf(), 238), decodeText(byteArrayOf(), 189))
            // A skip is handled like a close.
            if (!isClosed()) this@RewardVideoAdapter.onAdClose()
        }
    }

    companion object {
        @JvmField
        val ADAPTER_NAME = NativeStringDecoder.decode(byteArrayOf(), 162)
    }
}
