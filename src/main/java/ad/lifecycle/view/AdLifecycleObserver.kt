/*
 * Base lifecycle observer that keeps a last-shown marker and an optional expiry countdown,
 * clearing both when its owner is destroyed; subclasses supply onExpired.
 */
package ad.lifecycle.view

import ad.lifecycle.CountdownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

abstract class AdLifecycleObserver(
    val clock: HostContract
) : DefaultLifecycleObserver {

    val createdAt = clock.layoutRes.toLong()
    var lastShownAt = -1L

    var expiryTimer: CountdownTimer? = null

    abstract fun onExpired()

    /**
     * Puts lastShownAt back to its -1 default, then stops and drops any timer.
     */
    open fun cancelTimer() {
        lastShownAt = -1L
        expiryTimer?.stop()
        expiryTimer = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        cancelTimer()
    }

}
