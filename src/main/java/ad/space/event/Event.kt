package ad.space.event

import android.os.SystemClock
import app.ads.core.AdAdapterCallback
import app.ads.sdk.core.config.loader.AdLoader

/** One ad request in the engine's queues: the loader it runs, its priority, and whether it was queued, handled or done. */
open class Event(val loader: AdLoader, val scope: Scope = Scope(false)) {

    /** Whether a full queue may drop this request before the others. */
    data class Scope(val isEnabled: Boolean)

    val id: String get() = loader.aid

    enum class Priority(val value: Int) { LOW(0), NORMAL(1), HIGH(2) }

    var priority: Priority = Priority.NORMAL
        private set

    private val createdAt = SystemClock.elapsedRealtime()

    /** How long the request may run once started (0: no limit of its own). */
    var timeoutMillis = 0L
        private set

    /** Told how the request ended. */
    var callback: AdAdapterCallback? = null
        private set

    fun loader(): AdLoader = loader

    fun setPriority(priority: Priority) {
        this.priority = priority
    }

    fun setTimeout(millis: Long) {
        timeoutMillis = millis
    }

    fun setCallback(callback: AdAdapterCallback) {
        this.callback = callback
    }

    fun createdAt(): Long = createdAt

    var lastStatus: String = ""
        private set

    var isQueued = false
        private set

    var isHandled = false
        private set

    var isDone = false
        private set

    fun setStatus(status: String) {
        lastStatus = status
    }

    fun onQueued() {
        isQueued = true
    }

    fun markHandled() {
        isHandled = true
    }

    fun finish() {
        isDone = true
    }

    fun label(): String = loader.label

    /** The loader under the name the queues read it by (its priority orders their heads). */
    val holder: AdLoader get() = loader
}
