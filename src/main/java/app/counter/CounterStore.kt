package app.counter

import app.storage.KvStore2
import app.storage.MmkvStore
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import java.util.concurrent.atomic.AtomicInteger

/**
 * Named counters. Each one keeps an in-memory count for the current process
 * and a persisted count in a key-value store section.
 */
object CounterStore {

    private val file: String
        get() = decodeText(byteArrayOf(), 176)

    private val namespace: KvStore2 by lazy {
        MmkvStore.getInstance().section(file)
    }

    /** Persist [value] under [key]. Returns [value] for chaining. */
    private fun store(key: String, value: Int): Int {
        namespace.putInt(key, value)
        return value
    }

    /** Read the persisted counter for [key]. Returns 0 if absent. */
    private fun read(key: String): Int = namespace.getInt(key, 0)

    private val counters: MutableMap<String, Counter> = HashMap()

    class Counter(val name: String) {
        private val count: AtomicInteger = AtomicInteger(0)

        private fun setCount(v: Int) {
            count.compareAndSet(count.get(), v)
        }

        // Key under which this counter is persisted; also serves as its lock.
        private val keyPrefix: String = TextHelper.appendAndReturn(
            byteArrayOf(),
            220,
            TextHelper.newBuilderWith(name),
        )

        fun persist(v: Int) {
            synchronized(keyPrefix) { store(keyPrefix, v) }
        }

        fun readStored(): Int = synchronized(keyPrefix) { read(keyPrefix) }

        fun currentValue(): Int = count.get()

        /** Increments both counts; returns the persisted count and the in-memory count. */
        fun nextPair(): Pair<Int, Int> {
            val n = readStored() + 1
            persist(n)
            val c = count.incrementAndGet()
            return n to c
        }
    }

    private fun counterFor(name: String): Counter {
        var c = counters[name]
        if (c == null) {
            synchronized(counters) {
                c = counters[name]
                if (c == null) {
                    c = Counter(name)
                    counters[name] = c
                }
            }
        }
        return c!!
    }

    fun currentCount(name: String): Int = counterFor(name).currentValue()

    fun advanceCounter(name: String): Pair<Int, Int> = counterFor(name).nextPair()

    fun readPersisted(name: String): Int = counterFor(name).readStored()
}
