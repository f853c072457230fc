package app.ads.core

import ad.space.event.Event

/** Told how a loader's queued request ended: failed with a message, shown, or loaded. */
interface AdAdapterCallback {
    fun onRequestFailed(request: Event, message: String)

    fun onRequestShown(request: Event)

    fun onRequestLoaded(request: Event)
}

/** An [AdAdapterCallback] that does nothing, for callbacks that take only some of the outcomes. */
open class BaseAdAdapterCallback : AdAdapterCallback {
    override fun onRequestFailed(request: Event, message: String) {}

    override fun onRequestShown(request: Event) {}

    override fun onRequestLoaded(request: Event) {}
}
