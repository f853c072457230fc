package app.loader.report

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** Counts, per ad slot, the fetch sessions that ended in a shown ad or in a failure. */
class SlotStats private constructor() {
    private val successes = AtomicInteger()
    private val failures = AtomicInteger()

    fun onSuccess() {
        successes.incrementAndGet()
    }

    fun onFailure() {
        failures.incrementAndGet()
    }

    /** The sessions of this slot that have ended so far. */
    fun count(): Int = successes.get() + failures.get()

    /** The sessions of this slot that ended in a shown ad, and those that failed. */
    fun counts(): Pair<Int, Int> = successes.get() to failures.get()

    companion object {
        private val slots = ConcurrentHashMap<String, SlotStats>()

        @JvmStatic
        fun forSlot(slotId: String): SlotStats = slots.getOrPut(slotId) { SlotStats() }
    }
}
