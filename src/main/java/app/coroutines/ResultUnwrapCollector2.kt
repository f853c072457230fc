/*
 * Forwards success values; on a failure, getOrThrow throws inside emit, so the upstream flow's
 * collect fails too.
 */
package app.coroutines

import kotlinx.coroutines.flow.FlowCollector

class ResultUnwrapCollector2<T>(private val collector: FlowCollector<T>) : FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        collector.emit(value.getOrThrow())
    }
}
