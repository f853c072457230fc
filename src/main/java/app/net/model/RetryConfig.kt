/*
 * Holds mutable retry settings. The safe getters clamp the count to at least 0 and the timeout to
 * at least 3000 ms.
 */
package app.net.model

data class RetryConfig(
    var timeoutMs: Long = 15000L,
    var retryCount: Int = 15,
    var isActive: Boolean = false
) {
    val safeRetryCount: Int
        get() = retryCount.coerceAtLeast(0)

    val safeTimeoutMs: Long
        get() = timeoutMs.coerceAtLeast(3000L)
}
