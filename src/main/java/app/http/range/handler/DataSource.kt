package app.http.range.handler

import analytics.session.PendingBatch

/** One rule of an ad cell or a strategy event: it checks what has been recorded and answers whether it is met. */
abstract class DataSource {

    abstract val sourceName: String

    @Throws(QueryException::class)
    abstract fun load(batch: PendingBatch): OptionalValue
}
