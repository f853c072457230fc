package app.counter

import app.core.ads.api.flow.task.Event
import app.sdk.core.chain.state.ChargeRepository

/** Takes the task events that the reporters submit and keeps each task's latest one with the state it was reported in. */
class RequestHub private constructor() {

    private val latest = LinkedHashMap<String, ChargeRepository>()

    fun submitRequest(event: Event, state: Event.State) {
        synchronized(latest) { latest[event.getId()] = ChargeRepository(event, state) }
    }

    companion object {
        @JvmStatic
        val instance = RequestHub()
    }
}
