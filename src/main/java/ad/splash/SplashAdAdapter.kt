package ad.splash

import ad.nativevideo.SdkConfigHolder
import ad.space.EventBuilder
import ad.space.RequestParams
import app.ad.container.AdContainer
import app.ads.core.AbstractStreamWrapper
import app.logging2.AdLogger
import app.state.bundle.Bundle2
import app.text.builder.TextHelper.appendDecodedTextReturn
import app.text.builder.TextHelper.appendIntValue
import app.util.AppInfoUtils
import app.util.crypto.decodeText
import app.util.reflect.ConfigValueHolder
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsSplashScreenAd
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.kwad.sdk.api.model.SplashAdExtraData
import com.x.q.NativeStringDecoder

class SplashAdAdapter(params: RequestParams) : AbstractStreamWrapper(params) {

    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 176)
    }

    private var splashAd: KsSplashScreenAd? = null
    private var ecpm: Int? = null

    override val ecpmValue: Int
        get() = ecpm?.toInt() ?: -1

    override val isReady: Boolean
        get() = splashAd != null

    override fun doDestroy() {
        super.doDestroy()
        splashAd = null
    }

    override fun setBidEcpm(bidEcpm: Int): Boolean {
        // Bid price is only passed on when bidding is enabled
        if (!getAdConfig().isBidding()) return false
        splashAd?.setBidEcpm(bidEcpm)
        return true
    }

    override fun doShow(eventBuilder: EventBuilder, bundle: Bundle2?, view: AdContainer): Boolean {
        AdLogger.log(ConfigValueHolder, decodeText(byteArrayOf(), 153), decodeText(byteArrayOf(), 246))

        val ad = splashAd
        if (ad == null) {
            reportFailure(500300, NativeStringDecoder.decodeString(byteArrayOf(), 170))
            return false
        }

        val adView = ad.getView(AppInfoUtils.getContext(), interactionListener)
        view.parent?.addView(adView)
        return true
    }

    override fun doLoad(placementId: String, bundle: Bundle2?): Boolean {
        // The placement id is parsed as the numeric KS position id
        SdkConfigHolder.AdExecutor.execute {
            AdLogger.log(ConfigValueHolder, decodeText(byteArrayOf(), 165), appendDecodedTextReturn(byteArrayOf(), 112, StringBuilder(), placementId))
            val extraData = SplashAdExtraData().apply {
                setDisableShakeStatus(true)
            }
            val scene = KsScene.Builder(placementId.toLong())
                .setSplashExtraData(extraData)
                .build()
            KsAdSDK.getLoadManager()?.loadSplashScreenAd(scene, loadListener)
        }
        return true
    }

    override fun doFailure(winEcpm: Int, errorCode: Int, errorMessage: String): Boolean {
        if (!getAdConfig().isBidding()) return false
        val reason = AdExposureFailedReason().apply { this.winEcpm = winEcpm }
        splashAd?.reportAdExposureFailed(2, reason)
        return true
    }

    private val loadListener = object : KsLoadManager.SplashScreenAdListener {
        override fun onRequestResult(code: Int) = Unit

        override fun onError(errorCode: Int, errorMsg: String?) {
            val tag = NativeStringDecoder.decodeString(byteArrayOf(), 254)
            val builder = StringBuilder()
            appendIntValue(byteArrayOf(), 84, builder, errorCode)
            AdLogger.log(ConfigValueHolder, tag, appendDecodedTextReturn(byteArrayOf(), 47, builder, errorMsg))
            if (errorMsg.isNullOrEmpty()) {
                reportLoadFailure(errorCode, decodeText(byteArrayOf(), 114))
            } else {
                reportLoadFailure(errorCode, errorMsg)
            }
        }

        override fun onSplashScreenAdLoad(ad: KsSplashScreenAd?) {
            splashAd = ad
            ecpm = splashAd?.ecpm
            onLoaded(this@SplashAdAdapter)
        }
    }

    private val interactionListener = object : KsSplashScreenAd.SplashScreenAdInteractionListener {
        override fun onAdClicked() {
            AdLogger.log(
                ConfigValueHolder,
                decodeText(byteArrayOf(), 62),
                decodeText(byteArrayOf(), 37)
            )
        }

        override fun onAdShowEnd() {
            AdLogger.log(ConfigValueHolder, NativeStringDecoder.decodeString(byteArrayOf(), 175), decodeText(byteArrayOf(), 172))
            onAdClose()
        }

        override fun onAdShowError(code: Int, extra: String?) {
            AdLogger.log(ConfigValueHolder, NativeStringDecoder.decodeString(byteArrayOf(), 30), decodeText(byteArrayOf(), 79))
            if (extra.isNullOrEmpty()) {
                reportFailure(code, NativeStringDecoder.decodeString(byteArrayOf(), 180))
            } else {
                reportFailure(code, extra)
            }
        }

        override fun onAdShowStart() {
            AdLogger.log(ConfigValueHolder, decodeText(byteArrayOf(), 69), decodeText(byteArrayOf(), 1))
            notifyShow()
        }

        override fun onDownloadTipsDialogShow() {
            AdLogger.log(ConfigValueHolder, NativeStringDecoder.decodeString(byteArrayOf(), 221), NativeStringDecoder.decodeString(byteArrayOf(), 30))
        }

        override fun onDownloadTipsDialogDismiss() {
            AdLogger.log(ConfigValueHolder, decodeText(byteArrayOf(), 142), decodeText(byteArrayOf(), 200))
        }

        override fun onDownloadTipsDialogCancel() {
            AdLogger.log(ConfigValueHolder, decodeText(byteArrayOf(), 8), NativeStringDecoder.decodeString(byteArrayOf(), 37))
        }

        override fun onSkippedAd() {
            AdLogger.log(ConfigValueHolder, decodeText(byteArrayOf(), 130), decodeText(byteArrayOf(), 138))
            onAdClose()
        }
    }
}
