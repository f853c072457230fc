/*
 * Implements AdEngine as a service registered through the DRouter @Service annotation, loading and
 * showing ads through the shared AdFacade client. Both load entry points first ask the client
 * whether the mapped placement is already open. If it is, they show at once; if not, requestAd
 * runs and the show waits for LoadCallback.onReady. showAd chooses a renderer from style, while
 * showOverlayAd passes none. Both show methods need a LifecycleOwner activity and a resolvable
 * host, and otherwise report code 404. After openPage, every event reaches the caller's listener
 * through AdEventHandler.
 */
package ads.bridge

import androidx.appcompat.widget.DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import app.ad.AdFacade
import app.startup.Logger2
import app.util.crypto.decodeText
import com.didi.drouter.annotation.Service
import com.x.q.NativeStringDecoder
import app.ad.feed.render.template.NativeTemplateView
import ads.display.AdBase
import ads.display.AdEngine
import ads.display.AdListener
import ads.display.AdParams
import ads.display.LoadCallback

@Service(
    cache = 2,
    function = [AdEngine::class]
)
class AdService : AdEngine {
    /**
     * All four AdEngine properties return empty strings. No placement state is kept on the
     * service; each call carries its own placement.
     */
    override val scene: String
        get() = ""

    override val placementId: String
        get() = ""

    override val channel: String
        get() = ""

    override val videoType: String
        get() = ""

    override fun loadAd(
        scene: String,
        placement: String,
        holder: AdBase?,
        style: Int,
        listener: AdListener
    ) {
        // When the placement is not preloaded, the show happens only inside onReady. A failed
        // request therefore never reaches showAd.
        if (isPreloaded(placement)) {
            showAd(scene, placement, holder, style, listener)
        } else {
            requestAd(scene, placement, object : LoadCallback {
                override fun onReady() {
                    showAd(
                        scene,
                        placement,
                        holder,
                        style,
                        listener
                    )
                }

                override fun onError(
                    code: Int,
                    message: String
                ) {
                    // The message passes through LoadCallback.checkMessage, then the listener
                    // receives the same code and message.
                    LoadCallback.checkMessage(message)
                    listener.onAdFailed(code, message)
                }

                // The empty body means a close during the request is not forwarded to the
                // listener.
                override fun onClosed() {

                }
            })
        }
    }

    override fun loadAdWithListener(
        scene: String,
        placement: String,
        holder: AdBase?,
        paramsObj: AdParams?,
        listener: AdListener
    ) {
        // Same preload-or-request flow as loadAd, but showing goes through showOverlayAd, so
        // style-based renderer selection does not apply.
        if (isPreloaded(placement)) {
            showOverlayAd(scene, placement, holder, listener)
        } else {
            requestAd(scene, placement, object : LoadCallback {
                override fun onReady() {
                    showOverlayAd(scene, placement, holder, listener)
                }

                override fun onError(
                    code: Int,
                    message: String
                ) {
                    LoadCallback.checkMessage(message)
                    listener.onAdFailed(code, message)
                }

                override fun onClosed() {

                }
            })
        }
    }

    fun isPreloaded(placement: String): Boolean {
        // The raw placement never reaches the client; only the mapped key is checked.
        return client.isPageOpen(AdHelper.mapPlacement(placement))
    }

    /**
     * Built on first access through AdServiceLoader. Kotlin's default lazy mode is synchronized,
     * so concurrent first calls fetch AdFacade.getInstance() only once per AdService.
     */
    val client: AdFacade by lazy(AdServiceLoader)

    override fun requestAd(
        scene: String,
        placement: String,
        callback: LoadCallback
    ) {
        val key = AdHelper.mapPlacement(placement)
        // The caller's callback reaches the client only wrapped in an AdStatusHandler that carries
        // the same mapped key.
        client.removePage(key, AdStatusHandler(key, callback))
    }

    fun showAd(
        scene: String,
        placement: String,
        holder: AdBase?,
        style: Int,
        listener: AdListener
    ) {
        // The safe cast yields null for a null holder, a null activity, or an activity that is not
        // a LifecycleOwner. Each of these leads to the failure branch.
        val activity = holder?.activity as? LifecycleOwner
        val host = AdHelper.resolveHost(holder)

        if (activity != null && host != null) {
            val key = AdHelper.mapPlacement(placement)
            // Style 0 selects NativeTemplateView. Style 1 and any other value, such as -1 or 7,
            // fall back to DefaultNativeRender.
            val creator = when (style) {
                0 -> NativeTemplateView()
                1 -> DefaultNativeRender()
                else -> DefaultNativeRender()
            }
            // A new AdEventHandler bound to the mapped key is attached, so later events for this
            // page reach the listener.
            client.openPage(
                placementId = key,
                host = host,
                lifecycleOwner = activity,
                renderer = creator,
                onLoaded = AdEventHandler(key, listener)
            )
        } else {
            // A missing activity or host is logged and reported to the listener synchronously as
            // code 404.
            Logger2.log(NativeStringDecoder.decode(byteArrayOf(), 81))
            listener.onAdFailed(404, NativeStringDecoder.decode(byteArrayOf(), 227))
        }
    }

    fun showOverlayAd(
        scene: String,
        placement: String,
        holder: AdBase?,
        listener: AdListener
    ) {
        val activity = holder?.activity as? LifecycleOwner
        val host = AdHelper.resolveHost(holder)
        if (activity != null && host != null) {
            val key = AdHelper.mapPlacement(placement)
            // The renderer argument is omitted, so openPage uses its default value for that
            // parameter.
            client.openPage(
                placementId = key,
                host = host,
                lifecycleOwner = activity,
                onLoaded = AdEventHandler(key, listener)
            )
        } else {
            // The failure path mirrors showAd: log, then onAdFailed with code 404.
            Logger2.log(decodeText(byteArrayOf(), 156))
            listener.onAdFailed(404, NativeStringDecoder.decode(byteArrayOf(), 113))
        }
    }

    /**
     * Acts as the lazy initializer for client; each invoke returns AdFacade.getInstance().
     */
    private object AdServiceLoader : Function0<AdFacade> {
        override fun invoke(): AdFacade = AdFacade.getInstance()
    }
}
