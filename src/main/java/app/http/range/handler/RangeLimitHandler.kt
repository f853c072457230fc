/*
 * Checks one ad cell's limit against counters read from `StoreRegistry`, with one store per
 * tracking code. The store name comes from the cell's behavior type. The cell type picks the
 * metric: a sum of `firstInt`, the largest `thirdInt` / 100, or a sum of `secondInt` / 100000.
 * Success needs the metric to reach `cellValue`.
 */
package app.http.range.handler

import com.x.q.NativeStringDecoder.decodeString
import app.util.crypto.text.decoder.decodeText
import app.text.builder.TextHelper.appendDecodedNumber
import app.text.builder.TextHelper.appendIntValue
import app.ads.config.cell.AdCell
import analytics.session.PendingBatch
import app.stats.counter.StoreRegistry

class RangeLimitHandler(
    val range: AdCell
) : DataSource() {

    override val sourceName: String get() = decodeString(byteArrayOf(), 149)

    @Throws(QueryException::class)
    override fun load(pendingBatch: PendingBatch): OptionalValue {
        val trackingCodes = range.trackingCodes
        // A missing or empty list throws instead of returning empty. This also guarantees that the
        // `maxOf` below gets a non-empty list.
        if (trackingCodes.isNullOrEmpty()) {
            throw QueryException(decodeText(byteArrayOf(), 141), null)
        }

        val storeName = when {
            range.behaviorType == decodeString(byteArrayOf(), 134) -> decodeString(byteArrayOf(), 66)
            range.behaviorType == decodeString(byteArrayOf(), 200) -> decodeText(byteArrayOf(), 106)
            else -> ""
        }

        // Any behavior type other than the two recognized ones leaves the name empty, and the
        // exception reports that type.
        if (storeName.isEmpty()) {
            throw QueryException(decodeText(byteArrayOf(), 250) + range.behaviorType + "]")
        }

        // The stores keep the order of the tracking codes.
        val stores = trackingCodes.map { StoreRegistry.getStore(storeName, it) }

        return when (range.cellType) {
            decodeText(byteArrayOf(), 241) -> {
                // For example, stores holding 3 and 4 give 7, which passes for any `cellValue` up
                // to 7.
                val requestsInWindow = stores.sumOf { it.firstInt }
                if (requestsInWindow >= range.cellValue) OptionalValue.success()
                else {
                    val builder = StringBuilder()
                    appendDecodedNumber(byteArrayOf(), 194, builder, requestsInWindow)
                    OptionalValue.of(builder.append(decodeString(byteArrayOf(), 93)).append(range.cellValue).toString())
                }
            }

            decodeText(byteArrayOf(), 243) -> {
                // Integer division truncates, so a `thirdInt` of 250 counts as 2.
                val maxConsecutive = stores.maxOf { it.thirdInt / 100 }
                if (maxConsecutive >= range.cellValue) OptionalValue.success()
                else OptionalValue.of(decodeText(byteArrayOf(), 5) + range.cellValue)
            }

            decodeString(byteArrayOf(), 137) -> {
                val totalDuration = stores.sumOf { it.secondInt }
                // The sum is divided before comparing, with truncation, so a total of 250000
                // compares as 2.
                if (totalDuration / 100000 >= range.cellValue) OptionalValue.success()
                else {
                    val builder = StringBuilder()
                    appendIntValue(byteArrayOf(), 203, builder, totalDuration)
                    OptionalValue.of(builder.append(decodeText(byteArrayOf(), 113)).append(range.cellValue).toString())
                }
            }

            else -> {
                // An unrecognized cell type gives an empty result, not an exception.
                OptionalValue.empty()
            }
        }
    }
}
