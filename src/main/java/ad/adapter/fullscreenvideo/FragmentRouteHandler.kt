package ad.adapter.fullscreenvideo

import ad.space.EventBuilder
import ad.space.RequestParams
import app.ad.container.AdContainer
import app.ads.core.AbstractStreamWriter
import app.state.bundle.Bundle2

/**
 * The Pangle loader [app.init.service.SchemeRouter] picks for the one ad type it names with no adapter beside it.
 * Nothing in the tree shows which format that is, so it holds no ad: each load is refused (see [app.ads.core.AdBase.loadAd]).
 */
class FragmentRouteHandler(params: RequestParams) : AbstractStreamWriter(params) {

    override fun getAvailable(): Int = -1

    override fun isReady(): Boolean = false

    override fun consume(value: Int): Boolean = false

    override fun reportEvent(level: Int, code: Int, message: String): Boolean = false

    override fun loadAd(code: String, context: Bundle2?): Boolean = false

    override fun showAd(event: EventBuilder, context: Bundle2?, container: AdContainer): Boolean = false
}
