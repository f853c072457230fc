/*
 * Delivers the wrapped flow's non-Unit values, filtered through UnitSkipCollector3 during collect.
 */
package app.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnitSkipFlow3<T>(private val flow: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(UnitSkipCollector3(collector))
    }
}
