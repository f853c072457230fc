package app.core.ads.api.flow.task

import app.ads.sdk.core.config.AdResult
import app.ads.sdk.core.config.loader.AdLoader

/**
 * One ad task of a loader for a result: its id, its state as it begins, fails or finishes, and whether it has
 * run past its time. [State] also holds the message and warning states that the task reporters hand on.
 */
interface Event {

    enum class State { IDLE, RUNNING, MESSAGE, WARNING, ERROR }

    enum class Mode { DEFAULT }

    val handler: AdResult

    val state: State

    var listener: Mode

    var isCancelled: Boolean

    fun getId(): String

    fun getParentKeyAlias(): AdLoader

    fun setMessage(msg: String)

    fun begin()

    fun finish()

    fun isExpired(): Boolean
}
