/*
 * Turns a flow of Result into a flow of plain values; the first failure makes collect throw and
 * stops delivery.
 */
package app.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResultUnwrapFlow<T>(private val flow: Flow<Result<T>>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(ResultUnwrapCollector(collector))
    }
}
