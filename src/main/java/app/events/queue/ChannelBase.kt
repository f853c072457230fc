/*
 * Keeps a lock-guarded list of matchers and, on flush, offers this handler to each one in
 * insertion order while it reports ready, removing those that match. Queue lookups by tag go
 * straight to the subclass's open.
 */
package app.events.queue

import java.util.LinkedList

/**
 * Base request handler keeping a list of registered matchers.
 */
abstract class ChannelBase : AdRequestHandler {
    private val listeners = LinkedList<AdObjectMatcher>()

    /**
     * This returns the same list that register, unregister and flush lock on, so callers iterating
     * it must synchronize on it themselves.
     */
    val tasks: LinkedList<AdObjectMatcher> get() = listeners

    override fun register(matcher: AdObjectMatcher) {
        synchronized(listeners) { listeners.add(matcher) }
    }

    fun flush() {
        synchronized(listeners) {
            val iterator = listeners.iterator()
            while (iterator.hasNext()) {
                // Readiness is checked again before each matcher, so if the handler stops being
                // ready partway through, the remaining matchers stay queued for a later flush.
                if (!isReady()) break
                val matcher = iterator.next()
                if (matcher.matches(this)) {
                    iterator.remove()
                }
            }
        }
    }

    override fun unregister(matcher: AdObjectMatcher) {
        synchronized(listeners) { listeners.remove(matcher) }
    }

    abstract override fun isReady(): Boolean

    abstract fun open(id: String): EventQueue

    override fun getQueue(tag: String): EventQueue = open(tag)
}
