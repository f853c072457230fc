package app.ads.core

import ad.space.event.Event
import app.ads.sdk.core.config.AdResult
import app.ads.sdk.core.config.loader.AdLoader

/** A loader's request in the engine's queues, made by the fetch session [sessionId] of [task]. */
open class LoaderRequest(loader: AdLoader, val task: AdResult, val sessionId: String) : Event(loader)

/** A request refused before it was queued (a bid under its floor), with the code it was refused with. */
class RejectedLoaderRequest(loader: AdLoader, task: AdResult, sessionId: String, private val code: Int) :
    LoaderRequest(loader, task, sessionId) {

    fun errorCode(): Int = code
}
