package app.ads.core

import ad.space.AdException
import ad.space.EventBuilder
import ad.space.RequestParams
import ad.space.ViewSpec
import app.ad.container.AdContainer
import app.state.bundle.Bundle2

/**
 * [AdBase] for native ads: a subclass loads the SDK's ad and hands it out as a [ViewSpec];
 * showing renders that spec with the show event's view holder into the container's parent.
 */
abstract class AdView(params: RequestParams) : AdBase(params) {

    abstract fun getECPM(): Int

    abstract fun getNativeData(context: EventBuilder): ViewSpec

    abstract fun getAdContext(): RequestParams

    abstract fun isAdAvailable(priority: Int): Boolean

    abstract fun requestAd(adId: String, config: Bundle2?): Boolean

    abstract fun notifyBidResult(price: Int, rank: Int, reason: String): Boolean

    override fun getAvailable(): Int = getECPM()

    override fun consume(price: Int): Boolean = isAdAvailable(price)

    override fun reportEvent(event: Int, price: Int, winId: String): Boolean = notifyBidResult(event, price, winId)

    override fun loadAd(code: String, context: Bundle2?): Boolean = requestAd(code, context)

    override fun showAd(event: EventBuilder, context: Bundle2?, container: AdContainer): Boolean {
        val spec = try {
            getNativeData(event)
        } catch (e: AdException) {
            onAdError(e.code, e.detail)
            return false
        }
        event.spec = spec
        val holder = event.primaryHolder ?: event.secondaryHolder ?: event.fallbackHolder
        val parent = container.getParent()
        // The show event's view holder renders the ad into the container's parent; without one the ad's own view shows.
        val view = if (holder != null && parent != null) holder.renderView(event.resolveContext(), parent, spec) else spec.view
        if (view.parent == null) parent?.addView(view)
        container.addView(view)
        holder?.bind(spec)
        logLoad(event)
        onAdShow()
        return true
    }

    // Runs once the ad's view is in the container (a network renders its video material here).
    open fun logLoad(event: EventBuilder) {
    }

    fun notifyLoaded() = onReady(this)

    fun notifyLoadFailed(code: Int, message: String) = onError(code, message)

    fun notifyError(code: Int, message: String) = onAdError(code, message)

    fun notifyExposed() = onAdImpression()
}
