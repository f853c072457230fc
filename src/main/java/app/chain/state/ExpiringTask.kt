/*
 * Tracks one session task's lifecycle state and whether it has outlived a timeout counted from
 * construction. begin, finish and setMessage set the state to RUNNING, IDLE or ERROR and pass the
 * same event to a TaskTracker, which submit also hands holders to. Expiry uses the monotonic
 * elapsedRealtime clock, so wall-clock changes don't affect it.
 */
package app.chain.state

import android.os.SystemClock
import app.net.logging.facade.LogFacade
import app.session.settings.SessionConfig
import app.core.ads.api.flow.task.Event
import app.ads.sdk.core.config.AdResult
import app.ads.sdk.core.config.loader.AdLoader
import com.x.q.NativeStringDecoder
import com.text.codec.TextDecoder

open class ExpiringTask(
    val parentKey: AdLoader,
    override val handler: AdResult,
    private val sessionId: String
) : Event {

    private var currentState: Event.State = Event.State.IDLE
    override val state: Event.State
        get() = currentState
    override var listener: Event.Mode = Event.Mode.DEFAULT
    /**
     * Captured at construction, so the timeout window starts when the object is created, not when
     * begin() runs.
     */
    private val startTime: Long = SystemClock.elapsedRealtime()

    override fun getId(): String = sessionId
    
    override fun getParentKeyAlias(): AdLoader = parentKey
    
    override fun setMessage(msg: String) {
        currentState = Event.State.ERROR
        store?.onError(this, msg)
    }
    
    override fun begin() {
        currentState = Event.State.RUNNING
        store?.onStarted(this)
    }
    
    override fun finish() {
        currentState = Event.State.IDLE
        store?.onFinished(this)
    }

    override var isCancelled: Boolean = false

    /**
     * Read from SessionConfig once per instance; later config changes reach an existing task only
     * if this is reassigned.
     */
    var timeoutMillis: Long = SessionConfig.instance.timeoutMillis

    private var store: TaskTracker? = TaskTracker()

    /**
     * Example: startTime 10000 and timeoutMillis 5000 give a deadline of 15000 on the
     * elapsedRealtime clock.
     */
    fun getDeadline(): Long = startTime + timeoutMillis

    /**
     * Each read calls isExpired, so it also writes a log line.
     */
    val isRunning: Boolean
        get() = !isCancelled && !isExpired()

    override fun isExpired(): Boolean {
        val elapsed = SystemClock.elapsedRealtime() - startTime
        val timeout = timeoutMillis
        LogFacade.warnTagged(TextDecoder.decodeText(byteArrayOf(), 37), TextDecoder.decodeText(byteArrayOf(), 115) + timeout)
        // Strict comparison: when elapsed equals timeout exactly, the task is not yet expired.
        return elapsed > timeout
    }
    
    fun submit(task: AdViewHolder): AdViewHolder = store!!.process(task)
    
    companion object {
        @JvmField
        val label: String = NativeStringDecoder.decodeString(byteArrayOf(), 86)
    }
}
