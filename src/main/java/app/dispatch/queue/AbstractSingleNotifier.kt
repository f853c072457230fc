package app.dispatch.queue

import ad.space.event.Event
import app.ads.sdk.core.config.AdResult
import app.events.queue.EventQueue

/** A notifier serving one request (its tag): it takes events from its source queue and delivers each one. */
abstract class AbstractSingleNotifier(private val result: AdResult) {

    fun tag(): AdResult = result

    /** The queue this notifier takes from; a plain notifier has none of its own. */
    open fun getSource(): EventQueue? = null

    abstract fun deliverOne(event: Event)

    /** Log lines begin with the request, as in string concatenation. */
    protected operator fun AdResult.plus(text: String): String = toString() + text
}
