/*
 * Wraps a Sigmob splash ad behind the app's stream-wrapper base class. loadAd hands loadSplash to
 * NoopTask.execute, which builds a WindSplashAD bound to the shared listener and stores it in
 * splashAd. isReady, getAvailable, showAd and destroy all read that field. The listener logs each
 * SDK callback through ConfigValueHolder and forwards it to the matching base-class hook, so load
 * results reach callers through onReady or onError and not through loadAd's return value. showAd
 * needs a loaded ad and a container that has a parent.
 */
package ads.interstitial.sigmob

import app.ad.container.AdContainer
import app.ads.core.AbstractStreamWrapper
import app.state.bundle.Bundle2
import app.util.crypto.decodeText
import app.util.reflect.ConfigValueHolder
import ad.space.EventBuilder
import ad.space.RequestParams
import com.sigmob.windad.Splash.WindSplashAD
import com.sigmob.windad.Splash.WindSplashADListener
import com.sigmob.windad.Splash.WindSplashAdRequest
import com.sigmob.windad.WindAdError
import com.x.q.NativeStringDecoder

class AdapterSplash(params: RequestParams) : AbstractStreamWrapper(params) {
    companion object {
        @JvmField
        val platformKey: String = decodeText(byteArrayOf(), 242)
    }

    private var splashAd: WindSplashAD? = null

    /**
     * One listener serves every ad this adapter loads; each callback logs first and then calls the
     * base-class hook.
     */
    private val listener = object : WindSplashADListener {
        override fun onSplashAdLoadSuccess(placementId: String?) {
            ConfigValueHolder.logEvent(
                NativeStringDecoder.decodeString(byteArrayOf(), 141),
                decodeText(byteArrayOf(), 132)
            )
            onReady(this@AdapterSplash)
        }

        override fun onSplashAdLoadFail(error: WindAdError?, placementId: String?) {
            ConfigValueHolder.logError(
                decodeText(byteArrayOf(), 69),
                StringBuilder()
                    .append(NativeStringDecoder.decodeString(byteArrayOf(), 2))
                    .append(error?.errorCode)
                    .append(NativeStringDecoder.decodeString(byteArrayOf(), 100))
                    .append(error?.message)
                    .append(')')
                    .toString()
            )
            // A null error still reports a failure: the code falls back to 500302 and the message
            // to a decoded default.
            onError(
                error?.errorCode ?: 500302,
                error?.message ?: NativeStringDecoder.decodeString(byteArrayOf(), 97)
            )
        }

        override fun onSplashAdSkip(placementId: String?) {
            ConfigValueHolder.logEvent(
                NativeStringDecoder.decodeString(byteArrayOf(), 67),
                decodeText(byteArrayOf(), 104)
            )
            onAdSkip()
        }

        override fun onSplashAdShowError(error: WindAdError?, placementId: String?) {
            ConfigValueHolder.logError(
                decodeText(byteArrayOf(), 124),
                NativeStringDecoder.decodeString(byteArrayOf(), 73)
            )
            // Display failures go to onAdError, not onError, with 500303 as the fallback code.
            onAdError(
                error?.errorCode ?: 500303,
                error?.message ?: decodeText(byteArrayOf(), 104)
            )
        }

        override fun onSplashAdShow(placementId: String?) {
            ConfigValueHolder.logEvent(
                NativeStringDecoder.decodeString(byteArrayOf(), 111),
                decodeText(byteArrayOf(), 131)
            )
            onAdShow()
        }

        override fun onSplashAdClick(placementId: String?) {
            ConfigValueHolder.logEvent(
                decodeText(byteArrayOf(), 143),
                NativeStringDecoder.decodeString(byteArrayOf(), 231)
            )
            onAdClick()
        }

        override fun onSplashAdClose(placementId: String?) {
            ConfigValueHolder.logEvent(
                decodeText(byteArrayOf(), 112),
                NativeStringDecoder.decodeString(byteArrayOf(), 45)
            )
            onAdClose()
        }
    }

    override fun isReady(): Boolean = splashAd?.isReady == true

    override fun consume(value: Int): Boolean = false

    /**
     * Parses the SDK's eCPM string; no ad, a null value or an empty string gives -1, while "150"
     * gives 150.
     */
    override fun getAvailable(): Int = splashAd?.ecpm?.takeIf { it.isNotEmpty() }?.toInt() ?: -1

    override fun reportEvent(eventType: Int, code: Int, message: String): Boolean = false

    override fun destroy() {
        super.destroy()
        // Clears the field only if it still holds the instance just destroyed, so an ad stored by
        // a later load is kept.
        splashAd?.let { ad ->
            ad.destroy()
            if (ad == splashAd) {
                splashAd = null
            }
        }
    }

    override fun showAd(eventBuilder: EventBuilder, extras: Bundle2?, adContainer: AdContainer): Boolean {
        val ad = splashAd
        if (ad == null) {
            onAdError(500300, NativeStringDecoder.decodeString(byteArrayOf(), 196))
            return false
        }

        // The splash is shown in the container's parent view; a container with no parent fails
        // with 500303.
        val parent = adContainer.parent
        if (parent == null) {
            onAdError(500303, NativeStringDecoder.decodeString(byteArrayOf(), 131))
            return false
        }

        ad.show(parent)
        return true
    }

    override fun loadAd(placementId: String, extras: Bundle2?): Boolean {
        // Returns true as soon as loadSplash is handed off; success or failure arrives later
        // through the listener.
        NoopTask.execute { loadSplash(placementId, this) }
        return true
    }

    private fun loadSplash(placementId: String, owner: AdapterSplash) {
        val request = WindSplashAdRequest(placementId, null, emptyMap<String, String>())
        val ad = WindSplashAD(request, owner.listener)
        ad.loadAd()
        // splashAd is set only after loadAd() has been called on the new ad, so isReady and showAd
        // see no ad until this assignment.
        owner.splashAd = ad
    }
}
