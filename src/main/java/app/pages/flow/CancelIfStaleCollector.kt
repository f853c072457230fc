/*
 * Acts as a flow collector that ends a collection by throwing CancellationException when it
 * receives a state value above 1.
 */
package app.pages.flow

import com.x.q.NativeStringDecoder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

// Stops collecting the state flow once loading has finished (state > 1).
object CancelIfStaleCollector : FlowCollector<Any?> {
    /**
     * The value must be a Number, so any other type fails with ClassCastException before the check
     * runs.
     */
    override suspend fun emit(value: Any?) {
        cancelIfStale((value as Number).toInt())
    }

    suspend fun cancelIfStale(state: Int) {
        if (state > 1) {
            throw CancellationException(NativeStringDecoder.decode(byteArrayOf(), 69))
        }
    }

}
