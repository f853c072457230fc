package app.state.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

private val trackScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

/** Hands each value of this flow to [handler] until it answers true (the value was taken). */
fun <T> Flow<T>.track(handler: suspend (T) -> Boolean) {
    trackScope.launch { first { handler(it) } }
}

/** Publishes [value] as the flow's current value. */
fun <T> MutableStateFlow<T>.publish(value: T) {
    this.value = value
}
