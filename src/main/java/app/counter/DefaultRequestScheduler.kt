package app.counter

import app.cache.sized.TaskRegistry
import app.events.queue.EventQueue
import app.net.registry.CacheRegistry
import java.util.concurrent.ConcurrentHashMap

/** Hands out the request queues of the task registry by name, and keeps how long each queued request took to be queued. */
class DefaultRequestScheduler(private val registry: CacheRegistry = TaskRegistry.getFactory()) {
    private val statistics = Statistics()

    fun queue(name: String): EventQueue = registry.resolveEntry(name)

    fun statistics(): Statistics = statistics

    class Statistics {
        private val waits = ConcurrentHashMap<String, Long>()

        fun record(id: String, queue: EventQueue, elapsedMillis: Long) {
            waits[id] = elapsedMillis
        }

        fun remove(id: String) {
            waits.remove(id)
        }
    }
}
