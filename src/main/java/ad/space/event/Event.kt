package ad.space.event

import app.ads.sdk.core.config.loader.AdLoader

/** One ad request in the engine's queues: the loader it runs, its priority, and whether it was queued, handled or done. */
open class Event(val loader: AdLoader, val scope: Scope = Scope(false)) {

    /** Whether a full queue may drop this request before the others. */
    data class Scope(val isEnabled: Boolean)

    val id: String get() = loader.aid

    enum class Priority(val value: Int) { LOW(0), NORMAL(1), HIGH(2) }

    var priority: Priority = Priority.NORMAL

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
