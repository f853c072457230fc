package app.http.range.handler

import analytics.session.PendingBatch
import com.x.q.NativeStringDecoder

/**
 * Rule that always fails, with [key] as the failure message.
 */
class KeyedRequest(
    private val key: String
) : ChildRule() {

    override val sourceName: String get() = NativeStringDecoder.decode(byteArrayOf(), 33)

    override fun load(batch: PendingBatch): ChargeRepository =
        ChargeRepository.fail(key)
}
