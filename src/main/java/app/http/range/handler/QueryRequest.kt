/*
 * Turns one configured cell into a pass, fail or capped verdict by querying the shared ad DAO.
 * load first maps the behaviour type to an event type. It then folds the presence of tracking and
 * pending codes into a two-bit state that picks one of four query variants. The cell type picks
 * the query family: plain event count, eCPM sum, or count against a minimum eCPM. Every query gets
 * the same window end from DayBoundaries and the same event type.
 */
package app.http.range.handler

import analytics.session.PendingBatch
import analytics.session.SettingsStore
import app.ads.config.cell.AdCell
import app.stats.counter.DatabaseModule
import app.logging.core.log
import app.util.crypto.strings.runtime.decodeText
import app.text.builder.TextHelper
import com.x.q.NativeStringDecoder

/**
 * Count rule: counts the stored events of the spec's behaviour type within its
 * time window, optionally filtered by tracking and pending codes, and compares
 * the count with the configured threshold. Unknown count types pass.
 */
class QueryRequest(
    val spec: AdCell
) : DataSource() {

    /**
     * Appended to the log tag in load, so each log line names this rule.
     */
    override val sourceName: String get() = decodeText(byteArrayOf(), 90)

    override fun load(batch: PendingBatch): OptionalValue {
        // Read only by the minimum-eCPM branch, which compares its count against this instead of
        // cellValue.
        val satisfy  = spec.satisfy
        // Computed once and passed as the first argument to every query below, so all variants
        // share one window.
        val windowEnd   = DayBoundaries.instance.computeWindowEnd(spec)

        // Only two behaviour types map to an event type; any other leaves eventType empty.
        val eventType = when {
            spec.behaviorType == decodeText(byteArrayOf(), 239) -> decodeText(byteArrayOf(), 6)
            spec.behaviorType == decodeText(byteArrayOf(), 154) -> decodeText(byteArrayOf(), 185)
            else          -> ""
        }
        // An unmapped behaviour type throws here rather than passing, unlike an unmapped cell
        // type, which reaches the final else.
        if (eventType.isEmpty()) {
            throw IllegalArgumentException("${decodeText(byteArrayOf(), 208)}${spec.behaviorType}]")
        }
        // Bit 0: tracking codes present, bit 1: pending codes present
        val hasTrack = !spec.trackingCodes.isNullOrEmpty()
        val hasPending = !spec.pendingCodes.isNullOrEmpty()
        val trackActive = if (hasTrack) 1 else 0
        val summitActive = if (hasPending) 2 else 0
        // Example: tracking codes set and pending codes empty gives 1 or 0 = 1, which selects the
        // tracking-only query; both set gives 3.
        val onState: Int = trackActive or summitActive

        // Logs the filter state, time frame and window end before any query runs; logging does not
        // change the result.
        val logTag = NativeStringDecoder.decode(byteArrayOf(), 83) + sourceName
        val builder = StringBuilder()
        TextHelper.appendDecoded(byteArrayOf(), 94, builder, onState)
        builder.append(NativeStringDecoder.decode(byteArrayOf(), 179)).append(spec.timeFrame)
        SettingsStore.log(logTag, TextHelper.appendDecodedAndBuild(byteArrayOf(), 49, builder, windowEnd))

        when (spec.cellType) {
            decodeText(byteArrayOf(), 54) -> {
                val count = when (onState) {
                    0 -> DatabaseModule.Instance.adDao.countAll(windowEnd, eventType)
                    1 -> DatabaseModule.Instance.adDao.countByAdt(windowEnd, eventType, spec.trackingCodes)
                    2 -> DatabaseModule.Instance.adDao.countBySpace(windowEnd, eventType, spec.pendingCodes)
                    3 -> DatabaseModule.Instance.adDao.countByAdtAndSpace(windowEnd, eventType, spec.trackingCodes, spec.pendingCodes)
                    else -> DatabaseModule.Instance.adDao.countAll(windowEnd, eventType)
                }
                // Reaching the threshold caps the rule. With cellValue 5, a count of 5 gives
                // capped, and a count of 3 gives a failure whose message holds both numbers.
                return if (count >= spec.cellValue) {
                    OptionalValue.capped()
                } else {
                    val message = StringBuilder()
                    TextHelper.appendDecoded(byteArrayOf(), 108, message, count)
                    OptionalValue.fail(
                        message.append(NativeStringDecoder.decode(byteArrayOf(), 254)).append(spec.cellValue).toString()
                    )
                }
            }

            decodeText(byteArrayOf(), 142) -> {
                val count = when (onState) {
                    0 -> DatabaseModule.Instance.adDao.sumEcpmAll(windowEnd, eventType)
                    1 -> DatabaseModule.Instance.adDao.sumEcpmByAdt(windowEnd, eventType, spec.trackingCodes)
                    2 -> DatabaseModule.Instance.adDao.sumEcpmBySpace(windowEnd, eventType, spec.pendingCodes)
                    3 -> DatabaseModule.Instance.adDao.sumEcpmByAdtSpace(windowEnd, eventType, spec.trackingCodes, spec.pendingCodes)
                    else -> DatabaseModule.Instance.adDao.sumEcpmAll(windowEnd, eventType)
                }
                // Same comparison as the count branch, applied to the summed eCPM instead of an
                // event count.
                return if (count >= spec.cellValue) {
                    OptionalValue.capped()
                } else {
                    val message = StringBuilder()
                    TextHelper.appendDecoded(byteArrayOf(), 149, message, count)
                    OptionalValue.fail(
                        message.append(decodeText(byteArrayOf(), 9)).append(spec.cellValue).toString()
                    )
                }
            }

            NativeStringDecoder.decode(byteArrayOf(), 134) -> {
                // Counting stops at the limit; the result is compared with the satisfy count
                val limit = spec.cellValue
                // Here cellValue is a query argument, not the threshold; the number of matching
                // events must reach satisfy.
                val count = when (onState) {
                    0 -> DatabaseModule.Instance.adDao.countByMinEcpm(windowEnd, eventType, limit)
                    1 -> DatabaseModule.Instance.adDao.countByAdtMinEcpm(windowEnd, eventType, spec.trackingCodes, limit)
                    2 -> DatabaseModule.Instance.adDao.countBySpaceMinEcpm(windowEnd, eventType, spec.pendingCodes, limit)
                    3 -> DatabaseModule.Instance.adDao.countByAdtSpaceMinEcpm(windowEnd, eventType, spec.trackingCodes, spec.pendingCodes, limit)
                    else -> DatabaseModule.Instance.adDao.countByMinEcpm(windowEnd, eventType, limit)
                }
                return if (count >= satisfy) {
                    OptionalValue.capped()
                } else {
                    // The failure message carries the limit rather than the count, unlike the
                    // other two branches.
                    OptionalValue.fail(NativeStringDecoder.decode(byteArrayOf(), 58) + spec.cellValue)
                }
            }

            else -> return OptionalValue.passed()
        }
    }
}
