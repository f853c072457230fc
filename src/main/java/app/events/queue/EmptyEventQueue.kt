/*
 * A stateless queue that holds nothing and is never ready, so dispatchAll offers it to no filter.
 * Its lookups return zero, empty or null, it refuses every event, and first always throws.
 */
package app.events.queue

import ad.space.event.Event
import app.util.crypto.strings.codec.TextDecoder

/**
 * An empty, no-op event queue.
 */
internal object EmptyEventQueue : EventQueue() {
    override fun size2(): Int = 0

    override fun listAll(): List<Event> = emptyList()

    override fun isReady(): Boolean = false

    override fun peekNext(): Event? = null

    override fun tryHandle(event: Event): Boolean = false

    override fun first(): Event =
        throw NoSuchElementException(TextDecoder.decodeText(byteArrayOf(), 46))

    override fun dispatch(event: Event) = Unit

    override fun onItemAdded(filter: AdObjectFilter) = Unit
}
