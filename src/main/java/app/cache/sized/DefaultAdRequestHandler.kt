package app.cache.sized

import app.events.queue.ChannelBase
import app.events.queue.EmptyEventQueue
import app.events.queue.EventQueue

/** The request handler with no queues of its own: every queue it opens is the empty one. */
class DefaultAdRequestHandler : ChannelBase() {
    override fun isReady(): Boolean = false

    override fun open(id: String): EventQueue = EmptyEventQueue
}
