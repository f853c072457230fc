/*
 * Holds lazily created job queues for one prefix, one per key, in a map that is locked on itself.
 * It remembers the first key asked for, other than the reserved one, as the current entry.
 */
package app.net.registry

import androidx.collection.ArrayMap
import app.events.queue.EventQueue
import app.jobs.queue.JobQueue
import app.util.crypto.xorDecode

class EntryCache(val prefix: String) {
    private val entries: ArrayMap<String, EventQueue> = ArrayMap()

    /**
     * Empty means there is no current entry yet. Only lookupEntry sets it, and only once.
     */
    private var lastKey: String = ""

    private fun getOrCreate(key: String): EventQueue {
        var existing = this.entries[key]
        if (existing == null) {
            val range = Pair(128, 0)
            // Each queue is named after the prefix and key, so prefix "feed" with key "a" gives
            // "feed-a".
            val jobQueue = JobQueue("${this.prefix}-$key", Int.MAX_VALUE, range.first, range.second)
            this.entries[key] = jobQueue
            existing = jobQueue
        }
        return existing
    }

    fun currentEntry(): EventQueue? {
        // This stays null until lookupEntry has recorded a key.
        if (this.lastKey.isEmpty()) return null
        val key = this.lastKey
        synchronized(this.entries) {
            return getOrCreate(key)
        }
    }

    fun lookupEntry(key: String): EventQueue {
        synchronized(this.entries) {
            // The first key asked for, unless it is the reserved one, becomes the current entry.
            if (this.lastKey.isEmpty()) {
                if (key != xorDecode(byteArrayOf(), 159)) {
                    this.lastKey = key
                }
            }
            return getOrCreate(key)
        }
    }
}
