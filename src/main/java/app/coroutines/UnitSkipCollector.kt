/*
 * Drops Unit values and forwards everything else, including null, since null is not Unit.
 */
package app.coroutines

import kotlinx.coroutines.flow.FlowCollector

class UnitSkipCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value !is Unit) {
            collector.emit(value)
        }
    }
}
