/*
 * Collects a flow into collector and sends each failure to onError, which defaults to
 * CoroutineErrors.errorReporter.
 */
package app.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

object FlowCatcher {
suspend fun <T> collectCatching(
    flow: Flow<T>,
    onError: suspend (Throwable) -> Unit = CoroutineErrors.errorReporter,
    collector: FlowCollector<T>,
) {
    try {
        // catch sees only upstream errors, and the outer try gets errors thrown by collector.
        flow.catch {
            onError(it)
        }.collect(collector)
    } catch (t: Throwable) {
        onError(t)
    }
}
}
