/*
 * Decides whether enough stored events fall inside any of a config's window periods, and returns
 * the conditions that pass. Each window period is mapped to a day index by `LayoutRules.getIndex`
 * and then to a start/end pair by `DayBoundaries.dayRange`. Events in that span are counted
 * through `DatabaseModule.commonDao`, filtered by event name only for one module type. Each count
 * is compared with a threshold taken from the first module rule. Passing conditions are gathered
 * into one valid result. Failing ones are only logged, and the method returns empty when none
 * pass.
 */
package app.http.range.handler

import com.x.q.NativeStringDecoder.decodeString
import app.util.crypto.text.decoder.decodeText
import app.text.builder.TextHelper.appendDecodedString
import app.text.builder.TextHelper.appendDecodedTextChar
import app.text.builder.TextHelper.appendIntValue
import app.text.builder.TextHelper.appendStringCharToString
import app.logging2.AdLogger
import app.threshold.config.EventConfig
import app.ads.config.cell.AdBase as LayoutRules
import analytics.session.PendingBatch
import analytics.session.SettingsStore
import app.stats.counter.DatabaseModule

class PageRangeHandler(private val range: EventConfig) : DataSource() {

    override val sourceName: String get() = decodeString(byteArrayOf(), 90)

    override fun load(pendingBatch: PendingBatch): OptionalValue {
        if (range == null) {
            AdLogger.warning(
                SettingsStore,
                decodeString(byteArrayOf(), 125),
                decodeString(byteArrayOf(), 209)
            )
            return OptionalValue.empty()
        }

        if (range.windowPeriods.isEmpty()) {
            AdLogger.warning(
                SettingsStore,
                decodeString(byteArrayOf(), 205),
                decodeText(byteArrayOf(), 109)
            )
            return OptionalValue.empty()
        }

        val conditions = range.windowPeriods
        // An empty filter makes the loop count every event in the range instead of only those
        // matching `eventName`.
        val pageNameFilter = if (range.moduleType == decodeText(byteArrayOf(), 167)) range.eventName else ""

        val conditionLabels = mutableListOf<String>()
        // The threshold comes only from the first module rule, and only when its key matches. Text
        // that is not a number gives 1, and numbers below 1 are raised to 1. For example, "5"
        // gives 5, while "0" and "abc" both give 1.
        val thresholdCount = if (range.moduleRules.isNotEmpty() && range.moduleRules.first().propKey == decodeText(byteArrayOf(), 30)) {
            range.moduleRules.first().threshold.toIntOrNull()?.coerceAtLeast(1) ?: 1
        } else 1

        for (condition in conditions) {
            val daysAgo = LayoutRules.getIndex(condition)
            val result: OptionalValue
            // An index of -1 means the condition could not be resolved, so no count is made and
            // the condition goes into the failure text.
            if (daysAgo == -1) {
                result = OptionalValue.of(appendDecodedTextChar(byteArrayOf(), 129, StringBuilder(), condition, ']'))
            } else {
                val timeRange = DayBoundaries.dayRange(daysAgo)
                // A start of 0L is treated as a range that cannot be used, and it fails without
                // touching the database.
                if (timeRange.first == 0L) {
                    result = OptionalValue.of(decodeString(byteArrayOf(), 120))
                } else {
                    val pageTypeCount = if (pageNameFilter.isNullOrEmpty()) {
                        DatabaseModule.commonDao.countInRange(timeRange.first, timeRange.second)
                    } else {
                        DatabaseModule.commonDao.countEvents(timeRange.first, timeRange.second, pageNameFilter)
                    }

                    // Counts of zero or less are reported with the range bounds and the filter.
                    // This check comes before the threshold test, so with threshold 1 a count of 0
                    // lands here, not in the last branch.
                    if (pageTypeCount <= 0) {
                        val builder = StringBuilder()
                        appendDecodedString(byteArrayOf(), 23, builder, condition)
                        builder.append(decodeText(byteArrayOf(), 173)).append(timeRange.first)
                            .append(decodeString(byteArrayOf(), 117)).append(timeRange.second)
                        result = OptionalValue.of(appendDecodedTextChar(byteArrayOf(), 9, builder, pageNameFilter, ']'))
                    } else if (pageTypeCount >= thresholdCount) {
                        // The payload value is the condition string itself, which the loop below
                        // reads back as the label.
                        result = OptionalValue(true, condition, OptionalValue.NamedValue(sourceName, condition))
                    } else {
                        val builder = StringBuilder()
                        appendIntValue(byteArrayOf(), 247, builder, pageTypeCount)
                        appendDecodedString(byteArrayOf(), 150, builder, condition)
                        result = OptionalValue.of(
                            builder.append(decodeString(byteArrayOf(), 130)).append(thresholdCount).append(']').toString()
                        )
                    }
                }
            }

            // Matching conditions are collected; the others are only logged
            if (result.valid) {
                // A valid result whose payload value is not a String adds no label.
                val label = result.payload?.value as? String
                if (label != null) {
                    conditionLabels.add(label)
                }
                continue
            }

            AdLogger.log(
                SettingsStore,
                decodeString(byteArrayOf(), 67),
                decodeString(byteArrayOf(), 109) + range.eventName + decodeString(byteArrayOf(), 193) +
                result.label + ")"
            )
        }

        if (conditionLabels.isEmpty()) return OptionalValue.empty()

        AdLogger.log(
            SettingsStore,
            decodeString(byteArrayOf(), 197),
            appendStringCharToString(
                StringBuilder().append(decodeText(byteArrayOf(), 22)).append(range.eventName)
                    .append(decodeText(byteArrayOf(), 60)),
                conditionLabels.joinToString(),
                ']'
            )
        )

        // Unlike the per-condition results, this payload carries the whole list of passing labels.
        return OptionalValue(
            true, "",
            OptionalValue.NamedValue(sourceName, conditionLabels)
        )
    }
}
