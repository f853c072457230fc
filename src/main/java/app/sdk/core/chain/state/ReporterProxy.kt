/*
 * Wraps an optional Reporter delegate; each log call runs the delegate first, so an exception
 * thrown there skips the RequestHub submission.
 */
package app.sdk.core.chain.state

import app.counter.RequestHub
import app.chain.state.Reporter
import app.core.ads.api.flow.task.Event

/**
 * Forwards each call to the current delegate, if any, and then submits the event
 * with the matching state.
 */
 class ReporterProxy : Reporter {
    private var delegate: Reporter? = null

    override fun logMessage(event: Event, message: String) {
        delegate?.logMessage(event, message)
        RequestHub.instance.submitRequest(event, Event.State.MESSAGE)
    }

    override fun logWarning(event: Event) {
        delegate?.logWarning(event)
        RequestHub.instance.submitRequest(event, Event.State.WARNING)
    }

    override fun logError(event: Event) {
        delegate?.logError(event)
        RequestHub.instance.submitRequest(event, Event.State.ERROR)
    }

    /**
     * Returns null both when newDelegate is already the delegate and when no delegate was set
     * before, so callers cannot tell these cases apart.
     */
    fun swapDelegate(newDelegate: Reporter): Reporter? {
        val previous = delegate
        if (previous == newDelegate) return null
        delegate = newDelegate
        return previous
    }
}
