/*
 * Keeps per-day counts of pulls and clicks, persists them as one preference string, and uses their
 * ratio to pick what a click returns. A single shared instance from getInstance loads the stored
 * counters when it is built. recordEvent and recordClick each reset the counters if the stored
 * date is not today, increment one counter, then save. recordClick then compares the pull/click
 * ratio with a configured float to return 0 or 5.
 */
package app.download.service

import app.ads.config.SettingsReader
import app.countdown.service.PackageEntry
import app.log.format.JsonLogger
import app.prefs4.getString8
import app.prefs4.putString
import app.text.builder.TextHelper as AppendDecoder
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.google.gson.annotations.SerializedName as oO00oOo0

class InteractionTracker : DownloadService2 {

    /**
     * Loaded once per instance, and getInstance hands out one instance, so every caller shares and
     * changes these counters.
     */
    private val state = CounterState.load()

    override suspend fun readCount(key: String, isCached: Boolean): Int = 0

    override fun recordEvent(eventId: Int) {
        // Only event id 0 counts as a pull; any other id is ignored and nothing is saved.
        if (eventId == 0) {
            CounterState.resetIfNewDay(state)
            state.pullCount++
            CounterState.save(state)
        }
    }

    override suspend fun recordClick(userId: String): Int {
        // Resetting before the increment keeps a click on a new day out of the previous day's
        // totals.
        CounterState.resetIfNewDay(state)
        state.clickCount++
        CounterState.save(state)
        // For example, 3 pulls and 2 clicks give a ratio of 1.5; a configured 2.0 exceeds it, so
        // this returns 0, while 1.0 would return 5.
        return if (isLimitReached()) 0 else 5
    }

    override suspend fun loadConfig(): PackageEntry? = null

    // True when no threshold is configured or the threshold exceeds the pull/click ratio.
    private fun isLimitReached(): Boolean {
        val limit = SettingsReader.getFloatPresetA()
        // On the recordClick path clickCount has just been incremented, so the divisor there is at
        // least 1.
        val calculatedLimit = state.pullCount.toFloat() / state.clickCount
        JsonLogger.info(
            decodeText(byteArrayOf(), 80),
            NativeStringDecoder.decodeString(byteArrayOf(), 60) +
                limit +
                NativeStringDecoder.decodeString(byteArrayOf(), 79) +
                calculatedLimit +
                decodeText(byteArrayOf(), 9) +
                state.pullCount +
                decodeText(byteArrayOf(), 160) +
                state.clickCount
        )
        return limit == 0f || limit > calculatedLimit
    }

    class CounterState {
        @oO00oOo0("date")
        var date: String = ""

        @oO00oOo0("click_c")
        var clickCount: Int = 0

        @oO00oOo0("pull_c")
        var pullCount: Int = 0

        companion object StateStore {

            fun load(): CounterState {
                val raw = getString8(NativeStringDecoder.decodeString(byteArrayOf(), 41), "")
                if (!raw.isEmpty() && raw.contains(NativeStringDecoder.decodeString(byteArrayOf(), 134))) {
                    val parts = raw.split(NativeStringDecoder.decodeString(byteArrayOf(), 171))
                    // An empty value, one without the expected delimiter, or one that does not
                    // split into exactly three parts falls through to a fresh state dated today
                    // with zero counts.
                    if (parts.size == 3) {
                        val state = CounterState()
                        state.date = parts[0]
                        // A count that is not numeric becomes 0 instead of throwing.
                        state.clickCount = parts[1].toIntOrNull() ?: 0
                        state.pullCount = parts[2].toIntOrNull() ?: 0
                        return state
                    }
                }
                val state = CounterState()
                state.date = formatToday()
                return state
            }

            fun save(state: CounterState) {
                // Fields go in the order load reads them back: date, clicks, pulls.
                val encoded = state.date + ":" + state.clickCount + ":" + state.pullCount
                putString(decodeText(byteArrayOf(), 3), encoded)
            }

            fun resetIfNewDay(state: CounterState) {
                val oldDate = state.date
                val today = formatToday()
                val tag = decodeText(byteArrayOf(), 230)
                val builder = StringBuilder()
                AppendDecoder.appendDecoded(byteArrayOf(), 94, builder, oldDate)
                JsonLogger.info(
                    tag,
                    AppendDecoder.appendDecodedAndBuild(byteArrayOf(), 113, builder, today)
                )
                // Dates are compared as formatted strings, so the reset follows whatever
                // granularity the format pattern produces.
                if ((oldDate != today)) {
                    state.date = today
                    state.clickCount = 0
                    state.pullCount = 0
                }
            }

            private fun formatToday(): String {
                val sdf = SimpleDateFormat(
                    NativeStringDecoder.decodeString(byteArrayOf(), 254),
                    Locale.getDefault()
                )
                val today = sdf.format(Date())
                return today
            }
        }
    }

    companion object SingletonHolder {
        /**
         * With the default mode, lazy builds the instance once, under synchronization, on the
         * first getInstance call.
         */
        private val instanceLazy: Lazy<InteractionTracker> = lazy { InteractionTracker() }

        @JvmField
        val preferenceKey: String = NativeStringDecoder.decodeString(byteArrayOf(), 118)

        private val cacheKey: String = NativeStringDecoder.decodeString(byteArrayOf(), 56)

        @JvmStatic
        fun getInstance(): InteractionTracker {
            return resolve()
        }

        private fun resolve(): InteractionTracker {
            return instanceLazy.value
        }
    }
}
