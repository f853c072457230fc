package app.charge.loader

import app.charge.model.EatRecord
import kotlinx.coroutines.CoroutineScope

/** Stores [record] as a new eat record: the block the amount dialog launches when its amount is confirmed. */
class SaveRecordBlock(private val record: EatRecord) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        storeTarget(record)
    }
}
