/*
 * Wraps a KsAdSDK interstitial ad as an AbstractStreamWriter. loadAd queues a request that runs
 * once SdkConfigHolder is ready, and loadListener stores the first returned ad and its ecpm, then
 * calls onReady. showAd needs that stored ad and an activity; it attaches adInteractionListener
 * and starts the ad, and the SDK's show, click and close callbacks are then forwarded to the
 * adapter's onAdShow, onAdClick and onAdClose. The ksAd and ecpm fields are the state shared by
 * the listeners and the public methods. release clears ksAd, so isReady turns false and showAd
 * fails until a new load completes.
 */
package ad.splash

import app.ads.core.AbstractStreamWriter
import app.exception.ActivityTracker
import app.util.reflect.ConfigValueHolder
import app.ad.container.AdContainer
import ad.space.EventBuilder
import ad.space.RequestParams
import ad.nativevideo.SdkConfigHolder
import app.state.bundle.Bundle2
import app.text.builder.TextHelper as AppendDecoder
import app.text.codec.strings.TextDecoder
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.x.q.NativeStringDecoder

/**
 * 快手插屏广告适配器
 */
class KsInterstitialAdapter(
    requestOptions: RequestParams
) : AbstractStreamWriter(requestOptions) {

    companion object {
        @JvmField
        val TAG: String = TextDecoder.decodeText(byteArrayOf(), 200)
    }

    /**
     * Returns the loaded ad's price, or -1 while no load has succeeded; ecpm is set only in
     * onInterstitialAdLoad, and release does not reset it.
     */
    override fun getAvailable(): Int {
        return ecpm ?: -1
    }

    private var ecpm: Int? = null

    /**
     * True only between a successful load and release; it does not check whether the ad has
     * already been shown.
     */
    override fun isReady(): Boolean {
        return ksAd != null
    }

    private var ksAd: KsInterstitialAd? = null

    /**
     * Runs the base release first, then drops the SDK ad so isReady returns false and showAd
     * reports an error instead of reusing it.
     */
    override fun release() {
        super.release()
        this.ksAd = null
    }

    /**
     * Forwards the winning price only when the base options report ready; it still returns true
     * with no ad loaded, because the ?. call just skips setBidEcpm.
     */
    override fun consume(winECPM: Int): Boolean {
        if (!options.isReady()) return false
        this.ksAd?.setBidEcpm(winECPM)
        return true
    }

    override fun showAd(builder: EventBuilder, bundle: Bundle2?, currentAdData: AdContainer): Boolean {
        ConfigValueHolder.printLog(NativeStringDecoder.decode(byteArrayOf(), 219), TextDecoder.decodeText(byteArrayOf(), 251))

        // Copying the mutable field into a local lets the null check smart-cast it, since release
        // or the load listener may replace the field.
        val ksAd = this.ksAd
        if (ksAd == null) {
            // 没有可展示的广告，返回错误
            onAdError(500300, NativeStringDecoder.decode(byteArrayOf(), 3))
            return false
        }

        // Prefers the activity from ActivityTracker and falls back to the one held by
        // currentAdData; if neither exists, the show fails with its own error code.
        val showActivity = ActivityTracker.instanceLazy.currentActivity ?: currentAdData.activity
        if (showActivity == null) {
            onAdError(500304, TextDecoder.decodeText(byteArrayOf(), 115))
            return false
        }
        //点播配置
        val config = KsVideoPlayConfig.Builder()
            .showLandscape(false) //false竖屏,true横屏
            .build()
        // The listener is attached just before showing, so the callbacks from this show reach this
        // adapter.
        ksAd.setAdInteractionListener(adInteractionListener)
        //展示广告
        ksAd.showInterstitialAd(showActivity, config)

        // True means the show was started, not that the ad appeared; that is signalled later
        // through onAdShow.
        return true
    }

    override fun loadAd(adId: String, bundle: Bundle2?): Boolean {
        // The request runs inside runWhenReady, so loadAd returns true at once and the result
        // arrives later through loadListener.
        SdkConfigHolder.INSTANCE.runWhenReady {
            ConfigValueHolder.printLog(
                NativeStringDecoder.decode(byteArrayOf(), 162),
                AppendDecoder.buildPrefixedText(byteArrayOf(), 148, StringBuilder(), adId)
            )

            // adId must be numeric, because toLong throws NumberFormatException otherwise; for
            // example, "12345" becomes scene id 12345L.
            val scene: KsScene = KsScene.Builder(adId.toLong()).build()
            // If getLoadManager returns null, the request is skipped and no listener callback
            // follows.
            KsAdSDK.getLoadManager()?.loadInterstitialAd(scene, loadListener)
        }
        return true
    }

    override fun reportEvent(ecpm: Int, eventType: Int, message: String): Boolean {
        if (!options.isReady()) return false

        // The ecpm argument is passed to the SDK as winEcpm on the failure reason.
        val failReason = AdExposureFailedReason().apply { this.winEcpm = ecpm }
        ksAd?.reportAdExposureFailed(2, failReason)

        return true
    }


    //广告的加载的监听
    private val loadListener: KsLoadManager.InterstitialAdListener =
        object : KsLoadManager.InterstitialAdListener {
            override fun onError(code: Int, msg: String?) {
                val builder = StringBuilder()
                AppendDecoder.appendDecodedInt(byteArrayOf(), 21, builder, code)
                ConfigValueHolder.printLog(
                    NativeStringDecoder.decode(byteArrayOf(), 180),
                    AppendDecoder.appendTextAndBuild(byteArrayOf(), 233, builder, msg)
                )

                // A null or empty SDK message is replaced by a decoded fallback, so the adapter's
                // onError always receives text.
                if (msg.isNullOrEmpty()) {
                    this@KsInterstitialAdapter.onError(code, NativeStringDecoder.decode(byteArrayOf(), 124))
                } else {
                    this@KsInterstitialAdapter.onError(code, msg)
                }
            }

            override fun onRequestResult(i: Int) {
                ConfigValueHolder.printLog(
                    TextDecoder.decodeText(byteArrayOf(), 162),
                    AppendDecoder.appendIntAndBuild(byteArrayOf(), 86, StringBuilder(), i)
                )
            }

            override fun onInterstitialAdLoad(adList: List<KsInterstitialAd>?) {
                ConfigValueHolder.printLog(NativeStringDecoder.decode(byteArrayOf(), 66), NativeStringDecoder.decode(byteArrayOf(), 55))

                //	失败回调
                if (adList.isNullOrEmpty()) {
                    this@KsInterstitialAdapter.onError(500300, TextDecoder.decodeText(byteArrayOf(), 217))
                    return
                }

                // Only the first ad in the list is kept; any further ads are ignored.
                ksAd = adList[0]
                // The price is read from the stored ad, so getAvailable reflects this load.
                ecpm = ksAd?.ecpm
                this@KsInterstitialAdapter.onReady(this@KsInterstitialAdapter)
            }
        }

    //广告监听器
    private val adInteractionListener: KsInterstitialAd.AdInteractionListener =
        object : KsInterstitialAd.AdInteractionListener {
            override fun onAdClicked() {
                ConfigValueHolder.printLog(TextDecoder.decodeText(byteArrayOf(), 231), TextDecoder.decodeText(byteArrayOf(), 196))
                onAdClick()
            }

            override fun onPageDismiss() {
                ConfigValueHolder.printLog(NativeStringDecoder.decode(byteArrayOf(), 79), TextDecoder.decodeText(byteArrayOf(), 99))
                // onPageDismiss, onAdClosed and onSkippedAd share the same isClosed guard, so once
                // isClosed reports true, a later close callback does not repeat onAdClose.
                if (!isClosed()) onAdClose()
            }

            override fun onVideoPlayError(code: Int, extraCode: Int) {
                // The message joins a decoded prefix with both codes; for example, code 3 and
                // extraCode 7 give the prefix followed by "3&7".
                onAdError(code, NativeStringDecoder.decode(byteArrayOf(), 164) + code + "&" + extraCode)
            }

            override fun onVideoPlayEnd() {
                ConfigValueHolder.printLog(NativeStringDecoder.decode(byteArrayOf(), 1), NativeStringDecoder.decode(byteArrayOf(), 181))

            }

            override fun onVideoPlayStart() {
                ConfigValueHolder.printLog(TextDecoder.decodeText(byteArrayOf(), 228), NativeStringDecoder.decode(byteArrayOf(), 198))

            }

            override fun onAdClosed() {
                ConfigValueHolder.printLog(NativeStringDecoder.decode(byteArrayOf(), 207), NativeStringDecoder.decode(byteArrayOf(), 251))
                if (!isClosed()) onAdClose()
            }

            override fun onAdShow() {
                ConfigValueHolder.printLog(TextDecoder.decodeText(byteArrayOf(), 203), NativeStringDecoder.decode(byteArrayOf(), 183))
                this@KsInterstitialAdapter.onAdShow()
            }

            override fun onSkippedAd() {
                if (!isClosed()) onAdClose()
            }
        }

}
