/*
 * Base class for retryable tasks. It is always retryable, has a retry limit of 1 and ignores
 * results. Subclasses supply the tag, delay and execute().
 */
package app.cache.core.work

import com.x.q.NativeStringDecoder

abstract class TaskBase : RetryableTask {

    abstract override fun getTag(): String

    override fun getRetryLimit(forRetry: Boolean): Int = 1

    override fun isRetryable(): Boolean = true

    abstract override fun getBackoffDelay(retryCount: Int): Long

    abstract override suspend fun execute(): Boolean

    override fun onResult(success: Boolean) {}

    /**
     * Clamps the index into range: for size 3, index 5 reads item 2 and index -1 reads item 0. An
     * empty list throws either way.
     */
    fun <T> getClampedItem(list: List<T>, index: Int): T {
        val size = list.size
        val safeIndex = when {
            index < 0 -> 0
            index >= size -> size - 1
            else -> index
        }
        return list[safeIndex]
    }

    companion object {
        @JvmField
        val DEFAULT_KEY = NativeStringDecoder.decode(byteArrayOf(), 63)
    }
}
