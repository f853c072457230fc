package app.cache.core.work

/** A piece of work that [SyncWorker] runs by class name and runs again after a back-off while it is retryable. */
interface RetryableTask {
    fun getTag(): String

    fun getRetryLimit(forRetry: Boolean): Int

    fun isRetryable(): Boolean

    fun getBackoffDelay(retryCount: Int): Long

    suspend fun execute(): Boolean

    fun onResult(success: Boolean)
}
