/*
 * Wraps a CSJ full-screen video ad in the AbstractStreamWriter contract. loadAd waits until
 * AdSdkModule.INSTANCE3 is ready, then requests a preload ad through a new TTAdNative, with
 * mTTAdLoadListener receiving the result. On load, the listener stores the ad, copies its parsed
 * info through putValue, attaches interactionListener, reads ecpm from the media extras and calls
 * onReady. showAd plays the stored ad, consume and reportEvent pass win or loss prices to it, and
 * the interaction callbacks relay show, click and close to the base class.
 */
package ad.adapter.fullscreenvideo

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.x.q.NativeStringDecoder
import app.util.reflect.ConfigValueHolder
import app.ad.reflect.AdInfoParser
import app.reflect.dump.AdInfoBean
import app.ad.container.AdContainer
import app.state.bundle.Bundle2
import app.ads.core.AbstractStreamWriter
import app.util.AppInfoUtils
import app.util.crypto.decodeText
import app.text.builder.TextHelper.appendDecodedAndReturn
import ad.feed.view.AdSdkModule
import ad.feed.view.AdSdkWrapper
import ad.space.EventBuilder
import ad.space.RequestParams

/**
 * 全屏视频广告适配器（预加载方式）
 */
class FullScreenVideoAdapter(requestParams: RequestParams) : AbstractStreamWriter(requestParams) {
    
    companion object {
        val TAG: String = decodeText(
            byteArrayOf(), 73
        )

        /**
         * 加载广告
         */
        private fun loadAdInternal(adapter: FullScreenVideoAdapter, codeId: String) {
            ConfigValueHolder.log(TAG, NativeStringDecoder.decodeString(byteArrayOf(), 148))
            
            // 使用预加载模式
            val adManager: TTAdManager = AdSdkWrapper.getAdManager()
            // A new TTAdNative is built from the app context on each load and replaces any earlier
            // one; release sets it back to null.
            adapter.adNative = adManager.createAdNative(AppInfoUtils.getContext())
            
            // Only the code id and the PRELOAD load type are set, so every other slot option keeps
            // the builder default.
            val adSlot = AdSlot.Builder()
                .setCodeId(codeId)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build()
            
            // 使用 CSJ 异步加载方法
            adapter.adNative?.loadFullScreenVideoAd(adSlot, adapter.mTTAdLoadListener)
        }
    }

    private var adNative: TTAdNative? = null

    // 已加载的广告及其 ecpm
    private var ecpm: Int? = null
    /**
     * Stays null until onFullScreenVideoAdLoad runs; isReady and showAd depend only on this field.
     */
    private var fullScreenVideoAd: TTFullScreenVideoAd? = null

    private fun parseAdInfo(obj: Any?) {
        if (obj == null) return
        // Nothing is stored if extractAdInfoFallback yields null. Each field is written only when
        // it is non-empty, so an empty field never overwrites an earlier value.
        obj.let { AdInfoParser.extractAdInfoFallback(it) }?.let { adInfo: AdInfoBean ->
            if (adInfo.name.isNotEmpty()) {
                putValue(decodeText(byteArrayOf(), 195), adInfo.name)
            }
            if (adInfo.code.isNotEmpty()) {
                putValue(NativeStringDecoder.decodeString(byteArrayOf(), 241), adInfo.code)
            }
            if (adInfo.type.isNotEmpty()) {
                putValue(NativeStringDecoder.decodeString(byteArrayOf(), 107), adInfo.type)
            }
            if (adInfo.value.isNotEmpty()) {
                putValue(NativeStringDecoder.decodeString(byteArrayOf(), 203), adInfo.value)
            }
        }
    }

    /**
     * Always returns true, even though loading has not started yet; the real outcome arrives later
     * through onReady or onError.
     */
    override fun loadAd(codeId: String, bundle: Bundle2?): Boolean {
        AdSdkModule.INSTANCE3.runWhenReady {
            loadAdInternal(this, codeId)
        }
        return true
    }

    override fun showAd(builder: EventBuilder, bundle: Bundle2?, container: AdContainer): Boolean {
        ConfigValueHolder.log(TAG, decodeText(byteArrayOf(), 81))

        // Without a loaded ad, the show request fails with code 500300 and returns false.
        if (fullScreenVideoAd != null) {
            // 展示已加载的广告
            fullScreenVideoAd?.showFullScreenVideoAd(container.getActivity())
            return true
        } else {
            // 广告未就绪，报告错误
            onAdError(500300, decodeText(byteArrayOf(), 228))
            return false
        }
    }

    override fun getAvailable(): Int {
        // Returns -1 when the ecpm was missing or was not an Int.
        return ecpm ?: -1
    }

    override fun isReady(): Boolean {
        return fullScreenVideoAd != null
    }

    override fun consume(expectedPrice: Int): Boolean {
        // Depends on options.isReady(), not on this adapter's own isReady. For example, a price of
        // 150 is reported as a win of 150.0.
        if (options.isReady()) {
            fullScreenVideoAd?.win(expectedPrice.toDouble())
            return true
        }
        return false
    }

    override fun reportEvent(expectedPrice: Int, code: Int, message: String): Boolean {
        // The loss is sent with the given message as the reason and a null third argument; the
        // code parameter is not passed on.
        if (options.isReady()) {
            fullScreenVideoAd?.loss(expectedPrice.toDouble(), message, null)
            return true
        }
        return false
    }

    override fun release() {
        // Clears only adNative, so fullScreenVideoAd and ecpm keep their values after release.
        super.release()
        adNative = null
    }

    // 全屏视频交互监听
    private val interactionListener = object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        override fun onAdShow() {
            ConfigValueHolder.log(TAG, decodeText(byteArrayOf(), 192))
            this@FullScreenVideoAdapter.onAdShow()   // 曝光
        }

        override fun onAdVideoBarClick() {
            ConfigValueHolder.log(TAG, NativeStringDecoder.decodeString(byteArrayOf(), 82))
            this@FullScreenVideoAdapter.onAdClick()  // 点击
        }

        override fun onAdClose() {
            ConfigValueHolder.log(TAG, NativeStringDecoder.decodeString(byteArrayOf(), 79))
            this@FullScreenVideoAdapter.onAdClose()  // 关闭
        }

        override fun onVideoComplete() {
            ConfigValueHolder.log(TAG, decodeText(byteArrayOf(), 240))
            // 视频播放完成，只记录日志
        }

        // Video completion and skipping are only logged and raise no event on the adapter.
        override fun onSkippedVideo() {
            ConfigValueHolder.log(TAG, NativeStringDecoder.decodeString(byteArrayOf(), 19))
            // 跳过视频，只记录日志
        }
    }

    // CSJ 加载监听：保存广告对象与 ecpm
    private val mTTAdLoadListener = object : TTAdNative.FullScreenVideoAdListener {
        // The SDK message is logged before forwarding. A null or empty message is replaced by a
        // fixed fallback text before onError is called.
        override fun onError(code: Int, message: String?) {
            ConfigValueHolder.log(TAG, appendDecodedAndReturn(byteArrayOf(), 72, StringBuilder(), message))

            // message 为 null/空时使用兜底错误消息
            if (message.isNullOrEmpty()) {
                this@FullScreenVideoAdapter.onError(code, NativeStringDecoder.decodeString(byteArrayOf(), 105))
            } else {
                this@FullScreenVideoAdapter.onError(code, message)
            }
        }
        
        // Both cache callbacks are empty, so readiness is signalled on load, not once the video is
        // cached.
        override fun onFullScreenVideoCached() {
        }

        override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
        }

        override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
            // The ad is stored before parsing and listener setup. If it is null, those steps and
            // the ecpm read are skipped, but onReady still fires.
            this@FullScreenVideoAdapter.fullScreenVideoAd = ad
            parseAdInfo(ad)

            // 设置广告交互监听
            fullScreenVideoAd?.setFullScreenVideoAdInteractionListener(interactionListener)

            // 从广告对象获取 ecpm
            val mediaExtra = fullScreenVideoAd?.mediaExtraInfo
            // The as? Int cast turns a value of any other type, such as a Long or a String, into
            // null, which leaves getAvailable at -1.
            val csjEcpm = mediaExtra?.get(decodeText(byteArrayOf(), 107)) as? Int
            ecpm = csjEcpm

            // 触发加载成功回调
            onReady(this@FullScreenVideoAdapter)
        }
    }
}
