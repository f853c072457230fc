/*
 * Picks an ad loader for each request by its source2 value and starts the Sigmob WindAds SDK until
 * a start succeeds. createLoader maps source2 to interstitial, native, reward video or splash
 * loaders. bindSpaceKey skips work once SigmobInitState reports success; otherwise it opens a
 * timing mark, wraps launchSdk in Transaction2 and runs it from the OAID permission callback or at
 * once. The listener in launchSdk records the outcome in SigmobInitState and closes the timing
 * mark.
 */
package ads.interstitial.sigmob

import android.content.Context
import ads.config.core.SessionManager2
import app.util.reflect.ConfigValueHolder
import app.ads.sdk.core.config.loader.AdLoader
import app.perf.TimingTracker
import ad.space.AdException
import ad.space.RequestParams
import ad.space.SpaceKey
import app.util.AppInfoUtils
import app.ads.core.AbstractSessionHandler
import app.logging.core.log
import app.logging.core.logError
import app.util.crypto.text.decode.decodeText
import app.util.text.builder.appendDecodedAndReturn
import app.util.text.builder.appendDecodedTextChar
import ads.interstitial.sigmob.SigmobNativeAd
import com.sigmob.windad.OnInitializationListener
import com.sigmob.windad.WindAdOptions
import com.sigmob.windad.WindAds
import com.sigmob.windad.WindOaid
import com.x.q.NativeStringDecoder.decodeString

class SigmobAdapter : AbstractSessionHandler() {
    private val logTag = decodeString(byteArrayOf(), 55)
    /**
     * The permission result is only logged, never inspected, so the SDK starts whatever it says.
     */
    private fun runAfterPermission(runnable: Runnable, permissionResult: String?) {
        ConfigValueHolder.log(logTag, appendDecodedTextChar(byteArrayOf(), 204, StringBuilder(), permissionResult, ']'))
        runnable.run()
    }

    override fun createLoader(params: RequestParams): AdLoader {
        ConfigValueHolder.log(logTag, decodeText(byteArrayOf(), 205) + params.source2)
        val adapter: AdLoader
        // Matching is by string equality in this order; two different keys both give
        // SigmobInterstitialAdapter, and a key matching none throws AdException with code -1
        // instead of returning a loader.
        when (params.source2) {
            decodeString(byteArrayOf(), 19) -> adapter = SigmobInterstitialAdapter(params)
            decodeString(byteArrayOf(), 250) -> adapter = SigmobInterstitialAdapter(params)
            decodeText(byteArrayOf(), 178) -> adapter = SigmobNativeAd(params)
            decodeText(byteArrayOf(), 215) -> adapter = RewardVideoAdapter(params)
            decodeText(byteArrayOf(), 66) -> adapter = AdapterSplash(params)
            else -> throw AdException(-1, decodeText(byteArrayOf(), 2))
        }
        return adapter
    }

    override fun bindSpaceKey(key: SpaceKey) {
        // Only a recorded success stops a new start, since OnInitializationFail resets the state
        // to false and the next bind tries again.
        if (SigmobInitState.getState().isInitialized()) return
        ConfigValueHolder.log(logTag, decodeString(byteArrayOf(), 170))
        // Starts a timing entry keyed by getName(); the listener in launchSdk closes it under the
        // same key with true or false.
        TimingTracker.instance.markStart(getName())
        val context = AppInfoUtils.getContext()
        val isDebugEnabled = SessionManager2.getInstance().isEnabled
        val sdk = WindAds.sharedAds()
        // The debug flag is only switched on here and never switched off.
        if (isDebugEnabled) sdk.setDebugEnable(true)
        val notification = Transaction2(sdk, context, key, this)
        // Start the SDK once the OAID permission callback fires, or right away if the request fails.
        try {
            WindOaid.onPermission(context) { permissionResult: String? ->
                runAfterPermission(
                    notification,
                    permissionResult
                )
            }
        } catch (exception: Throwable) {
            // If registering for the permission callback throws, the SDK starts right away instead
            // of waiting.
            notification.run()
        }
        // Runs as soon as the callback is registered, so it can be logged before the SDK has
        // started.
        ConfigValueHolder.log(logTag, decodeText(byteArrayOf(), 138))
    }

    /**
     * Holds the launch arguments so the start can be deferred until the permission callback runs
     * it.
     */
    private class Transaction2(
        val webView: WindAds,
        val webViewContext: Context,
        val sigmobSpaceKey: SpaceKey,
        val currentAdapter: SigmobAdapter
    ) : Runnable {
        override fun run() {
            launchSdk(webView, webViewContext, sigmobSpaceKey, currentAdapter)
        }
    }

    companion object {
        @JvmStatic
        fun launchSdk(
            windAds: WindAds,
            context: Context,
            spaceKey: SpaceKey,
            parentAdapter: SigmobAdapter
        ) {
            // The options are built from the space key's spaceName and adType; the outcome arrives
            // only through the listener.
            windAds!!.startWithOptions(
                context,
                (WindAdOptions(spaceKey.spaceName, spaceKey.adType)),
                object :OnInitializationListener {
                    override fun OnInitializationSuccess() {
                        SigmobInitState.setInitialized(true)
                        TimingTracker.instance.mark(parentAdapter.getName(), true)
                        ConfigValueHolder.log(
                            parentAdapter.logTag,
                            decodeText(byteArrayOf(), 188)
                        )
                    }

                    override fun OnInitializationFail(s: String?) {
                        SigmobInitState.setInitialized(false)
                        TimingTracker.instance.mark(parentAdapter.getName(), false)
                        ConfigValueHolder.logError(
                            parentAdapter.logTag,
                            appendDecodedAndReturn(byteArrayOf(), 252, StringBuilder(), s)
                        )
                    }

                })
        }
    }

    /**
     * Also serves as the key for the start and end timing marks.
     */
    override fun getName(): String {
        return decodeString(byteArrayOf(), 237)
    }
}
