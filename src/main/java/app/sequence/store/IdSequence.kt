/*
 * Hands out two independent, increasing integer ids. Each id comes from an AtomicInteger that is
 * created on first use from a persisted value raised to a floor, then written back after every
 * increment so a later run resumes past it.
 */
package app.sequence.store

import app.storage.MmkvStore
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import java.util.concurrent.atomic.AtomicInteger

object IdSequence {
    private val store = MmkvStore.instance

    // Each counter resumes from its persisted value, but never below its floor
    private val highCounterLazy = lazy { AtomicInteger(clampAtLeast(loadHighCounter(), 500_000)) }
    /**
     * A stored 0, which is the read default, becomes 100000, so the first nextLowId returns
     * 100001.
     */
    private val lowCounterLazy = lazy { AtomicInteger(clampAtLeast(loadLowCounter(), 100_000)) }

    private fun clampAtLeast(value: Int, min: Int): Int = maxOf(value, min)

    private fun loadHighCounter(): Int = store.getInt(decodeText(byteArrayOf(), 152), 0)

    private fun loadLowCounter(): Int = store.getInt(NativeStringDecoder.decodeString(byteArrayOf(), 42), 0)

    private fun storeHighCounter(value: Int) {
        // Negative values are written as 0, and the floor raises them again on reload.
        store.putInt(decodeText(byteArrayOf(), 156), maxOf(value, 0))
    }

    private fun storeLowCounter(value: Int) {
        store.putInt(decodeText(byteArrayOf(), 250), maxOf(value, 0))
    }

    fun nextHighId(): Int {
        // incrementAndGet keeps concurrent callers in one process from getting the same id. The
        // persist step runs separately afterwards.
        val id = highCounter().incrementAndGet()
        storeHighCounter(id)
        return id
    }

    fun nextLowId(): Int {
        val id = lowCounter().incrementAndGet()
        storeLowCounter(id)
        return id
    }

    private fun lowCounter(): AtomicInteger = lowCounterLazy.value

    private fun highCounter(): AtomicInteger = highCounterLazy.value

    private fun randomBasePort(): Int = 1024 + (Math.random() * 64511).toInt()
}
