package app.ads.loader.store

/**
 * Registers the ad loader's event listeners with the analytics hub, once.
 */
class AdManager private constructor() {

    fun register() {
        AnalyticsTracker.initialize()
    }

    companion object {
        val instanceLazy: AdManager by lazy { AdManager() }
    }
}
