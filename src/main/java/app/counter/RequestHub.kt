package app.counter

import app.ads.sdk.tracking.session.counter.AdBase
import app.core.ads.api.flow.task.Event

/** Hands the task events that the reporters submit, with the state each was reported in, to the ad counter's charge flow. */
class RequestHub private constructor() {

    fun submitRequest(event: Event, state: Event.State) {
        AdBase.instance.submitCharge(event, state)
    }

    companion object {
        @JvmStatic
        val instance = RequestHub()

        private val scheduler by lazy { DefaultRequestScheduler() }

        /** The scheduler whose queues the fetch sessions put their loaders' requests in. */
        @JvmStatic
        fun scheduler(): DefaultRequestScheduler = scheduler
    }
}
