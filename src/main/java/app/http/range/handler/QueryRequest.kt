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
) : ChildRule() {

    override val sourceName: String get() = decodeText(byteArrayOf(), 90)

    override fun load(batch: PendingBatch): ChargeRepository {
        val satisfy  = spec.satisfy
        val windowEnd   = DayBoundaries.instance.computeWindowEnd(spec)

        val eventType = when {
            spec.behaviorType == decodeText(byteArrayOf(), 239) -> decodeText(byteArrayOf(), 6)
            spec.behaviorType == decodeText(byteArrayOf(), 154) -> decodeText(byteArrayOf(), 185)
            else          -> ""
        }
        if (eventType.isEmpty()) {
            throw IllegalArgumentException("${decodeText(byteArrayOf(), 208)}${spec.behaviorType}]")
        }
        // Bit 0: tracking codes present, bit 1: pending codes present
        val hasTrack = !spec.getTrackingCodes().isNullOrEmpty()
        val hasPending = !spec.getPendingCodes().isNullOrEmpty()
        val trackActive = if (hasTrack) 1 else 0
        val summitActive = if (hasPending) 2 else 0
        val onState: Int = trackActive or summitActive

        val logTag = NativeStringDecoder.decode(byteArrayOf(), 83) + sourceName
        val builder = StringBuilder()
        TextHelper.appendDecoded(byteArrayOf(), 94, builder, onState)
        builder.append(NativeStringDecoder.decode(byteArrayOf(), 179)).append(spec.getTimeFrame())
        SettingsStore.log(logTag, TextHelper.appendDecodedAndBuild(byteArrayOf(), 49, builder, windowEnd))

        when (spec.getCellType()) {
            decodeText(byteArrayOf(), 54) -> {
                val count = when (onState) {
                    0 -> DatabaseModule.Instance.adDao.countSince(windowEnd, eventType)
                    1 -> DatabaseModule.Instance.adDao.countSinceTracked(windowEnd, eventType, spec.getTrackingCodes())
                    2 -> DatabaseModule.Instance.adDao.countSincePending(windowEnd, eventType, spec.getPendingCodes())
                    3 -> DatabaseModule.Instance.adDao.countSinceTrackedPending(windowEnd, eventType, spec.getTrackingCodes(), spec.getPendingCodes())
                    else -> DatabaseModule.Instance.adDao.countSince(windowEnd, eventType)
                }
                return if (count >= spec.getCellValue()) {
                    ChargeRepository.capped()
                } else {
                    val message = StringBuilder()
                    TextHelper.appendDecoded(byteArrayOf(), 108, message, count)
                    ChargeRepository.fail(
                        message.append(NativeStringDecoder.decode(byteArrayOf(), 254)).append(spec.getCellValue()).toString()
                    )
                }
            }

            decodeText(byteArrayOf(), 142) -> {
                val count = when (onState) {
                    0 -> DatabaseModule.Instance.adDao.countAll(windowEnd, eventType)
                    1 -> DatabaseModule.Instance.adDao.countAllTracked(windowEnd, eventType, spec.getTrackingCodes())
                    2 -> DatabaseModule.Instance.adDao.countAllPending(windowEnd, eventType, spec.getPendingCodes())
                    3 -> DatabaseModule.Instance.adDao.countAllTrackedPending(windowEnd, eventType, spec.getTrackingCodes(), spec.getPendingCodes())
                    else -> DatabaseModule.Instance.adDao.countAll(windowEnd, eventType)
                }
                return if (count >= spec.getCellValue()) {
                    ChargeRepository.capped()
                } else {
                    val message = StringBuilder()
                    TextHelper.appendDecoded(byteArrayOf(), 149, message, count)
                    ChargeRepository.fail(
                        message.append(decodeText(byteArrayOf(), 9)).append(spec.getCellValue()).toString()
                    )
                }
            }

            NativeStringDecoder.decode(byteArrayOf(), 134) -> {
                // Counting stops at the limit; the result is compared with the satisfy count
                val limit = spec.getCellValue()
                val count = when (onState) {
                    0 -> DatabaseModule.Instance.adDao.countWithin(windowEnd, eventType, limit)
                    1 -> DatabaseModule.Instance.adDao.countWithinTracked(windowEnd, eventType, spec.getTrackingCodes(), limit)
                    2 -> DatabaseModule.Instance.adDao.countWithinPending(windowEnd, eventType, spec.getPendingCodes(), limit)
                    3 -> DatabaseModule.Instance.adDao.countWithinTrackedPending(windowEnd, eventType, spec.getTrackingCodes(), spec.getPendingCodes(), limit)
                    else -> DatabaseModule.Instance.adDao.countWithin(windowEnd, eventType, limit)
                }
                return if (count >= satisfy) {
                    ChargeRepository.capped()
                } else {
                    ChargeRepository.fail(NativeStringDecoder.decode(byteArrayOf(), 58) + spec.getCellValue())
                }
            }

            else -> return ChargeRepository.passed()
        }
    }
}
