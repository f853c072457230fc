/*
 * SessionTask is an AdResult that carries a session id, display fields, a weakly held AdSession,
 * an optional EventBuilder and a completion callback. Completion goes through the AtomicFlag in
 * state. completeIfDone and release call runCallback only when state.trySet() returns true. isDone
 * and isLocked both read that same flag. attachSession stores the session weakly and passes its id
 * to the connection when one is set.
 */
package app.sequence.store

import ads.config.core.AdSession
import app.ads.sdk.core.config.AdResult
import ad.space.EventBuilder
import app.coroutines.AtomicFlag
import app.log.LogConfig
import app.util.crypto.text.decode.decodeText
import com.x.q.NativeStringDecoder
import java.lang.ref.WeakReference

/**
 * The Int constructor stores the id's decimal text, so SessionTask(42) has sessionId "42".
 */
open class SessionTask(private val sessionId: String) : AdResult {

    constructor(id: Int) : this(
        id.toString()
    )

    open var name = ""

    override fun name(): String {
        return name
    }

    override fun sessionId(): String = sessionId

    override fun isDone(): Boolean = state.get()

    fun isLocked(): Boolean = state.isSet()

    fun toShortString(): String = sessionId

    open var url: String = NativeStringDecoder.decode(byteArrayOf(), 249)
    open var title = ""
    open var description = ""

    open var sessionRef: WeakReference<AdSession>? = null

    /**
     * This is null both when no session was attached and when the weakly held session has been
     * collected, so callers must handle null.
     */
    val session: AdSession?
        get() = sessionRef?.get()

    open val state = AtomicFlag()

    /**
     * The parameter is an AdSession despite its name; with no connection set, only the weak
     * reference is stored.
     */
    fun attachSession(sessionId: AdSession) {
        sessionRef = WeakReference(sessionId)
        connection?.updateSessionId(sessionId.sessionId)
    }

    fun completeIfDone() {
        if (!state.trySet()) return
        runCallback()
    }

    /** Releases the task once its session ends: marks it done and runs its callback once. */
    fun release() = completeIfDone()

    var tag: Any? = null
    open var paused = false

    open var connection: EventBuilder? = null

    /** The builder of the request queue this task runs in (its event builder), if it has one. */
    fun builder(): EventBuilder? = connection
    open var callback: Runnable? = null
    open var timestamp = 0L

    fun runCallback() {
        LogConfig.createLogger(NativeStringDecoder.decode(byteArrayOf(), 179))
            .info("", "$this${decodeText(byteArrayOf(), 255)}${callback?.hashCode()}]")

        // The callback is cleared only after run returns, so a later call finds null and does
        // nothing, but a callback that throws stays set.
        callback?.let {
            it.run()
            callback = null
        }
    }

    /**
     * name is a non-null String, so this only checks for an empty name and picks the shorter form.
     */
    override fun toString(): String {
        return if (name().isNullOrEmpty()) {
            "${decodeText(byteArrayOf(), 131)}${sessionId()}]"
        } else {
            "${NativeStringDecoder.decode(byteArrayOf(), 112)}${sessionId()}${decodeText(byteArrayOf(), 7)}${name()}]"
        }
    }

    companion object {

        @JvmField
        val DEFAULT_LABEL: String = NativeStringDecoder.decode(byteArrayOf(), 53)

        @JvmField
        val ALTERNATE_LABEL: String = NativeStringDecoder.decode(byteArrayOf(), 133)
    }

}
