/*
 * Adapts a GDT UnifiedInterstitialAD full-screen interstitial to the AbstractStreamReader base.
 * loadAd builds the ad on DefaultTask.executor with the tracked current activity, or the
 * ContextHookActivity one as a fallback, and stores it in the ad field. The listener logs each SDK
 * callback and forwards rendering, exposure, click, close and failure to the base-class hooks.
 * showAd then displays the stored ad in the container's activity, and isReady and getAvailable
 * read validity and eCPM from it. consume and reportEvent pass bidding win and loss results
 * through AdStatusHelper, and release destroys and clears the ad, so loadAd must come before
 * showAd.
 */
package app.ads.sdk.gdt

import app.ads.core.AbstractStreamReader
import app.ad.container.AdContainer
import app.context.hook.ContextHookActivity
import app.util.reflect.ConfigValueHolder
import ad.space.EventBuilder
import ad.space.RequestParams
import app.state.bundle.Bundle2 as LoadOptions
import ad.gdt.core.interstitial.AdStatusHelper
import ad.gdt.interstitial.DefaultTask
import app.exception.ActivityTracker
import app.logging2.AdLogger
import app.util.crypto.text.codec.decodeText
import app.text.builder.TextHelper
import com.x.q.NativeStringDecoder
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError

class AdViewModel(private val config: RequestParams) : AbstractStreamReader(config) {

    /**
     * Only exposure, click, close, render success, render failure and no-fill reach the base
     * class; the other callbacks just log.
     */
    private val listener: UnifiedInterstitialADListener = object : UnifiedInterstitialADListener {
        override fun onADReceive() {
            AdLogger.log(
                ConfigValueHolder,
                NativeStringDecoder.decodeString(byteArrayOf(), 149),
                NativeStringDecoder.decodeString(byteArrayOf(), 240),
            )
        }

        override fun onNoAD(adError: AdError?) {
            // A null AdError is reported as code 0 with an empty message.
            val errorCode = adError?.errorCode ?: 0
            val errorMsg = adError?.errorMsg.orEmpty()
            val tag = decodeText(byteArrayOf(), 7)
            val builder = StringBuilder()
            TextHelper.appendInt(byteArrayOf(), 56, builder, errorCode)
            AdLogger.log(
                ConfigValueHolder,
                tag,
                TextHelper.appendStringAndBuild(byteArrayOf(), 142, builder, errorMsg),
            )
            // When the base reports isLoaded, the failure goes to onAdError; otherwise it goes to
            // the load-failure path onError.
            if (this@AdViewModel.isLoaded()) {
                this@AdViewModel.onAdError(errorCode, errorMsg)
            } else {
                this@AdViewModel.onError(errorCode, errorMsg)
            }
        }

        override fun onADLeftApplication() {
            AdLogger.log(
                ConfigValueHolder,
                decodeText(byteArrayOf(), 189),
                NativeStringDecoder.decodeString(byteArrayOf(), 132),
            )
        }

        override fun onADOpened() {
            AdLogger.log(
                ConfigValueHolder,
                NativeStringDecoder.decodeString(byteArrayOf(), 249),
                NativeStringDecoder.decodeString(byteArrayOf(), 219),
            )
        }

        override fun onADExposure() {
            AdLogger.log(
                ConfigValueHolder,
                decodeText(byteArrayOf(), 89),
                NativeStringDecoder.decodeString(byteArrayOf(), 68),
            )
            this@AdViewModel.onAdShow()
        }

        override fun onADClicked() {
            AdLogger.log(
                ConfigValueHolder,
                decodeText(byteArrayOf(), 75),
                NativeStringDecoder.decodeString(byteArrayOf(), 141),
            )
            this@AdViewModel.onAdClick()
        }

        override fun onADClosed() {
            AdLogger.log(
                ConfigValueHolder,
                decodeText(byteArrayOf(), 160),
                NativeStringDecoder.decodeString(byteArrayOf(), 42),
            )
            this@AdViewModel.onAdClose()
        }

        override fun onRenderSuccess() {
            AdLogger.log(
                ConfigValueHolder,
                decodeText(byteArrayOf(), 238),
                decodeText(byteArrayOf(), 195),
            )
            // Readiness is signalled after rendering succeeds, not on onADReceive, and the view
            // model itself is passed as the ready source.
            this@AdViewModel.onReady(this@AdViewModel)
        }

        override fun onRenderFail() {
            AdLogger.log(
                ConfigValueHolder,
                decodeText(byteArrayOf(), 75),
                NativeStringDecoder.decodeString(byteArrayOf(), 151),
            )
            // A render failure is reported as an ad error with code -1.
            this@AdViewModel.onAdError(-1, NativeStringDecoder.decodeString(byteArrayOf(), 88))
        }

        override fun onVideoCached() {
            AdLogger.log(
                ConfigValueHolder,
                decodeText(byteArrayOf(), 245),
                decodeText(byteArrayOf(), 220),
            )
        }
    }

    /**
     * Null before loading and after release; it is written on the executor thread.
     */
    private var ad: UnifiedInterstitialAD? = null

    override val options: RequestParams
        get() = config

    override fun isReady(): Boolean {
        // A local copy keeps the null check and the isValid read on the same instance.
        val lite = ad
        return lite != null && lite.isValid
    }

    override fun getAvailable(): Int {
        val lite = ad
        // With no ad, -1 stands for "no price".
        return lite?.ecpm ?: -1
    }

    override fun release() {
        super.release()
        // The base release runs first, then the SDK ad is destroyed and dropped.
        ad?.destroy()
        ad = null
    }

    override fun loadAd(posId: String, options: LoadOptions?): Boolean {
        // Loading is asynchronous, so the true returned below only means the task was queued;
        // success or failure arrives later through the listener.
        DefaultTask.executor.execute {
            var activity = ActivityTracker.getInstance().currentActivity
            // The hooked activity is used only when no current activity is tracked.
            if (activity == null) activity = ContextHookActivity.getActivity()
            // Label tells whether the fallback activity is used
            val processLabel = if (activity == ContextHookActivity.getActivity())
                decodeText(byteArrayOf(), 7)
            else {
                NativeStringDecoder.decodeString(byteArrayOf(), 234)
            }
            val tag = NativeStringDecoder.decodeString(byteArrayOf(), 229)
            val builder = StringBuilder()
            TextHelper.appendString(byteArrayOf(), 66, builder, posId)
            AdLogger.log(
                ConfigValueHolder,
                tag,
                TextHelper.appendStringCharAndBuild(byteArrayOf(), 58, builder, processLabel, ')'),
            )
            // With no activity from either source, loading fails with code 500304 and no ad is
            // created.
            if (activity == null) {
                this.onError(
                    500304,
                    decodeText(byteArrayOf(), 172),
                )
                return@execute
            }
            val lite = UnifiedInterstitialAD(activity, posId, listener)
            lite.loadFullScreenAD()
            // The field is set only after the load request has been issued on the new ad.
            ad = lite
        }
        return true
    }

    override fun consume(price: Int): Boolean {
        // With no ad, the SDK win notification is skipped but AdStatusHelper still receives the
        // null ad and decides the result.
        ad?.sendWinNotification(price)
        return AdStatusHelper.reportWin(ad, price)
    }

    override fun reportEvent(i: Int, i2: Int, str: String): Boolean {
        // Loss reporting is handed to AdStatusHelper with the arguments unchanged.
        return AdStatusHelper.reportLoss(ad, i, i2, str)
    }

    override fun showAd(builder: EventBuilder, options: LoadOptions?, container: AdContainer): Boolean {
        AdLogger.log(
            ConfigValueHolder,
            NativeStringDecoder.decodeString(byteArrayOf(), 99),
            NativeStringDecoder.decodeString(byteArrayOf(), 102) + getAvailable(),
        )
        // Showing before a load has produced an ad fails with -1 and returns false.
        val lite = ad ?: run {
            this.onAdError(
                -1,
                decodeText(byteArrayOf(), 70),
            )
            return false
        }
        // The ad is shown in the container's activity, which may differ from the one used to load
        // it.
        val activity = container.getActivity()
        if (activity == null) {
            this.onAdError(
                -1,
                NativeStringDecoder.decodeString(byteArrayOf(), 116),
            )
            return false
        }
        // True means only that showing was requested; exposure and close arrive through the
        // listener.
        lite.showFullScreenAD(activity)
        return true
    }

    companion object {
        /**
         * JvmField exposes the name as a plain static field to Java callers.
         */
        @JvmField
        val AD_NAME: String = decodeText(byteArrayOf(), 152)
    }
}
