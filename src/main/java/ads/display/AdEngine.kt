package ads.display

/** The ad display service (registered for this contract in the router table): loads an ad and shows it in a holder. */
interface AdEngine {
    val scene: String
    val placementId: String
    val channel: String
    val videoType: String

    fun reset() {}

    fun loadAd(scene: String, placement: String, holder: AdBase?, style: Int, listener: AdListener)

    fun loadAdWithListener(scene: String, placement: String, holder: AdBase?, paramsObj: AdParams?, listener: AdListener)

    fun requestAd(scene: String, placement: String, callback: LoadCallback)
}

/** The holder an ad is shown in is the provider of its Activity. */
typealias AdBase = ActivityProvider

/** Extra load options handed through to the engine. */
class AdParams
