/*
 * Keeps one EntryCache per name, creating it on first use, and hands out its event queues. Both
 * lookups lock the map, so a cache is created only once per name. resolveEntry gives the cache's
 * current entry, or EmptyEventQueue before any key has been set. lookupKeyed gives the queue for a
 * given key.
 */
package app.net.registry

import app.events.queue.ChannelBase
import app.events.queue.EmptyEventQueue
import app.events.queue.EventQueue
import app.actions.scheduler.TaskScheduler
import com.x.q.NativeStringDecoder

open class CacheRegistry : ChannelBase() {
    private val caches: HashMap<String, EntryCache> = HashMap()
    val fallback: TaskScheduler = TaskScheduler()

    private fun defaultRange(key: String): Pair<Int, Int> = Pair(1, 1)

    fun resolveEntry(key: String): EventQueue {
        synchronized(this.caches) {
            var cache = this.caches[key]
            if (cache == null) {
                cache = EntryCache(key)
                this.caches[key] = cache
            }
            val entry = cache.currentEntry()
            if (entry == null) {
                return EmptyEventQueue
            }
            return entry
        }
    }

    @Deprecated(message = "")
    override fun open(key: String): EventQueue {
        // Opening directly by key is not supported here, because this override always throws.
        throw Exception(NativeStringDecoder.decode(byteArrayOf(), 201))
    }

    fun lookupKeyed(prefix: String, key: String): EventQueue {
        synchronized(this.caches) {
            // The reserved key returns the empty queue before any cache is created or touched.
            if (key == NativeStringDecoder.decode(byteArrayOf(), 145)) {
                return EmptyEventQueue
            }
            var cache = this.caches[prefix]
            if (cache == null) {
                cache = EntryCache(prefix)
                this.caches[prefix] = cache
            }
            // The first accepted key also becomes this cache's current entry, which resolveEntry
            // later returns.
            return cache.lookupEntry(key)
        }
    }

    /**
     * The registry reports itself ready unconditionally.
     */
    override fun isReady(): Boolean = true
}
