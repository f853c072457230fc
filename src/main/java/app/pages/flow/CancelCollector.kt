/*
 * Stops collection of the load status flow by throwing CancellationException once a phase above 1
 * arrives; a failed result counts as phase 0.
 */
package app.pages.flow

import com.x.q.NativeStringDecoder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

// 加载状态大于1（加载已结束）时取消收集
internal object CancelCollector : FlowCollector<Result<Int>> {
    override suspend fun emit(value: Result<Int>) {
        val phase = value.getOrNull() ?: 0
        if (phase > 1) {
            throw CancellationException(NativeStringDecoder.decodeString(byteArrayOf(), 250))
        }
    }
}
