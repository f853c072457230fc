package app.sdk.core.chain.state

import app.sdk.core.ads.event.model.Event

abstract class BaseNativeAd : Reporter {

    override fun logMessage(event: Event, message: String) { }

    override fun logWarning(event: Event) { }

    override fun logError(event: Event) { }
}
