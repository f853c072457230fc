/*
 * Passes every Result, success or failure, straight through to the wrapped collector.
 */
package app.coroutines

import kotlinx.coroutines.flow.FlowCollector

class ResultBoxCollector2<T>(private val collector: FlowCollector<Result<T>>) : FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        collector.emit(value)
    }
}
