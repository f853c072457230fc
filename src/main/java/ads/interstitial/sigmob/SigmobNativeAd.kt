/*
 * Adapts a Sigmob native unified ad to the app's AdView contract. requestAd builds a
 * WindNativeUnifiedAd inside NoopTask.execute and starts a load. AdLoadListener either keeps the
 * first returned WindNativeAdData and calls notifyLoaded, or reports onError. getNativeData then
 * turns that data into a ViewSpec whose view depends on adPatternType, and whose dataSource later
 * binds the host's views to AdEventListener, which forwards clicks and exposures. The unifiedAd
 * and nativeAdData fields are the shared state: getNativeData needs a loaded nativeAdData, and
 * destroy releases both.
 */
package ads.interstitial.sigmob

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import ad.space.AdException
import ad.space.EventBuilder
import ad.space.RequestParams
import ad.space.ViewSpec
import app.ad.container.AdContainer
import ads.interstitial.sigmob.NoopTask
import app.ads.core.AdView
import app.ad.view.AdViewSlots
import app.state.bundle.Action2
import app.state.bundle.Bundle2
import app.util.AppInfoUtils
import app.util.crypto.decodeText
import com.huandg.charge.R
import com.sigmob.windad.WindAdError
import com.sigmob.windad.natives.NativeADEventListener
import com.sigmob.windad.natives.WindNativeAdData
import com.sigmob.windad.natives.WindNativeAdRequest
import com.sigmob.windad.natives.WindNativeUnifiedAd
import com.x.q.NativeStringDecoder

/**
 * Sigmob 原生广告适配器
 */
class SigmobNativeAd(private val context: RequestParams) : AdView(context) {

    companion object {
        @JvmField
        val platformName: String = decodeText(byteArrayOf(), 102)
    }

    /**
     * Assigned inside the requestAd task after loadAd is called, and cleared by destroy; isReady
     * requires it to be non-null.
     */
    private var unifiedAd: WindNativeUnifiedAd? = null

    /**
     * Holds the first ad of the latest successful load. It is null until onAdLoad stores one, and
     * again after destroy.
     */
    private var nativeAdData: WindNativeAdData? = null

    /**
     * 广告加载监听器
     */
    private inner class AdLoadListener : WindNativeUnifiedAd.WindNativeAdLoadListener {
        /**
         * The error is logged and then passed to onError; when adError is null, code 500302 and a
         * fallback message are used instead.
         */
        override fun onAdError(adError: WindAdError?, s: String?) {
            NoopTask.error(
                    NativeStringDecoder.decodeString(byteArrayOf(), 229), decodeText(byteArrayOf(), 43) + adError?.errorCode + NativeStringDecoder.decodeString(byteArrayOf(), 158) + adError?.message + ")"
                )
            onError(adError?.errorCode ?: 500302, adError?.message ?: decodeText(byteArrayOf(), 215))
        }

        override fun onAdLoad(
            list: MutableList<WindNativeAdData?>?,
            s: String?
        ) {
            NoopTask.info(
                decodeText(byteArrayOf(), 130),
                NativeStringDecoder.decodeString(byteArrayOf(), 68) + list?.size + ")"
            )
            // A null or empty list counts as a failure and is reported with code 500300. The
            // method returns before notifyLoaded, so nativeAdData keeps whatever value it had
            // before.
            if (list.isNullOrEmpty()) {
                NoopTask.error(
                    decodeText(byteArrayOf(), 187),
                    NativeStringDecoder.decodeString(byteArrayOf(), 163) + list?.size + ")"
                )
                onError(500300, decodeText(byteArrayOf(), 70))
                return
            }
            // 获取广告数据
            nativeAdData = list.first()
            // Runs only after nativeAdData is assigned, so a caller reacting to the load can call
            // getNativeData straight away.
            notifyLoaded()
        }
    }

    /**
     * 视频播放监听器
     */
    private class VideoListener : WindNativeAdData.NativeADMediaListener {
        /**
         * Each callback in this nested (non-inner) class only logs; none changes adapter state or
         * notifies the AdView.
         */
        override fun onVideoCompleted() {
            NoopTask.info(
                NativeStringDecoder.decodeString(byteArrayOf(), 3),
                NativeStringDecoder.decodeString(byteArrayOf(), 127)
            )
        }

        override fun onVideoError(adError: WindAdError?) {
            NoopTask.error(
                decodeText(byteArrayOf(), 119),
                NativeStringDecoder.decodeString(byteArrayOf(), 95) + adError?.errorCode + decodeText(byteArrayOf(), 181) + adError?.message + ")"
            )
        }

        override fun onVideoLoad() {
            NoopTask.info(
                NativeStringDecoder.decodeString(byteArrayOf(), 144),
                NativeStringDecoder.decodeString(byteArrayOf(), 35)
            )
        }

        override fun onVideoPause() {
            NoopTask.info(
                decodeText(byteArrayOf(), 179),
                decodeText(byteArrayOf(), 41)
            )
        }

        override fun onVideoResume() {
            NoopTask.info(
                NativeStringDecoder.decodeString(byteArrayOf(), 24),
                NativeStringDecoder.decodeString(byteArrayOf(), 165)
            )
        }

        override fun onVideoStart() {
            NoopTask.info(
                decodeText(byteArrayOf(), 9),
                decodeText(byteArrayOf(), 52)
            )
        }
    }

    /**
     * 广告事件监听器
     */
    private inner class AdEventListener : NativeADEventListener {

        /**
         * Uses the same fallback as a load error: 500302 and a default message when adError is
         * null.
         */
        override fun onAdError(adError: WindAdError?) {
            NoopTask.error(
                decodeText(byteArrayOf(), 11),
                NativeStringDecoder.decodeString(byteArrayOf(), 236) + adError?.errorCode + NativeStringDecoder.decodeString(byteArrayOf(), 52) + adError?.message
            )
            onError(adError?.errorCode ?: 500302, adError?.message ?: decodeText(byteArrayOf(), 45))
        }

        override fun onAdClicked() {
            NoopTask.info(
                NativeStringDecoder.decodeString(byteArrayOf(), 81),
                decodeText(byteArrayOf(), 230)
            )
            // Forwards the SDK click to the AdView base class.
            onAdClick()
        }

        override fun onAdExposed() {
            NoopTask.info(
                NativeStringDecoder.decodeString(byteArrayOf(), 235),
                NativeStringDecoder.decodeString(byteArrayOf(), 44)
            )
            // The exposure reported by the SDK is what drives notifyExposed.
            notifyExposed()
        }

        /**
         * Showing and dismissing the detail page are only logged.
         */
        override fun onAdDetailShow() {
            NoopTask.info(
                NativeStringDecoder.decodeString(byteArrayOf(), 240),
                decodeText(byteArrayOf(), 205)
            )
        }

        override fun onAdDetailDismiss() {
            NoopTask.info(
                decodeText(byteArrayOf(), 42),
                NativeStringDecoder.decodeString(byteArrayOf(), 51)
            )
        }
    }

    /**
     * Each listener is created once per adapter and reused for every request. The two inner ones
     * call this instance's onError, notifyLoaded, onAdClick and notifyExposed.
     */
    private val adLoadListener = AdLoadListener()

    private val videoListener = VideoListener()

    private val eventListener = AdEventListener()

    override fun getAdContext(): RequestParams = context

    override fun isAdAvailable(adType: Int): Boolean {
        return false
    }

    override fun notifyBidResult(
        eventName: Int,
        viewId: Int,
        value: String
    ): Boolean {
        return false
    }

    override fun getECPM(): Int {
        // An empty ecpm string or a null value gives -1; "35" gives 35. Non-numeric text makes
        // toInt throw NumberFormatException.
        return nativeAdData?.ecpm?.ifEmpty { null }?.toInt() ?: -1
    }

    override fun getNativeData(eventBuilder: EventBuilder): ViewSpec {
        val adData = nativeAdData
        // Throws AdException with code 500300 when no ad has loaded, so call this only after
        // notifyLoaded.
        if (adData == null) {
            throw AdException(
                500300,
                decodeText(byteArrayOf(), 120)
            )
        }
        // A null title, desc or iconUrl becomes an empty string; adLogo and ctaText are passed on
        // unchanged.
        val title = adData.title ?: ""
        val description = adData.desc ?: ""
        val iconUrl = adData.iconUrl ?: ""
        val logo = adData.adLogo
        val callToAction = adData.ctaText
        putValue(NativeStringDecoder.decodeString(byteArrayOf(), 145), title)
        putValue(NativeStringDecoder.decodeString(byteArrayOf(), 26), description)
        val context = eventBuilder.resolveContext()
        val adPatternType = adData.adPatternType
        // Sigmob 素材类型转换为展示样式
        val patternType = when (adPatternType) {
            // Maps Sigmob pattern 1 to display style 3 and pattern 3 to style 2; any other value,
            // including 2, becomes style 1.
            1 -> 3
            3 -> 2
            else -> 1
        }
        val view: View
        when (adPatternType) {
            // Pattern 1 gets a full-size FrameLayout that bindMediaView fills, with videoListener
            // receiving the playback callbacks.
            1 -> {
                view = FrameLayout(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    adData.bindMediaView(
                        this, videoListener
                    )
                }
            }

            // Patterns 2 and 3 share one full-size ImageView, bound through bindImageViews with
            // R.mipmap.q8l as the image resource.
            2, 3 -> {
                view = ImageView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    adData.bindImageViews(listOf(this), R.mipmap.q8l)
                }
            }

            else -> {
                // Any other pattern gets an empty FrameLayout with nothing bound to it.
                view = FrameLayout(context)
            }
        }

        val viewSpec = ViewSpec(
            0,
            title,
            description,
            view,
            patternType,
            emptyList(),
            callToAction,
            iconUrl
        ).apply {
            this.tag = logo
            // This runs later, with the slots the host supplies. contentView is passed for two
            // parameters, and eventListener receives click and exposure callbacks only after this
            // binding has run.
            this.dataSource = Action2 { viewSlots: AdViewSlots ->
                // 绑定渲染视图
                adData.bindViewForInteraction(
                    viewSlots.adContainer,
                    viewSlots.contentView,
                    viewSlots.contentView,
                    viewSlots.ctaView,
                    this@SigmobNativeAd.eventListener
                )
            }
        }
        return viewSpec
    }

    override fun isReady(): Boolean {
        // True only once the request task has stored the unified ad and a load has delivered ad
        // data.
        return unifiedAd != null && nativeAdData != null
    }

    override fun requestAd(placementId: String, bundle: Bundle2?): Boolean {
        // The request work is queued through NoopTask.execute; the outcome arrives through
        // adLoadListener rather than through the return value.
        NoopTask.execute {
            // 1. 构建广告请求
            val request = WindNativeAdRequest(
                placementId,
                null,
                emptyMap()
            )
            // 2. 创建广告实例
            val ad = WindNativeUnifiedAd(request)
            // 3. 设置广告加载监听器
            ad.setNativeAdLoadListener(adLoadListener)
            // 4. 请求广告
            ad.loadAd(1)
            unifiedAd = ad
        }
        // True means only that the request was queued, not that an ad has loaded.
        return true
    }

    override fun destroy() {
        // The base class is cleaned up first, then the SDK objects.
        super.destroy()
        nativeAdData?.let {
            it.destroy()
            // The field is cleared only if it still refers to the object just destroyed, so data
            // stored in the meantime by another load is kept.
            if (nativeAdData == it) {
                nativeAdData = null
            }
        }
        unifiedAd?.let {
            it.destroy()
            unifiedAd = null
        }
    }
}
