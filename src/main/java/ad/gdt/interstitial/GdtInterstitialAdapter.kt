/*
 * Wraps a UnifiedInterstitialAD for the AbstractStreamReader contract. loadAd builds and loads the
 * ad on DefaultTask, and the shared adListener turns its callbacks into base-class calls such as
 * onReady, onAdShow, onAdClick, onAdClose and onError. showAd then displays the ad in the
 * container's activity. The single ad field is null before a load and after release, so
 * getAvailable, isReady, showAd and the bidding methods all handle a missing ad.
 */
package ad.gdt.interstitial

import android.app.Activity
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError
import com.x.q.NativeStringDecoder
import ad.util.crypto.text.codec.decodeText
import app.logging2.AdLogger
import app.util.reflect.ConfigValueHolder
import app.context.hook.ContextHookActivity
import app.exception.ActivityTracker
import app.text.builder.TextHelper
import ad.gdt.core.interstitial.AdStatusHelper
import app.state.bundle.Bundle2
import app.ads.core.AbstractStreamReader
import app.ad.container.AdContainer
import ad.space.EventBuilder
import ad.space.RequestParams

class GdtInterstitialAdapter(private val adParams: RequestParams) : AbstractStreamReader(adParams) {
    companion object {
        @JvmField
        val TAG: String = decodeText(byteArrayOf(), 205)
    }

    override val options: RequestParams
        get() = adParams

    /**
     * Written only by the DefaultTask block in loadAd and by release; read by showAd, the status
     * methods and the bidding methods.
     */
    private var ad: UnifiedInterstitialAD? = null

    /**
     * Gives the SDK's eCPM, or -1 when no ad exists yet, for example before loadAd's task has run.
     */
    override fun getAvailable(): Int {
        return ad?.getECPM() ?: -1
    }

    /**
     * The ad is destroyed and cleared after super.release, so a later showAd fails with code -1
     * and isReady returns false.
     */
    override fun release() {
        super.release()
        ad?.destroy()
        ad = null
    }

    /**
     * A null ad makes the safe call yield null, and comparing with true turns that into false.
     */
    override fun isReady(): Boolean {
        return ad?.isValid == true
    }

    /**
     * Returns false after onAdError when there is no ad (code -1) or no container activity (code
     * 500304). A true result only means show was called; exposure arrives later through
     * onADExposure.
     */
    override fun showAd(pid: EventBuilder, extras: Bundle2?, container: AdContainer): Boolean {
        AdLogger.callback(ConfigValueHolder, decodeText(byteArrayOf(), 103), decodeText(byteArrayOf(), 84) + getAvailable())
        // The local copy keeps the show on one ad even if release clears the field meanwhile.
        val ad = this@GdtInterstitialAdapter.ad ?: run {
            onAdError(-1, decodeText(byteArrayOf(), 137))
            return false
        }
        val activity = container.activity ?: run {
            onAdError(500304, NativeStringDecoder.decode(byteArrayOf(), 173))
            return false
        }
        ad.show(activity)
        return true
    }

    /**
     * Always returns true at once, because the work runs later on DefaultTask. A missing activity
     * goes to onError with 500304 there, whereas showAd uses onAdError for the same code.
     */
    override fun loadAd(placementId: String, params: Bundle2?): Boolean {
        DefaultTask.execute {
            // Falls back to the hook activity when no foreground activity is tracked
            val activity: Activity? = ActivityTracker.instanceLazy.currentActivity ?: ContextHookActivity.activityLazy
            // Only the log label depends on whether the fallback activity was used.
            val from = if (activity == ContextHookActivity.activityLazy)
                NativeStringDecoder.decode(byteArrayOf(), 131)
            else
                decodeText(byteArrayOf(), 108)

            val tag = decodeText(byteArrayOf(), 55)
            val builder = StringBuilder()
            TextHelper.appendDecoded(byteArrayOf(), 167, builder, placementId)
            AdLogger.callback(ConfigValueHolder, tag, builder.append(NativeStringDecoder.decode(byteArrayOf(), 80)).append(from).append(')').toString())
            if (activity == null) {
                onError(500304, NativeStringDecoder.decode(byteArrayOf(), 41))
                return@execute
            }

            val interstitialAd = UnifiedInterstitialAD(activity, placementId, adListener)
            interstitialAd.loadAD()
            // The field is assigned only after loadAD has been called on the new instance.
            ad = interstitialAd
        }
        return true
    }

    /**
     * One listener instance serves every ad that loadAd creates.
     */
    private val adListener = object : UnifiedInterstitialADListener {
        override fun onADReceive() {
            AdLogger.callback(ConfigValueHolder, NativeStringDecoder.decode(byteArrayOf(), 208), NativeStringDecoder.decode(byteArrayOf(), 24))
        }

        override fun onVideoCached() {
            AdLogger.callback(ConfigValueHolder, NativeStringDecoder.decode(byteArrayOf(), 229), NativeStringDecoder.decode(byteArrayOf(), 20))
        }

        // A null error becomes code 0 with an empty message. Before isLoaded is true this counts
        // as a load failure through onError; afterwards it goes to onAdError.
        override fun onNoAD(error: AdError?) {
            val code = error?.errorCode ?: 0
            val msg = error?.errorMsg ?: ""
            val tag = decodeText(byteArrayOf(), 225)
            val builder = StringBuilder()
            TextHelper.appendDecodedInt(byteArrayOf(), 61, builder, code)
            AdLogger.callback(ConfigValueHolder, tag, TextHelper.appendDecodedAndBuild(byteArrayOf(), 199, builder, msg))
            if (!isLoaded()) {
                onError(code, msg)
            } else {
                onAdError(code, msg)
            }
        }

        override fun onADOpened() {
            AdLogger.callback(ConfigValueHolder, NativeStringDecoder.decode(byteArrayOf(), 103), decodeText(byteArrayOf(), 162))
        }

        override fun onADExposure() {
            AdLogger.callback(ConfigValueHolder, decodeText(byteArrayOf(), 171), NativeStringDecoder.decode(byteArrayOf(), 234))
            onAdShow()
        }

        override fun onADClicked() {
            AdLogger.callback(ConfigValueHolder, NativeStringDecoder.decode(byteArrayOf(), 219), decodeText(byteArrayOf(), 175))
            onAdClick()
        }

        override fun onADLeftApplication() {
            AdLogger.callback(ConfigValueHolder, decodeText(byteArrayOf(), 170), decodeText(byteArrayOf(), 135))
        }

        override fun onADClosed() {
            AdLogger.callback(ConfigValueHolder, decodeText(byteArrayOf(), 99), NativeStringDecoder.decode(byteArrayOf(), 214))
            onAdClose()
        }

        // Readiness is signalled here on render success, not in onADReceive, which only logs.
        override fun onRenderSuccess() {
            AdLogger.callback(ConfigValueHolder, NativeStringDecoder.decode(byteArrayOf(), 164), NativeStringDecoder.decode(byteArrayOf(), 232))
            onReady(this@GdtInterstitialAdapter)
        }

        // A render failure is reported as a load error with code -1.
        override fun onRenderFail() {
            AdLogger.callback(ConfigValueHolder, decodeText(byteArrayOf(), 198), decodeText(byteArrayOf(), 63))
            onError(-1, decodeText(byteArrayOf(), 56))
        }
    }

    /**
     * The possibly null ad is handed to AdStatusHelper, whose result is returned.
     */
    override fun reportEvent(event: Int, price: Int, winId: String): Boolean {
        return AdStatusHelper.reportLoss(ad, event, price, winId)
    }

    /**
     * The SDK win notice is sent only when an ad exists, but reportWin is called either way with
     * the same price.
     */
    override fun consume(price: Int): Boolean {
        ad?.sendWinNotification(price)
        return AdStatusHelper.reportWin(ad, price)
    }
}
