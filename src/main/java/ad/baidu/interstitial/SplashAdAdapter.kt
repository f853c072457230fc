/*
 * Wraps one Baidu splash ad for the stream wrapper base class. loadAd builds the request and
 * creates and loads an SDK SplashAd, and one shared listener turns SDK callbacks into the base
 * class's ready, show, click, close and error hooks. The loaded flag and the eCPM code are set
 * only in onADLoaded, so isReady and getAvailable change only after that callback. consume sends a
 * bidding win to the SDK and reportEvent sends a loss. showAd draws the ad into the container's
 * parent.
 */
package ad.baidu.interstitial

import ads.nativeview.ThreadHelper
import ad.space.RequestParams
import app.ads.core.AbstractStreamWrapper
import com.baidu.mobads.sdk.api.SplashInteractionListener
import com.x.q.ksPA

class SplashAdAdapter(param:RequestParams) : AbstractStreamWrapper(param) {

    // eCPM reported by the SDK for the loaded ad, or -1 when unknown
    override fun getAvailable(): Int = this.code?:-1

    private var ad: com.baidu.mobads.sdk.api.SplashAd? = null
    /**
     * Set once in onADLoaded; compareAndSet leaves it true if that callback repeats.
     */
    private val loaded = java.util.concurrent.atomic.AtomicBoolean()
    /**
     * Stays null until the SDK gives a non-empty eCPM string, which is then parsed with toInt; for
     * example "120" becomes 120, and getAvailable returns that number.
     */
    private var code: Int? = null


    /**
     * Both checks are needed because ad is assigned before load starts, so ad alone would report
     * ready while the request is still pending.
     */
    override fun isReady(): Boolean = this.ad != null && this.loaded.get()

    override fun destroy() {
        super.destroy()
        // The null check covers destroy being called before any loadAd.
        this.ad?.destroy()
    }
    /**
     * Sends the winning price to the SDK as decimal text, so 150 becomes "150"; when options is
     * not ready, nothing is sent and false is returned.
     */
    override fun consume(price: Int): Boolean {
        var consume = false
        if(options.isReady()) {
            this.ad?.biddingSuccess("$price")
            consume = true
        }
        return consume
    }

    /**
     * Only price reaches the SDK, as text passed to biddingFail; the result follows the same
     * options check as consume.
     */
    override fun reportEvent(price: Int, type: Int, code: String): Boolean {
        var ret = false
        if(options.isReady()) {
            this.ad?.biddingFail("$price")
            ret = true
        }
        return ret
    }


    /**
     * One listener object per adapter, handed to each SplashAd that loadAd creates.
     */
    private val listener: SplashInteractionListener = object : SplashInteractionListener {
        override fun onADLoaded() {
            app.util.reflect.ConfigValueHolder.log(oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 31), oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 94))
            val ad = this@SplashAdAdapter.ad

            var ecpm = ad?.getECPMLevel()
            app.util.reflect.ConfigValueHolder.log(ksPA.ooOoOooo(byteArrayOf(), 36), oOO00Oo.oOO0OOoo.oOO00Oo.ooOoOooo.ooOoOooo.oo0o0O(byteArrayOf(), 78, java.lang.StringBuilder(), ecpm))
            // A null or empty eCPM leaves code null, so getAvailable keeps returning -1.
            if(ecpm != null && ecpm.isNotEmpty()) {
                code = ecpm.toInt()
            }

            loaded.compareAndSet(false, true)
            // loaded is set first, so isReady already returns true inside the onReady callback.
            onReady(this@SplashAdAdapter)
        }

        override fun onAdPresent() {
            onAdShow()
        }

        override fun onAdDismissed() {
            onAdClose()
        }

        override fun onAdClick() {
            this@SplashAdAdapter.onAdClick()
        }

        override fun onAdFailed(s: String?) {
            app.util.reflect.ConfigValueHolder.log(oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 201), oOO00Oo.oOO0OOoo.oOO00Oo.ooOoOooo.ooOoOooo.oo0o0O(byteArrayOf(), 115, java.lang.StringBuilder(), s))
            // Every SDK failure maps to code 500302, with the message, or an empty string when it
            // is null.
            onError(500302, s ?: "")
        }

        override fun onLpClosed() {}

        override fun onAdCacheSuccess() {
            app.util.reflect.ConfigValueHolder.log(ksPA.ooOoOooo(byteArrayOf(), 71), ksPA.ooOoOooo(byteArrayOf(), 56))
        }

        override fun onAdCacheFailed() {
            app.util.reflect.ConfigValueHolder.log(ksPA.ooOoOooo(byteArrayOf(), 134), ksPA.ooOoOooo(byteArrayOf(), 253))
        }
    }

    override fun loadAd(unitId: String, options: app.state.bundle.Bundle2?): Boolean {
        ThreadHelper.runOnThread {
            app.util.reflect.ConfigValueHolder.log(oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 148), oOO00Oo.oOO0OOoo.oOO00Oo.ooOoOooo.ooOoOooo.oO00o0OO(byteArrayOf(), 214, java.lang.StringBuilder(), unitId))

            // Fixed 360 by 640 size plus three extra key and value pairs.
            val builder = com.baidu.mobads.sdk.api.RequestParameters.Builder()
                .setHeight(640)
                .setWidth(360)
                .addExtra(oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 175),
                    oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 181)
                )
                .addExtra(oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 132),
                    ksPA.ooOoOooo(byteArrayOf(), 121)
                )
                .addExtra(oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 197),
                    oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 255)
                )


            // The app context comes from AppInfoUtils, and the listener routes this ad's callbacks
            // back to this adapter.
            this.ad = com.baidu.mobads.sdk.api.SplashAd(
                app.util.AppInfoUtils.getContext(),
                unitId,
                builder.build(),
                listener
            )

            this.ad?.load()
        }
        // True only means the request was handed off; the result arrives later through onReady or
        // onError.
        return true
    }

    override fun showAd(listener: ad.space.EventBuilder, adxView: app.state.bundle.Bundle2?, view: app.ad.container.AdContainer): Boolean {
        app.util.reflect.ConfigValueHolder.log(oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 131), oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 196))
        var banAd = this.ad
        // Checks only that an ad object exists, not isReady; with no ad it reports 500300 through
        // onAdError.
        if(banAd == null) {
            onAdError(500300, oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 155))
            return false
        }
        // Draws into the container's parent view, not the container itself.
        banAd.show(view.parent)
        return true
    }


    companion object {

        /**
         * JvmField makes TAG a plain static field for Java callers.
         */
        @JvmField
        val TAG = ksPA.ooOoOooo(byteArrayOf(), 143)

    }
}
