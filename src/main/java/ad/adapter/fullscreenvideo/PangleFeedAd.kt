/*
 * Wraps one Pangle feed ad as an AdView. requestAd starts a load on AdSdkModule. feedAdListener
 * then either stores the first returned ad and its price and calls onReady, or reports onError.
 * getNativeData turns the stored ad into a ViewSpec. Its dataSource callback runs registerView, so
 * the SDK binds clicks and impressions to the host's views and reports them through
 * interactionListener. Bid outcomes reach the ad through win and loss, and release destroys it.
 * feedAd is the shared state: it is null until a load succeeds, and isReady and getNativeData
 * depend on it.
 */
package ad.adapter.fullscreenvideo

import android.view.View
import ad.feed.view.FeedAdViewBuilder
import app.ad.reflect.AdInfoParser
import app.ads.core.AdView
import app.util.AppInfoUtils
import app.logging2.AdLogger
import ad.space.AdException
import ad.space.EventBuilder
import ad.space.RequestParams
import ad.space.ViewSpec
import app.ad.view.AdViewSlots
import app.state.bundle.Action2
import app.state.bundle.Bundle2
import ad.feed.view.AdSdkModule
import app.util.crypto.string.decoder.decodeText
import app.util.text.builder.appendDecodedNumber
import app.util.text.builder.appendDecodedTextReturn
import app.util.text.builder.appendIntValue
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.x.q.NativeStringDecoder

class PangleFeedAd(private val adContext: RequestParams) : AdView(adContext) {

    /**
     * Assigned only in onFeedAdLoad, so before a successful load isReady is false and
     * getNativeData throws.
     */
    private var feedAd: TTFeedAd? = null
    /**
     * Read from the ad's mediaExtraInfo. It stays null when the key is absent or the value is not
     * an Int, and getECPM then reports -1.
     */
    private var price: Int? = null

    /**
     * Holds the SDK loader while the load callback is pending; cleared in release.
     */
    private var adNative: TTAdNative? = null

    override fun isReady() = feedAd != null

    override fun getECPM(): Int {
        return price ?: -1
    }

    /**
     * Runs the base release first, then drops the loader and destroys the loaded ad.
     */
    override fun release() {
        super.release()
        adNative = null
        feedAd?.destroy()
    }

    @Throws(AdException::class)
    override fun getNativeData(request: EventBuilder): ViewSpec {
        AdLogger.log(
            decodeText(byteArrayOf(), 254),
            NativeStringDecoder.decode(byteArrayOf(), 211)
        )
        // Throws AdException with code 500300 when no ad has loaded yet.
        if (feedAd == null) throw AdException(500300, NativeStringDecoder.decode(byteArrayOf(), 102))
        val title = this.feedAd?.title ?: ""
        val description = this.feedAd?.description ?: ""
        val icon = this.feedAd?.icon?.imageUrl ?: ""
        // Falls back to a fixed label when the SDK gives no button text.
        val callToAction = this.feedAd?.buttonText ?: decodeText(byteArrayOf(), 23)
        val imageMode = this.feedAd?.imageMode
        // 按素材模式映射展示类型
        val type = when (imageMode) {
            // Image mode 5 maps to type 3 and mode 4 maps to type 2. Any other mode, including
            // null, maps to type 1, so imageMode 4 yields type 2.
            5 -> 3
            4 -> 2
            else -> 1
        }
        // Collects every image URL in SDK order, and the ViewSpec receives the list empty when the
        // ad has no images.
        val url = mutableListOf<String>()
        val imageList = feedAd?.imageList
        if (!imageList.isNullOrEmpty()) {
            imageList.forEach {
                AdLogger.log(
                    NativeStringDecoder.decode(byteArrayOf(), 244),
                    imageLogPrefix + it.imageUrl
                )
                url.add(it.imageUrl)
            }
        }
        // The SDK's integer interaction type as text, or an empty string when it is missing.
        val interactionType = feedAd?.interactionType?.toString() ?: ""

        // Title, description and interaction type are stored on the base AdView through putValue
        // before the view is built.
        putValue(decodeText(byteArrayOf(), 86), title)
        putValue(NativeStringDecoder.decode(byteArrayOf(), 21), description)
        putValue(NativeStringDecoder.decode(byteArrayOf(), 112), interactionType)
        // Relies on the null check at the top of this method.
        val view = FeedAdViewBuilder.createAdView(feedAd!!)
        val builder = StringBuilder()
        appendIntValue(byteArrayOf(), 69, builder, type)
        AdLogger.log(
            decodeText(byteArrayOf(), 157),
            builder.append(decodeText(byteArrayOf(), 107)).append(view).toString()
        )

        val viewSpec = ViewSpec(
            0,
            title,
            description,
            view,
            type,
            url,
            callToAction,
            icon
        )
        // The tag carries the SDK's ad logo object.
        viewSpec.tag = feedAd?.adLogo
        // View binding is deferred: the host calls dataSource with its slots once its views exist,
        // and that call reaches registerView.
        viewSpec.dataSource = Action2 { viewSlots: AdViewSlots -> registerView(viewSlots) }
        return viewSpec
    }

    override fun getAdContext(): RequestParams = adContext

    /**
     * Returns false without notifying the SDK when the ad context is not ready. Otherwise it
     * reports the win at winPrice as a double and returns true, even when no ad is loaded.
     */
    override fun isAdAvailable(winPrice: Int): Boolean {
        if (!getAdContext().isReady()) return false
        feedAd?.win(winPrice.toDouble())
        return true
    }

    /**
     * Reports a loss with price and s as the reason text, passing null as the third argument.
     */
    override fun notifyBidResult(price: Int, lossReason: Int, s: String): Boolean {
        if (!getAdContext().isReady()) return false
        feedAd?.loss(price.toDouble(), s, null)
        return true
    }

    /**
     * Returns true at once; success or failure arrives later through feedAdListener.
     */
    override fun requestAd(codeId: String, extras: Bundle2?): Boolean {
        AdSdkModule.execute {
            AdLogger.log(
                decodeText(byteArrayOf(), 95),
                decodeText(byteArrayOf(), 185)
            )
            val mContext = AppInfoUtils.getContext()
            // 创建 TTAdNative 对象，用于请求广告
            adNative = TTAdSdk.getAdManager().createAdNative(mContext)
            // Asks for a single ad with an accepted image size of 640 by 320.
            val adSlot: AdSlot = AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(640, 320)
                .setAdCount(1)
                .build()
            // 请求广告，结果通过feedAdListener回调
            adNative?.loadFeedAd(adSlot, feedAdListener)
        }
        return true
    }

    private val feedAdListener: TTAdNative.FeedAdListener = object : TTAdNative.FeedAdListener {
        /**
         * 广告加载失败或没有填充时调用
         */
        override fun onError(code: Int, message: String?) {
            val builder = StringBuilder()
            appendDecodedNumber(byteArrayOf(), 49, builder, code)
            AdLogger.log(
                decodeText(byteArrayOf(), 179),
                appendDecodedTextReturn(byteArrayOf(), 89, builder, message)
            )
            // A null or empty SDK message is replaced by a fixed text before it is forwarded to
            // the outer onError.
            if (message.isNullOrEmpty()) {
                this@PangleFeedAd.onError(code, decodeText(byteArrayOf(), 6))
            } else {
                this@PangleFeedAd.onError(code, message)
            }
        }

        /**
         * 加载广告成功时调用
         * @param ads 广告tt原生广告数据
         */
        override fun onFeedAdLoad(ads: List<TTFeedAd>?) {
            AdLogger.log(
                decodeText(byteArrayOf(), 157),
                NativeStringDecoder.decode(byteArrayOf(), 47)
            )
            // An empty or null list counts as no fill and goes through this listener's onError
            // with code 500300.
            if (ads.isNullOrEmpty()) {
                onError(500300, NativeStringDecoder.decode(byteArrayOf(), 187))
                return
            }
            val firstAd = ads[0]
            // Media extras and price are captured before feedAd is set, and onReady runs last, so
            // callers see a ready ad.
            handleMediaExtra(firstAd)
            price = firstAd?.mediaExtraInfo?.get(NativeStringDecoder.decode(byteArrayOf(), 175)) as? Int
            feedAd = firstAd
            // OK,广告已经加载 等待展示吧
            onReady(this@PangleFeedAd)
        }
    }

    companion object {
        // 广告日志追踪
        @JvmField
        val imageLogPrefix: String = NativeStringDecoder.decode(byteArrayOf(), 246)
    }

    /**
     * Binds only when a container exists and already has children; otherwise it logs and returns
     * without registering.
     */
    private fun registerView(viewSlots: AdViewSlots) {
        with(viewSlots) {
            val adContainer = adContainer
            if (adContainer == null) {
                AdLogger.log(
                    decodeText(byteArrayOf(), 173),
                    decodeText(byteArrayOf(), 83)
                )
                return
            }
            if (adContainer.childCount <= 0) {
                AdLogger.log(
                    decodeText(byteArrayOf(), 235),
                    NativeStringDecoder.decode(byteArrayOf(), 91)
                )
                return
            }
            // The overload with ctaView is used only when the host supplies a call-to-action view.
            if (ctaView == null) {
                feedAd?.registerViewForInteraction(
                    adContainer,
                    contentView,
                    nonClickViews,
                    interactionListener
                )
            } else {
                feedAd?.registerViewForInteraction(
                    adContainer,
                    contentView,
                    nonClickViews,
                    ctaView,
                    interactionListener
                )
            }
        }
    }

    /**
     * Both the plain click and the creative click report the same onAdClick; a show reports
     * onAdShow.
     */
    private val interactionListener = object : TTNativeAd.AdInteractionListener {
        override fun onAdClicked(view: View?, ad: TTNativeAd?) {
            AdLogger.log(
                decodeText(byteArrayOf(), 225),
                decodeText(byteArrayOf(), 14)
            )
            this@PangleFeedAd.onAdClick()
        }

        override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {
            AdLogger.log(
                decodeText(byteArrayOf(), 94),
                decodeText(byteArrayOf(), 27)
            )
            this@PangleFeedAd.onAdClick()
        }

        override fun onAdShow(ad: TTNativeAd?) {
            AdLogger.log(
                NativeStringDecoder.decode(byteArrayOf(), 167),
                NativeStringDecoder.decode(byteArrayOf(), 165)
            )
            this@PangleFeedAd.onAdShow()
        }
    }

    /**
     * Parses ad info from the loaded ad object and stores name and code only when each is
     * non-empty; it does nothing when the ad or the parsed info is null.
     */
    private fun handleMediaExtra(feedAd: Any?) {
        val rawMediaExtra = feedAd ?: return
        val adInfo = AdInfoParser.extractAdInfo(rawMediaExtra)
        adInfo ?: return
        if (adInfo.name.isNotEmpty()) {
            putValue(decodeText(byteArrayOf(), 81), adInfo.name.toString())
        }
        if (adInfo.code.isNotEmpty()) {
            putValue(decodeText(byteArrayOf(), 54), adInfo.code.toString())
        }
    }

}
