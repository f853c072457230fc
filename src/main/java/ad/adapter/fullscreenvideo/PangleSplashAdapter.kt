/*
 * Wraps a CSJ splash ad from TTAdSdk in the stream wrapper contract. loadAd waits for the SDK
 * module to be ready, then requests a preloaded full-screen splash with a 12-second timeout. The
 * load listener keeps the ad only after render success, where it also stores the price and
 * attaches the interaction listener before calling onReady. isReady and getAvailable read that
 * stored state, and showAd moves the ad's view into the container. consume and reportEvent send
 * win or loss notices, and release clears the SDK objects.
 */
package ad.adapter.fullscreenvideo

import android.view.ViewGroup
import ad.logging.ext.logError
import ad.logging.ext.logInfo
import ad.logging.ext.logWarn
import app.ad.reflect.AdInfoParser
import ad.feed.view.AdSdkModule
import app.ads.core.AbstractStreamWrapper
import app.router.startup.util.ScreenUtils
import app.ad.container.AdContainer
import app.context.hook.ContextHookActivity
import app.logging2.AdLogger
import ad.space.EventBuilder
import ad.space.RequestParams
import app.state.bundle.Bundle2
import app.exception.ActivityTracker
import ad.util.crypto.string.codec.decodeText
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.x.q.NativeStringDecoder

class PangleSplashAdapter(params: RequestParams) : AbstractStreamWrapper(params) {

    companion object {
        @JvmField
        val ADAPTER_NAME: String = decodeText(byteArrayOf(), 226)
    }

    private var adNative: TTAdNative? = null
    private var splashAd: CSJSplashAd? = null
    /**
     * Read from the rendered ad's media extras; it stays null when the entry is missing or not an
     * Int, and getAvailable then reports -1.
     */
    private var price: Int? = null

    private val loadListener = object : TTAdNative.CSJSplashAdListener {
        // Load success only logs, so an ad that loaded but has not rendered still leaves isReady
        // false.
        override fun onSplashLoadSuccess(p0: CSJSplashAd?) {
            AdLogger.logWarn(decodeText(byteArrayOf(), 111), decodeText(byteArrayOf(), 134))
        }

        override fun onSplashLoadFail(p0: CSJAdError?) {
            AdLogger.logError(
                NativeStringDecoder.decodeString(byteArrayOf(), 21),
                decodeText(byteArrayOf(), 4) + "${p0?.code})${p0?.msg}"
            )
            // With a null error, the fallback code 500302 still gives onError a numeric code.
            onError(p0?.code ?: 500302, p0?.msg ?: decodeText(byteArrayOf(), 72))
        }

        override fun onSplashRenderSuccess(p0: CSJSplashAd?) {
            AdLogger.logWarn(decodeText(byteArrayOf(), 21), decodeText(byteArrayOf(), 176))
            if (p0 == null) {
                // Uses 500300, the same code showAd reports when no ad is held.
                onError(500300, NativeStringDecoder.decodeString(byteArrayOf(), 67))
                return
            }
            logMediaInfo(p0)
            // The as? cast yields null instead of throwing when the value is absent or another
            // type, such as Long.
            price = p0.mediaExtraInfo[NativeStringDecoder.decodeString(byteArrayOf(), 112)] as? Int
            // The listener is attached and splashAd is set before onReady, so isReady is already
            // true inside the ready callback.
            splashAd = p0?.also { it.setSplashAdListener(splashListener) }
            onReady(this@PangleSplashAdapter)
        }

        override fun onSplashRenderFail(p0: CSJSplashAd?, p1: CSJAdError?) {
            AdLogger.logWarn(
                decodeText(byteArrayOf(), 203),
                decodeText(byteArrayOf(), 35) + "${p1?.code})${p1?.msg}"
            )
            onError(p1?.code ?: 500302, p1?.msg ?: decodeText(byteArrayOf(), 38))
        }
    }

    /**
     * Forwards show, click and close to the base class callbacks, and only after render success
     * has attached it.
     */
    private val splashListener = object : CSJSplashAd.SplashAdListener {
        override fun onSplashAdShow(p0: CSJSplashAd?) {
            AdLogger.logInfo(decodeText(byteArrayOf(), 145), NativeStringDecoder.decodeString(byteArrayOf(), 210))
            onAdShow()
        }

        override fun onSplashAdClick(p0: CSJSplashAd?) {
            AdLogger.logInfo(decodeText(byteArrayOf(), 13), NativeStringDecoder.decodeString(byteArrayOf(), 151))
            onAdClick()
        }

        override fun onSplashAdClose(p0: CSJSplashAd?, p1: Int) {
            AdLogger.logInfo(decodeText(byteArrayOf(), 132), decodeText(byteArrayOf(), 13))
            onAdClose()
        }
    }

    override fun loadAd(slotId: String, strategy: Bundle2?): Boolean {
        // The request runs later, once the module is ready, so loadAd returns true at once and the
        // outcome arrives only through loadListener.
        AdSdkModule.INSTANCE3.runWhenReady {
            AdLogger.logInfo(NativeStringDecoder.decodeString(byteArrayOf(), 57), decodeText(byteArrayOf(), 36))
            // Falls back to the hooked activity when no current activity is tracked.
            val activity = ActivityTracker.getInstanceLazy().currentActivity
                ?: ContextHookActivity.getActivityLazy()
            adNative = TTAdSdk.getAdManager().createAdNative(activity)
            val screenWidth = ScreenUtils.getScreenWidth(activity)
            val screenHeight = ScreenUtils.getFullScreenHeight(activity)
            // The same screen size is given in pixels for images and converted with px2dp for
            // express views.
            val slot = AdSlot.Builder()
                .setCodeId(slotId)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setExpressViewAcceptedSize(
                    ScreenUtils.px2dp(activity, screenWidth.toFloat()),
                    ScreenUtils.px2dp(activity, screenHeight.toFloat())
                )
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build()
            // Load timeout in milliseconds
            adNative?.loadSplashAd(slot, loadListener, 12000)
        }
        return true
    }

    override fun getAvailable(): Int {
        return price ?: -1
    }

    override fun isReady(): Boolean {
        return splashAd != null
    }

    override fun consume(price: Int): Boolean {
        // A win notice is sent only when options report ready, and it uses the passed price rather
        // than the stored one.
        return options.isReady().also { if (it) splashAd?.win(price.toDouble()) }
    }

    override fun showAd(admContext: EventBuilder, strategy: Bundle2?, ctx: AdContainer): Boolean {
        // showAd before render success fails here and reports an error instead of returning
        // silently.
        if (splashAd == null) {
            onError(500300, decodeText(byteArrayOf(), 173))
            return false
        }
        // Move the splash view from its current parent into the container
        ctx.parent?.let { parent ->
            val splashView = splashAd?.splashView
            (splashView?.parent as? ViewGroup)?.removeView(splashView)
            parent.addView(splashView)
        }
        return true
    }

    override fun reportEvent(winnerPrice: Int, renderResult: Int, reason: String): Boolean {
        // The loss notice carries the winner's price and the reason, and is gated on
        // options.isReady() like consume.
        return options.isReady().also { if (it) splashAd?.loss(winnerPrice.toDouble(), reason, null) }
    }

    override fun release() {
        super.release()
        // Clearing the ad after super.release() makes isReady false and showAd fail from then on.
        splashAd = null
        adNative = null
    }

    // Stores each non-empty field of the parsed ad info as an extra
    private fun logMediaInfo(mediaData: Any?) {
        // If the parser returns null, no extras are stored.
        mediaData?.let { data ->
            AdInfoParser.extractAdInfoFallback(data)?.let { bean ->
                if (bean.name.isNotEmpty()) putValue(decodeText(byteArrayOf(), 157), bean.name)
                if (bean.code.isNotEmpty()) putValue(decodeText(byteArrayOf(), 122), bean.code)
                if (bean.type.isNotEmpty()) putValue(NativeStringDecoder.decodeString(byteArrayOf(), 13), bean.type)
                if (bean.value.isNotEmpty()) putValue(decodeText(byteArrayOf(), 113), bean.value)
            }
        }
    }
}
