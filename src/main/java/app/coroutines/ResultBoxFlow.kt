/*
 * A Flow whose collect routes each upstream Result through ResultBoxCollector to the caller's
 * collector, unchanged.
 */
package app.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResultBoxFlow<T>(private val flow: Flow<Result<T>>) : Flow<Result<T>> {
    override suspend fun collect(collector: FlowCollector<Result<T>>) {
        flow.collect(ResultBoxCollector(collector))
    }
}
