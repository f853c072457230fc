package app.ads.nativead.model

import app.ad.host.AdHandle
import app.ad.view2.AdViewRenderer

/** A native ad of a list: its placement, the renderer that draws it, and its handle once the ad is opened. */
class TrackedAd(val key: String, val renderer: AdViewRenderer? = null) {
    var handle: AdHandle? = null
}
