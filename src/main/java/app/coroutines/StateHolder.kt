package app.coroutines

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.transform

/**
 * Holds the latest value of a state as a Result (null while none is set) and hands each new value on through flows.
 * [replayLast]: a new collector first gets the latest value. [view] gives the plain values.
 */
class StateHolder<T>(
    replayLast: Boolean = true,
    val mode: Mode = Mode.Default
) {
    /** Default: every value set is handed on, also when equal to the one before. */
    enum class Mode { Default }

    private val shared = MutableSharedFlow<Result<T>>(
        replay = if (replayLast) 1 else 0,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    @Volatile
    private var latest: Result<T>? = null

    val value: Result<T>? get() = latest

    @get:JvmName("getResult")
    val result: Result<T>? get() = latest

    fun get(): Result<T>? = latest

    fun latest(): Result<T>? = latest

    fun latestResult(): Result<T>? = latest

    /** Stores [value] and hands it on; null clears the state (nothing is handed on or replayed). */
    @Synchronized
    fun set(value: T?) {
        if (value == null) {
            latest = null
            shared.resetReplayCache()
            return
        }
        val next = Result.success(value)
        latest = next
        shared.tryEmit(next)
    }

    fun setValue(value: T?) = set(value)

    fun post(value: T?) = set(value)

    fun push(value: T?) = set(value)

    suspend fun emit(value: T) = set(value)

    val flow: Flow<Result<T>> = shared.asSharedFlow()

    fun flow(): Flow<Result<T>> = flow

    fun asFlow(): Flow<Result<T>> = flow

    /** The held values without their Result wrapping (failures are skipped). */
    inner class View {
        val flow: Flow<T> = shared.transform { result -> result.onSuccess { emit(it) } }

        fun flow(): Flow<T> = flow

        fun asFlow(): Flow<T> = flow

        fun asStateFlow(): Flow<T> = flow
    }

    val state: View = View()

    fun stateFlow(): View = state

    fun flowView(): View = state
}
