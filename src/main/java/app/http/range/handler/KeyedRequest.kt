package app.http.range.handler

import analytics.session.PendingBatch
import com.x.q.NativeStringDecoder

/**
 * Rule that always fails, with [key] as the failure message.
 */
class KeyedRequest(
    private val key: String
) : DataSource() {

    override val sourceName: String get() = NativeStringDecoder.decode(byteArrayOf(), 33)

    override fun load(batch: PendingBatch): OptionalValue =
        OptionalValue.fail(key)
}
