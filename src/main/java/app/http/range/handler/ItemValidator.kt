/*
 * Checks an ad cell's layout rules against stored event counts and collects the rule codes that
 * pass. For each code, load turns the code into an index, asks DayBoundaries for a time range for
 * that index, counts matching rows through DatabaseModule.commonDao, and compares the count with
 * the cell's threshold. Codes that pass are gathered into one list returned under sourceName.
 * Codes that fail are only logged at debug level, so one passing code is enough for an overall
 * valid result.
 */
package app.http.range.handler

import analytics.session.PendingBatch
import analytics.session.SettingsStore
import app.stats.counter.DatabaseModule
import app.ads.config.cell.AdCell
import app.ads.config.cell.AdBase as LayoutRules
import app.logging.core.logDebug
import app.logging.core.logWarning
import app.util.crypto.strings.codec.decodeText
import app.text.builder.TextHelper
import com.x.q.NativeStringDecoder

class ItemValidator(private val config: AdCell) : DataSource() {
    override val sourceName: String get() = NativeStringDecoder.decode(byteArrayOf(), 163)
    /**
     * Returns failure before any counting when the cell has no rules or an empty code list,
     * logging a warning in either case.
     */
    override fun load(batch: PendingBatch): OptionalValue {
        val layoutRules = config.rules
        if (layoutRules == null) {
            SettingsStore.logWarning(NativeStringDecoder.decode(byteArrayOf(), 74), NativeStringDecoder.decode(byteArrayOf(), 103))
            return OptionalValue.failure()
        } else if (layoutRules.codes.isEmpty()) {
            SettingsStore.logWarning(NativeStringDecoder.decode(byteArrayOf(), 93), NativeStringDecoder.decode(byteArrayOf(), 147))
            return OptionalValue.failure()
        }
        val keys = layoutRules.codes
        val content = layoutRules.getVisibleText()

        // Collects the payload values of valid per-code results; it stays empty when every code
        // fails, which makes the whole load fail.
        val passedCodes = ArrayList<String>()
        keys.forEach { key ->
            val index = LayoutRules.getIndex(key)
            var result: OptionalValue
            // An index of -1 from getIndex means no range is looked up for this code, and a
            // message naming the key is built instead.
            if (index == -1) {
                result = OptionalValue.of(NativeStringDecoder.decode(byteArrayOf(), 55) + key + "]")
            } else {
                val (lo, hi) = DayBoundaries.instance.dayRange(index)
                // A lower bound of 0 is treated as an unusable range, so no count is run.
                result = if (lo == 0L) {
                    OptionalValue.of(NativeStringDecoder.decode(byteArrayOf(), 69))
                } else {
                    // With no visible text the count covers every row between lo and hi; otherwise
                    // only events matching that text are counted.
                    val itemCount = if (content.isNullOrEmpty()) {
                        DatabaseModule.commonDao.countInRange(lo, hi)
                    } else DatabaseModule.commonDao.countEvents(lo, hi, content)
                    // A count of zero or less gets its own message naming the range bounds and the
                    // text, separate from a count that is merely too low.
                    if (itemCount <= 0) {
                        val builder = StringBuilder()
                        TextHelper.appendDecodedString(byteArrayOf(), 153, builder, key)
                        OptionalValue.of(
                            builder.append(NativeStringDecoder.decode(byteArrayOf(), 14))
                                .append(lo)
                                .append(decodeText(byteArrayOf(), 36)).append(hi)
                                .append(NativeStringDecoder.decode(byteArrayOf(), 100)).append(content).append(']').toString()
                        )
                    } else if (itemCount >= config.cellValue) {
                        // Passing needs at least cellValue items: with cellValue 3, a count of 5
                        // passes and the key itself becomes the payload value, while a count of 2
                        // falls to the next branch and reports 2 against 3.
                        OptionalValue(true, key, OptionalValue.NamedValue(sourceName, key))
                    } else {
                        val builder = StringBuilder()
                        TextHelper.appendDecodedCount(byteArrayOf(), 210, builder, itemCount)
                        TextHelper.appendDecodedString(byteArrayOf(), 18, builder, key)
                        OptionalValue.of(
                            builder.append(decodeText(byteArrayOf(), 25)).append(config.cellValue).append(']').toString()
                        )
                    }
                }
            }
            // Only a payload value that is a String is kept, so a valid result whose payload is
            // missing or of another type is dropped without a log.
            if (result.valid) {
                (result.payload?.value as? String)?.let(passedCodes::add)
            } else {
                SettingsStore.logDebug(
                    decodeText(byteArrayOf(), 244),
                    NativeStringDecoder.decode(byteArrayOf(), 221) + config.cellCode + NativeStringDecoder.decode(byteArrayOf(), 251) + result.label + ")"
                )
            }
        }
        return if (passedCodes.isNotEmpty()) {
            SettingsStore.logDebug(
                NativeStringDecoder.decode(byteArrayOf(), 240),
                TextHelper.appendAndFinish(
                    StringBuilder().append(decodeText(byteArrayOf(), 14)).append(config.cellCode)
                        .append(decodeText(byteArrayOf(), 171)),
                    passedCodes.joinToString(),
                    ']'
                )
            )
            // The combined result carries an empty label and the whole list of passing codes as
            // its named value.
            OptionalValue(true, "", OptionalValue.NamedValue(sourceName, passedCodes))
        } else OptionalValue.failure()
    }
}
