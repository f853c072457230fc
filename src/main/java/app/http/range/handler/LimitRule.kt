/*
 * Decides whether an ad cell's count limit is met, using counters read from shared stores. load
 * first throws for cells it cannot handle and for cells whose time window has already ended. It
 * then picks a store name from the behavior type and reads four counters from that store. The cell
 * type chooses which integer of those counters is compared with cellValue, and whether the
 * counters are summed or checked one by one.
 */
package app.http.range.handler

import analytics.session.PendingBatch
import app.stats.counter.StoreRegistry
import app.ads.config.cell.AdCell
import app.util.crypto.strings.codec.decodeText
import app.text.builder.TextHelper
import com.x.q.NativeStringDecoder

class LimitRule(val config: AdCell) : DataSource() {
    override val sourceName: String get() = decodeText(byteArrayOf(), 42)

    @Throws(QueryException::class)
    override fun load(batch: PendingBatch): OptionalValue {
        // A satisfyIfCellType above 1 is rejected by throwing rather than by returning a failure
        // result, so callers must handle QueryException.
        if (config.satisfyIfCellType > 1) throw QueryException(NativeStringDecoder.decode(byteArrayOf(), 28), null)
        val windowEnd = DayBoundaries.instance.computeWindowEnd(config)
        // The window end is compared with wall-clock milliseconds, so a window ending exactly now
        // still passes this check.
        if (System.currentTimeMillis() > windowEnd) {
            throw QueryException(NativeStringDecoder.decode(byteArrayOf(), 60), null)
        }
        val storeName = when (config.behaviorType) {
            decodeText(byteArrayOf(), 211) -> decodeText(byteArrayOf(), 199)
            decodeText(byteArrayOf(), 20) -> NativeStringDecoder.decode(byteArrayOf(), 93)
            else -> ""
        }
        // An unknown behavior type maps to an empty name and throws IllegalArgumentException with
        // the type in its message.
        if (storeName.isEmpty()) {
            throw IllegalArgumentException(decodeText(byteArrayOf(), 134) + config.behaviorType + "]")
        }

        // All four counters come from the same named store under different keys.
        val firstStore = StoreRegistry.getSharedStore(storeName, decodeText(byteArrayOf(), 61))
        val secondStore = StoreRegistry.getSharedStore(storeName, NativeStringDecoder.decode(byteArrayOf(), 215))
        val thirdStore = StoreRegistry.getSharedStore(storeName, decodeText(byteArrayOf(), 60))
        val fourthStore = StoreRegistry.getSharedStore(storeName, NativeStringDecoder.decode(byteArrayOf(), 128))

        // Without tracking codes all four counters are checked; otherwise only the ones the codes name.
        val targetStores = if (config.trackingCodes.isNullOrEmpty()) {
            arrayOf(firstStore, secondStore, thirdStore, fourthStore)
        } else {
            // Codes that match none of the four keys map to null and are dropped, so a list of
            // only unknown codes leaves no stores and every sum below becomes 0.
            config.trackingCodes.map {
                when (it) {
                    decodeText(byteArrayOf(), 40) -> firstStore
                    decodeText(byteArrayOf(), 188) -> secondStore
                    NativeStringDecoder.decode(byteArrayOf(), 114) -> thirdStore
                    decodeText(byteArrayOf(), 107) -> fourthStore
                    else -> null
                }
            }.filterNotNull().toTypedArray()
        }

        // Any cell type not matched by the three branches returns a plain failure without a
        // message.
        return when (config.cellType) {
            decodeText(byteArrayOf(), 141) -> {
                // Sums secondInt over the chosen stores: with values 4 and 7 and cellValue 10, the
                // sum 11 succeeds, while with cellValue 12 a message reporting 11 against 12 is
                // returned.
                val sum = targetStores.sumOf { it.secondInt }
                if (sum >= config.cellValue) OptionalValue.success()
                else {
                    val builder = StringBuilder()
                    TextHelper.appendDecodedInt(byteArrayOf(), 193, builder, sum)
                    OptionalValue.of(
                        builder.append(NativeStringDecoder.decode(byteArrayOf(), 56)).append(config.cellValue).toString()
                    )
                }
            }

            NativeStringDecoder.decode(byteArrayOf(), 191) -> {
                // Same as the previous branch, but sums firstInt instead.
                val sum = targetStores.sumOf { it.firstInt }
                if (sum >= config.cellValue) OptionalValue.success()
                else {
                    val builder = StringBuilder()
                    TextHelper.appendDecodedInt(byteArrayOf(), 65, builder, sum)
                    OptionalValue.of(
                        builder.append(NativeStringDecoder.decode(byteArrayOf(), 129)).append(config.cellValue).toString()
                    )
                }
            }

            NativeStringDecoder.decode(byteArrayOf(), 150) -> {
                // Unlike the summing branches, this one succeeds as soon as one store alone
                // reaches cellValue, and it returns from load directly.
                for (store in targetStores) {
                    if (store.thirdInt >= config.cellValue) return OptionalValue.success()
                }
                OptionalValue.of(decodeText(byteArrayOf(), 25) + config.cellValue)
            }

            else -> OptionalValue.failure()
        }
    }
}
