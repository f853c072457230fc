/*
 * Wraps the TT reward video SDK behind the AbstractStreamWriter contract. loadAd passes the work
 * to AdSdkModule, and loadAdInternal builds a preload AdSlot and requests an ad. adLoadListener
 * then either reports an error, or stores the ad, its price and parsed media info before calling
 * onReady. showAd plays the stored ad: interactionListener receives events from the first play and
 * playAgainListener from the replay, and both forward shows, clicks, finishes and errors to the
 * base class. consume and reportEvent report a win or loss price to the stored ad, and release
 * clears the loader and the ad.
 */
package ad.adapter.fullscreenvideo

import android.os.Bundle
import app.ad.container.AdContainer
import app.ad.reflect.AdInfoParser
import app.ads.core.AbstractStreamWriter
import app.state.bundle.Bundle2
import app.util.AppInfoUtils
import app.util.crypto.appendDecodedTextReturn
import app.util.crypto.appendIntValue
import app.util.crypto.decodeText
import app.util.reflect.ConfigValueHolder
import ad.feed.view.AdSdkModule
import ad.feed.view.AdSdkWrapper
import ad.space.EventBuilder
import ad.space.RequestParams
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.x.q.NativeStringDecoder

/**
 * 激励视频广告适配器
 * 继承AbstractStreamWriter，适配TT RewardVideoAd SDK
 */
class RewardVideoAdapter(params: RequestParams) : AbstractStreamWriter(params) {

    /**
     * Kept so options can return the same params passed to the constructor.
     */
    private val config: RequestParams = params
    /**
     * Set only in onRewardVideoAdLoad when a non-null ad arrives. Null means not loaded yet or
     * released, which showAd and isReady check.
     */
    private var rewardVideoAd: TTRewardVideoAd? = null
    /**
     * Bid price read from the ad's media extra info. It stays null when that entry is absent or is
     * not an Int.
     */
    private var price: Int? = null
    /**
     * Created anew on each load in loadAdInternal and held so release can drop it.
     */
    private var adNative: TTAdNative? = null

    /**
     * Returns true as soon as the task is handed off. The real outcome arrives later through
     * onReady or onError from adLoadListener.
     */
    override fun loadAd(adUnitId: String, style: Bundle2?): Boolean {
        // 交由SDK模块执行实际的加载
        AdSdkModule.execute { loadAdInternal(adUnitId) }
        return true
    }

    override fun showAd(adTrace: EventBuilder, option: Bundle2?, ad: AdContainer): Boolean {
        // Showing before a load has finished, or after release, reports an error and returns false
        // without calling the SDK.
        if (rewardVideoAd == null) {
            onAdError(-1, decodeText(byteArrayOf(), 34))
            return false
        } else {
            rewardVideoAd?.showRewardVideoAd(ad.getActivity())
            return true
        }
    }

    override val options: RequestParams
        get() = config

    /**
     * If the media extra info holds the Int 1200, this returns 1200. A missing entry or a non-Int
     * value leaves price null, so this returns -1.
     */
    override fun getAvailable(): Int {
        return price ?: -1
    }

    override fun isReady(): Boolean = rewardVideoAd != null

    override fun release() {
        super.release()
        adNative = null
        rewardVideoAd = null
    }

    /**
     * Passes the winning price to the SDK as a Double. Returns false without notifying the SDK
     * when options is not ready.
     */
    override fun consume(price: Int): Boolean {
        if (options.isReady()) {
            rewardVideoAd?.win(price.toDouble())
            return true
        }
        return false
    }

    /**
     * lossReason is not forwarded. Only price, adnName and a null extra reach the SDK loss call.
     */
    override fun reportEvent(price: Int, lossReason: Int, adnName: String): Boolean {
        if (options.isReady()) {
            rewardVideoAd?.loss(price.toDouble(), adnName, null)
            return true
        }
        return false
    }

    /**
     * Listener for the first playback, attached in onRewardVideoAdLoad.
     */
    private val interactionListener = object : TTRewardVideoAd.RewardAdInteractionListener {
        override fun onAdShow() {
            ConfigValueHolder.log(TAG, NativeStringDecoder.decodeString(byteArrayOf(),158))
            this@RewardVideoAdapter.onAdShow()
        }

        override fun onAdVideoBarClick() {
            ConfigValueHolder.log(TAG, decodeText(byteArrayOf(),72))
            onAdClick()
        }

        override fun onAdClose() {
            ConfigValueHolder.log(TAG, NativeStringDecoder.decodeString(byteArrayOf(),58))
            // The isClosed guard keeps the base close callback from firing twice, for example when
            // a skip is followed by the SDK's own close.
            if (!isClosed()) this@RewardVideoAdapter.onAdClose()
        }

        override fun onVideoComplete() {
            ConfigValueHolder.log(TAG, NativeStringDecoder.decodeString(byteArrayOf(),46))
        }

        override fun onVideoError() {
            ConfigValueHolder.log(TAG, NativeStringDecoder.decodeString(byteArrayOf(),164))
            onAdError(500301, decodeText(byteArrayOf(),181))
        }

        override fun onRewardVerify(
            rewardVerify: Boolean,
            rewardAmount: Int,
            rewardName: String?,
            errorCode: Int,
            errorMsg: String?
        ) {
            ConfigValueHolder.log(TAG, NativeStringDecoder.decodeString(byteArrayOf(),66))
            onAdFinish()
        }

        // Inside this object, the unqualified onAdClose call resolves to the listener's own
        // onAdClose above. A skip therefore logs twice and passes through the same isClosed guard.
        override fun onSkippedVideo() {
            ConfigValueHolder.log(TAG, NativeStringDecoder.decodeString(byteArrayOf(),191))
            onAdClose()
        }

        override fun onRewardArrived(p0: Boolean, p1: Int, p2: Bundle?) {
            ConfigValueHolder.log(TAG, decodeText(byteArrayOf(), 26))
        }
    }

    /**
     * Listener for the replay. Unlike the first listener, its close and skip only log, so the
     * adapter is never closed from here.
     */
    private val playAgainListener = object : TTRewardVideoAd.RewardAdInteractionListener {
        override fun onAdShow() {
            ConfigValueHolder.log(TAG, NativeStringDecoder.decodeString(byteArrayOf(),246))
            // Only the replay's show stores this extra value before forwarding the show to the
            // adapter.
            putValue(decodeText(byteArrayOf(),0), NativeStringDecoder.decodeString(byteArrayOf(),152))
            this@RewardVideoAdapter.onAdShow()
        }

        override fun onAdVideoBarClick() {
            ConfigValueHolder.log(TAG, NativeStringDecoder.decodeString(byteArrayOf(),106))
            onAdClick()
        }

        override fun onAdClose() {
            ConfigValueHolder.log(TAG, decodeText(byteArrayOf(),189))
        }

        override fun onVideoComplete() {
            ConfigValueHolder.log(TAG, decodeText(byteArrayOf(),92))
        }

        override fun onVideoError() {
            ConfigValueHolder.log(TAG, NativeStringDecoder.decodeString(byteArrayOf(),48))
            onAdError(500301, decodeText(byteArrayOf(),23))
        }

        override fun onRewardVerify(
            rewardVerify: Boolean,
            rewardAmount: Int,
            rewardName: String?,
            errorCode: Int,
            errorMsg: String?
        ) {
            ConfigValueHolder.log(TAG, decodeText(byteArrayOf(),51))
            onAdFinish()
        }

        override fun onSkippedVideo() {
            ConfigValueHolder.log(TAG, NativeStringDecoder.decodeString(byteArrayOf(),5))
        }

        override fun onRewardArrived(p0: Boolean, p1: Int, p2: Bundle?) {
            ConfigValueHolder.log(TAG, NativeStringDecoder.decodeString(byteArrayOf(),177))
        }

    }

    private val adLoadListener = object : TTAdNative.RewardVideoAdListener {
        override fun onError(code: Int, message: String?) {
            val builder = StringBuilder()
            appendIntValue(byteArrayOf(), 14, builder, code)
            ConfigValueHolder.log(TAG, appendDecodedTextReturn(byteArrayOf(), 173, builder, message))
            // A null or empty SDK message is replaced with a decoded fallback text before being
            // passed to onError.
            if (message == null || message.isEmpty()) {
                this@RewardVideoAdapter.onError(code, NativeStringDecoder.decodeString(byteArrayOf(),9))
            } else {
                this@RewardVideoAdapter.onError(code, message)
            }
        }

        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
            ConfigValueHolder.log(TAG, NativeStringDecoder.decodeString(byteArrayOf(),168))
            // A success callback with no ad is treated as a load failure with its own error code,
            // and no state is kept.
            if (ad == null) {
                ConfigValueHolder.log(TAG, decodeText(byteArrayOf(),4))
                this@RewardVideoAdapter.onError(500300, decodeText(byteArrayOf(),240))
                return
            }
            // The price is set before onReady so that code reacting to readiness can read it
            // through getAvailable.
            price = ad.mediaExtraInfo.get(decodeText(byteArrayOf(),59)) as? Int
            rewardVideoAd = ad
            // Media info is stored before onReady, so its values already exist when the ready
            // callback runs.
            reportMediaInfo(ad)

            // 设置激励视频的互动监听与再看一次监听
            rewardVideoAd?.setRewardAdInteractionListener(interactionListener)
            // Both listeners are attached before onReady, so a show started from the ready
            // callback already reports its events.
            rewardVideoAd?.setRewardPlayAgainInteractionListener(playAgainListener)

            onReady(this@RewardVideoAdapter)
        }

        override fun onRewardVideoCached() {
            ConfigValueHolder.log(TAG, NativeStringDecoder.decodeString(byteArrayOf(),48))
        }

        override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
            ConfigValueHolder.log(TAG, NativeStringDecoder.decodeString(byteArrayOf(),31))
        }

    }

    /**
     * Copies each non-empty field of the parsed ad info into stored values under its own key. A
     * null ad or a null parse result stores nothing, and empty fields are skipped rather than
     * stored as blanks.
     */
    private fun reportMediaInfo(ad: Any?) {
        if (ad == null) return
        val adInfo = AdInfoParser.extractAdInfoFallback(ad)
        if (adInfo != null) {
            if (adInfo.name.length > 0) {
                putValue(decodeText(byteArrayOf(),168), adInfo.name)
            }
            if (adInfo.code.length > 0) {
                putValue(decodeText(byteArrayOf(),98), adInfo.code)
            }
            if (adInfo.type.length > 0) {
                putValue(NativeStringDecoder.decodeString(byteArrayOf(),55), adInfo.type)
            }
            if (adInfo.value.length > 0) {
                putValue(decodeText(byteArrayOf(),184), adInfo.value)
            }
        }
    }

    /**
     * Reached only through the task that loadAd hands to AdSdkModule.
     */
    private fun loadAdInternal(adUnitId: String) {
        ConfigValueHolder.log(TAG, decodeText(byteArrayOf(),2))
        // Each load replaces any earlier loader, and the loader is built from the context that
        // AppInfoUtils provides.
        adNative = AdSdkWrapper.getAdManager().createAdNative(AppInfoUtils.getContext())
        val adSlot = AdSlot.Builder()
            .setCodeId(adUnitId)
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build()
        // Results come back through adLoadListener, not through a return value.
        adNative?.loadRewardVideoAd(adSlot, adLoadListener)
    }

    companion object {
        /**
         * Log tag shared by every listener in this class.
         */
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(),124)
    }
}
