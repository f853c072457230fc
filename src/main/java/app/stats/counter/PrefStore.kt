/*
 * Declares the contract for a store of three integer counters and two long counters, plus two
 * shared companion key constants.
 */
package app.stats.counter

import app.util.crypto.decodeText

@Suppress("kotlin:S6548")
abstract class PrefStore {
    companion object {
        @JvmField
        val namespaceKey = decodeText(byteArrayOf(), 4)

        @JvmField
        val valueKey = decodeText(byteArrayOf(), 80)
    }

    abstract var firstInt: Int
    abstract var secondInt: Int
    abstract var thirdInt: Int
    abstract var firstLong: Long
    abstract var secondLong: Long
}
