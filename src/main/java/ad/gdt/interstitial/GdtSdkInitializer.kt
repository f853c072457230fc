/*
 * Connects a session handler to the GDT ad SDK. bindSpaceKey starts the SDK with the space key's
 * name, then reports the result to DefaultTask.INSTANCE4 and to TimingTracker under this handler's
 * name. createLoader turns a request's source2 string into one of six ad adapters. GDTAdSdk.start
 * returns before its listener runs, so the initialized flag may not be set yet when bindSpaceKey
 * returns.
 */
package ad.gdt.interstitial

import app.ads.core.AbstractSessionHandler
import app.logging2.AdLogger
import app.perf.TimingTracker
import app.util.AppContextHolder
import app.util.crypto.decodeText
import app.util.reflect.ConfigValueHolder
import ad.space.AdException
import ad.space.RequestParams
import ad.space.SpaceKey
import com.qq.e.comm.managers.GDTAdSdk
import com.x.q.NativeStringDecoder
import app.ads.sdk.core.config.loader.AdLoader
import app.ads.core.gdt.NativeExpressAdAdapter
import app.ads.core.gdt.InfoFragment as NativeUnifiedAdapter
import app.ads.sdk.gdt.AdViewModel as GdtInterstitialAdapter2

class GdtSdkInitializer : AbstractSessionHandler() {

    companion object {
        @JvmField
        val sdkName: String = decodeText(byteArrayOf(), 5)
    }

    override fun getName(): String = NativeStringDecoder.decodeString(byteArrayOf(), 15)

    // Starts the GDT SDK once; the start result is recorded asynchronously.
    override fun bindSpaceKey(spaceKey: SpaceKey) {
        // A ready state skips the whole startup, so the SDK is not initialized twice.
        if (DefaultTask.INSTANCE4.isReady()) {
            return
        }
        AdLogger.log(ConfigValueHolder, decodeText(byteArrayOf(), 157), decodeText(byteArrayOf(), 218))
        // This start mark pairs with whichever listener callback calls mark, so the timing runs up
        // to the start result.
        TimingTracker.instance.markStart(getName())
        // The SDK gets the app context and the space name here, before start is called.
        GDTAdSdk.initWithoutStart(AppContextHolder.getContext(), spaceKey.spaceName)
        GDTAdSdk.start(object : GDTAdSdk.OnStartListener {
            override fun onStartFailed(e: Exception) {
                DefaultTask.INSTANCE4.setInitialized(false)
                TimingTracker.instance.mark(getName(), false)
                AdLogger.log(ConfigValueHolder, NativeStringDecoder.decodeString(byteArrayOf(), 194), decodeText(byteArrayOf(), 227))
            }

            override fun onStartSuccess() {
                DefaultTask.INSTANCE4.setInitialized(true)
                TimingTracker.instance.mark(getName(), true)
                AdLogger.log(ConfigValueHolder, NativeStringDecoder.decodeString(byteArrayOf(), 208), NativeStringDecoder.decodeString(byteArrayOf(), 29))
            }
        })
        // This log runs as soon as start returns, often before either callback.
        AdLogger.log(ConfigValueHolder, NativeStringDecoder.decodeString(byteArrayOf(), 85), NativeStringDecoder.decodeString(byteArrayOf(), 52))
    }

    // Picks the adapter for the requested ad type; unknown types raise an AdException.
    override fun createLoader(params: RequestParams): AdLoader {
        AdLogger.log(ConfigValueHolder, NativeStringDecoder.decodeString(byteArrayOf(), 195), NativeStringDecoder.decodeString(byteArrayOf(), 50) + params.source2)
        // Branches are tried from the top and the first match wins; any other source2 throws with
        // code -1, after the log above has recorded it.
        return when (params.source2) {
            NativeStringDecoder.decodeString(byteArrayOf(), 135) -> GdtInterstitialAdapter(params)
            decodeText(byteArrayOf(), 108) -> SplashAdAdapter(params)
            NativeStringDecoder.decodeString(byteArrayOf(), 180) -> NativeUnifiedAdapter(params)
            decodeText(byteArrayOf(), 3) -> RewardVideoAdapter(params)
            decodeText(byteArrayOf(), 222) -> NativeExpressAdAdapter(params)
            NativeStringDecoder.decodeString(byteArrayOf(), 188) -> GdtInterstitialAdapter2(params)
            else -> throw AdException(-1, decodeText(byteArrayOf(), 201))
        }
    }
}
