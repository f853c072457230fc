/*
 * Session handler that turns a request into an ad loader and starts the ad SDK for a space.
 * createLoader picks an adapter class by matching the request's source2 against a fixed set of
 * decoded strings. bindSpaceKey starts AdSdkWrapper unless the wrapper already reports itself
 * initialized. The SDK outcome is stored through AdSdkModule.setInitResult and timed in
 * TimingTracker under the scheme name, which is also the handler's name.
 */
package app.init.service

import app.util.AppInfoUtils
import ad.adapter.fullscreenvideo.FragmentRouteHandler
import ad.adapter.fullscreenvideo.FullScreenVideoAdapter
import ad.adapter.fullscreenvideo.PangleFeedAd
import ad.adapter.fullscreenvideo.PangleSplashAdapter
import ad.adapter.fullscreenvideo.RewardVideoAdapter
import ad.feed.view.AdSdkModule
import ad.feed.view.AdSdkWrapper
import app.ads.core.AbstractSessionHandler
import app.util.reflect.ConfigValueHolder
import app.ads.sdk.core.config.loader.AdLoader
import ad.space.AdException
import ad.space.RequestParams
import ad.space.SpaceKey
import app.perf.TimingTracker
import app.logging.ext.log
import app.text.builder.TextHelper
import app.text.codec.bytes.decode.decodeText
import com.x.q.NativeStringDecoder

class SchemeRouter : AbstractSessionHandler() {

    companion object {
        @JvmField
        val LOG_TAG = byteArrayOf().let { NativeStringDecoder.decodeString(it, 231) }
    }

    // Picks the handler that matches the request's ad type
    override fun createLoader(ctx: RequestParams): AdLoader {
        ConfigValueHolder.DEFAULT.log(
            byteArrayOf().decodeText(73),
            byteArrayOf().decodeText(48) + ctx.source2
        )
        // Branches are checked top to bottom, and each string is decoded anew on every call; the
        // first branch equal to source2 wins, and two different values both yield
        // FullScreenVideoAdapter. Any unmatched value fails with AdException code -1 instead of
        // returning a loader.
        return when (ctx.source2) {
            byteArrayOf().decodeText(174) -> FullScreenVideoAdapter(ctx)
            byteArrayOf().decodeText(249) -> FullScreenVideoAdapter(
                ctx
            )

            byteArrayOf().decodeText(145) -> PangleSplashAdapter(ctx)

            byteArrayOf().let { NativeStringDecoder.decodeString(it, 134) } -> PangleFeedAd(
                ctx
            )

            byteArrayOf().let { NativeStringDecoder.decodeString(it, 69) } -> RewardVideoAdapter(
                ctx
            )

            byteArrayOf().let { NativeStringDecoder.decodeString(it, 32) } -> FragmentRouteHandler(ctx)

            else -> throw AdException(
                -1,
                byteArrayOf().let { NativeStringDecoder.decodeString(it, 131) }
            )
        }
    }

    override fun getName(): String = scheme

    /**
     * Decoded again on each read and never cached; getName and both TimingTracker calls use it, so
     * the start and end marks share one key.
     */
    val scheme: String
        get() = byteArrayOf().let { NativeStringDecoder.decodeString(it, 196) }

    // Starts the SDK for the given space and records the result
    override fun bindSpaceKey(key: SpaceKey) {
        // Once the wrapper reports it is initialized, later calls return without logging, timing
        // or starting the SDK again.
        if (AdSdkModule.getWrapper().isInitialized()) return
        ConfigValueHolder.DEFAULT.log(
            byteArrayOf().decodeText(162),
            byteArrayOf().decodeText(186)
        )

        // Timing starts before start, so the span covers the whole init up to whichever callback
        // records it.
        TimingTracker.instance.markStart(scheme)

        ConfigValueHolder.DEFAULT.log(
            byteArrayOf().decodeText(106),
            byteArrayOf().decodeText(136)
        )

        AdSdkWrapper.start(
            AppInfoUtils.getContext(), key.spaceName,
            object : AdSdkWrapper.InitCallback {
                override fun onSuccess() {
                    // Stores success for AdSdkModule and closes the timing span as successful.
                    AdSdkModule.setInitResult(true)
                    TimingTracker.instance.mark(scheme, true)

                    ConfigValueHolder.DEFAULT.log(
                        byteArrayOf().decodeText(177),
                        NativeStringDecoder.decodeString(
                            byteArrayOf(), 22
                        )
                    )
                }

                override fun onFail(errCode: Int, message: String?) {
                    AdSdkModule.setInitResult(false)
                    TimingTracker.instance.mark(scheme, false)

                    // The failure text is built in two steps: the error code goes into builder
                    // first, then message is appended and the result is logged.
                    val tag = byteArrayOf().decodeText(217)
                    val builder = StringBuilder()
                    TextHelper.appendWithInt(byteArrayOf(), 83, builder, errCode)
                    ConfigValueHolder.DEFAULT.log(
                        tag,
                        TextHelper.appendAndBuild(byteArrayOf(), 8, builder, message)
                    )
                }
            })
        // Runs as soon as start returns, whatever the callbacks report.
        ConfigValueHolder.DEFAULT.log(
            NativeStringDecoder.decodeString(byteArrayOf(), 252),
            NativeStringDecoder.decodeString(byteArrayOf(), 197)
        )
    }
}
