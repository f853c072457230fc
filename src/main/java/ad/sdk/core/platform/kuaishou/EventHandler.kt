/*
 * Connects the Kuaishou native ad SDK to the AdView contract. requestAd queues loadAd on a
 * background runner, and loadAd asks the SDK for one native ad and hands it the listener. When the
 * load succeeds, the listener stores the first ad and its eCPM in shared fields and calls onReady;
 * when it fails, it forwards an error code and message instead. getNativeData later turns the
 * stored ad into a ViewSpec whose deferred action registers AdInteractionApi, which passes clicks
 * and impressions back to the handler. The bidding methods and release act on the same stored ad.
 */
package ad.sdk.core.platform.kuaishou

import app.logging2.AdLogger.Companion.log
import app.ads.core.AdView
import app.exception.ActivityTracker
import app.state.bundle.Bundle2
import app.state.bundle.Action2
import app.util.reflect.ConfigValueHolder
import ad.space.EventBuilder
import ad.space.AdException
import ad.space.RequestParams
import ad.space.ViewSpec
import app.ad.view.AdViewSlots
import ad.nativevideo.NativeAdRenderer
import ad.nativevideo.SdkConfigHolder
import ad.text.codec.core.decode.TextDecoder
import app.text.builder.TextHelper
import android.app.Activity
import android.content.DialogInterface
import android.view.View
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsNativeAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.x.q.StringDecoder

class EventHandler(
    private val host: RequestParams,
) : AdView(host) {
    /**
     * Stays null until a load succeeds, and release does not reset it, so getECPM keeps returning
     * the last loaded value.
     */
    private var ecpm: Int? = null
    /**
     * Written by the listener and cleared by release, and isReady reports whether it is set.
     */
    private var ad: KsNativeAd? = null

    companion object {
        val TAG = StringDecoder.decode(byteArrayOf(), 43)

        /**
         * The adId must parse as a Long or toLong throws before any request is made. If
         * getLoadManager returns null, no request is sent and the listener never fires.
         */
        private fun loadAd(
            adId: String,
            eventHandler: EventHandler,
        ) {
            log(
                ConfigValueHolder,
                TAG,
                StringDecoder.decode(byteArrayOf(), 113)
            )
            val scene = KsScene.Builder(adId.toLong())
                .adNum(1)
                .build()

            KsAdSDK.getLoadManager()?.loadNativeAd(scene, eventHandler.listener)
        }


        /**
         * Binding happens only when the slots supply an adContainer; otherwise nothing is
         * registered, and clicks and shows from this view never reach the handler.
         */
        private fun bindInteraction(eventHandler: EventHandler,
                            ksNativeAd: KsNativeAd,
                            args: AdViewSlots,
                            activity: Activity,
        ) {

            args.adContainer?.let { container ->
                ksNativeAd.registerViewForInteraction(
                    activity,
                    container,
                    args.contentView,
                    AdInteractionApi(eventHandler)
                )
            }
        }

    }

    /**
     * Only the click and show callbacks reach the handler; the download-dialog callbacks just log.
     */
    class AdInteractionApi(
        private val handler: EventHandler
    ) : KsNativeAd.AdInteractionListener {
        override fun onAdClicked(view: View?, ad: KsNativeAd?) {
            log(
                ConfigValueHolder,
                TAG,
                TextDecoder.decode(byteArrayOf(), 0))
            handler.onAdClick()

        }

        override fun onDownloadTipsDialogDismiss() {
            log(
                ConfigValueHolder,
                TAG,
                TextDecoder.decode(byteArrayOf(), 174))
        }

        /**
         * The supplied clickListener is never invoked here.
         */
        override fun handleDownloadDialog(clickListener: DialogInterface.OnClickListener?): Boolean {
            log(
                ConfigValueHolder,
                TAG,
                TextDecoder.decode(byteArrayOf(), 220))
            return false
        }

        override fun onDownloadTipsDialogShow() {
            log(
                ConfigValueHolder,
                TAG,
                TextDecoder.decode(byteArrayOf(), 136))
        }

        override fun onAdShow(ad: KsNativeAd?) {
            log(
                ConfigValueHolder,
                TAG,
                StringDecoder.decode(byteArrayOf(), 179)
            )
            handler.onAdShow()
        }
    }


    /**
     * Lambdas inside this object see its own onError first, so an unqualified onError call here
     * runs the logging path below before forwarding.
     */
    private val listener =
        object : KsLoadManager.NativeAdListener {
            override fun onError(code: Int, msg: String?) {
                val builder = StringBuilder()
                TextHelper.appendInt(byteArrayOf(), 242, builder, code)
                log(
                    ConfigValueHolder,

                    TAG,
                    TextHelper.appendText(byteArrayOf(), 99, builder, msg)
                )
                // A null or empty SDK message is replaced with a default text, so
                // EventHandler.onError always gets a message.
                if (msg.isNullOrEmpty()) this@EventHandler.onError(code, StringDecoder.decode(byteArrayOf(), 50)) else this@EventHandler.onError(
                    code,
                    msg
                )
            }

            override fun onNativeAdLoad(ads: List<KsNativeAd>?) {
                log(
                    ConfigValueHolder,

                    TAG,
                    StringDecoder.decode(byteArrayOf(), 104)
                )
                if (ads.isNullOrEmpty()) {
                    // An empty result goes through the listener's onError above with code 500300,
                    // so it is logged and reported like an SDK failure.
                    onError(500300, TextDecoder.decode(byteArrayOf(), 7))
                } else {
                    // Only the first ad is kept, matching the adNum(1) request.
                    ad = ads[0]
                    ecpm = ad?.ecpm
                    onReady(this@EventHandler)
                }

            }
        }

    override fun getECPM(): Int {
        return ecpm ?: -1
    }

    /**
     * Needs a loaded ad, or it throws 500300. It takes the Activity from the context, falls back
     * to the tracker's current activity, and if both are missing it reports and throws 500304.
     * Null SDK text fields become empty strings.
     */
    @Throws(AdException::class)
    override fun getNativeData(context: EventBuilder): ViewSpec {
        log(ConfigValueHolder, TAG, StringDecoder.decode(byteArrayOf(), 240))
        val nativeAd = ad ?: throw AdException(500300, StringDecoder.decode(byteArrayOf(), 150))
        val activity = context.resolveContext() as? Activity ?: ActivityTracker.getInstance().currentActivity()
        if (activity == null) {
            onAdError(500304, TextDecoder.decode(byteArrayOf(), 234))
            throw AdException(500304, StringDecoder.decode(byteArrayOf(), 232))
        }
        val title = nativeAd.productName ?: ""
        val description = nativeAd.adDescription ?: ""
        val iconUrl = nativeAd.appIconUrl ?: ""
        val source = StringDecoder.decode(byteArrayOf(), 5)
        putValue(StringDecoder.decode(byteArrayOf(), 87), title)
        putValue(TextDecoder.decode(byteArrayOf(), 10), description)
        // Material type 1 maps to style 3, every other type to style 1.
        val style = if (nativeAd.materialType == 1) 3 else 1
        log(ConfigValueHolder, TAG, StringDecoder.decode(byteArrayOf(), 228) + nativeAd.materialType)
        val images = ArrayList<String>()
        // A null imageList leaves images empty rather than failing.
        nativeAd.imageList?.forEach { image ->
            val imageUrl: String = image.imageUrl
            images.add(imageUrl)
        }
        val view = NativeAdRenderer.createView(nativeAd)
        val builder = StringBuilder()
        TextHelper.appendInt(byteArrayOf(), 49, builder, style)
        log(
            ConfigValueHolder,
            TAG,
            builder.append(StringDecoder.decode(byteArrayOf(), 183)).append(view).toString()
        )
        val data = ViewSpec(0, title, description, view, style, images, source, iconUrl)
        data.tag = nativeAd.getAdSourceLogoUrl(0)
        // The binding is deferred until the caller runs this action with real slots, and it uses
        // the activity resolved at this point.
        data.dataSource = Action2 { slots: AdViewSlots -> bindInteraction(this, nativeAd, slots, activity) }
        return data
    }

    override fun isReady(): Boolean {
        return ad != null
    }

    /**
     * Clearing ad makes isReady false, so getNativeData throws until a new load succeeds.
     */
    override fun release() {
        super.release()
        ad = null
    }

    /**
     * Always throws, whatever spec is passed.
     */
    fun buildTemplateData(spec: ViewSpec): ViewSpec {
        throw RuntimeException(TextDecoder.decode(byteArrayOf(), 130))
    }

    override fun getAdContext(): RequestParams = host

    /**
     * Depends on host.isReady, not this adapter's isReady, so it can return true and skip
     * setBidEcpm when no ad is loaded.
     */
    override fun isAdAvailable(price: Int): Boolean {
        return if (host.isReady()) {
            ad?.setBidEcpm(price)
            true
        } else {
            false
        }
    }

    /**
     * Returns true at once; the outcome arrives later through the listener's onReady or onError.
     */
    override fun requestAd(adId: String, options: Bundle2?): Boolean {
        SdkConfigHolder.runInBackground { loadAd(adId, this) }
        return true
    }

    /**
     * When the host is ready, it reports a failed exposure carrying the winning eCPM and returns
     * true, even if no ad is loaded.
     */
    override fun notifyBidResult(winEcpm: Int, lossReason: Int, winnerId: String): Boolean {
        return if (host.isReady()) {
            val reason = AdExposureFailedReason()
            reason.winEcpm = winEcpm
            ad?.reportAdExposureFailed(2, reason)
            true
        } else {
            false
        }
    }

}
