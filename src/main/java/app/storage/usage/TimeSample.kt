/*
 * Holds one sync result: a server time plus the local wall-clock and elapsed-realtime readings
 * recorded with it. estimateCurrentTime picks between a value derived from UsageTracker and the
 * wall-clock distance since the sample, and falls back to 0. isConsistent decides whether the wall
 * clock is usable by comparing how far it and elapsed realtime have each moved. toString renders
 * all three fields for the log lines in TimeRecordStore.
 */
package app.storage.usage

import android.os.SystemClock
import app.log.format.JsonLogger
import app.text.builder.TextHelper.appendDecodedLong
import app.text.builder.TextHelper.appendLongCharToString
import app.text.builder.TextHelper.appendLongToString
import app.util.crypto.URLEncoding
import app.util3.SecretKeyHolder
import com.x.q.NativeStringDecoder

class TimeSample {

    var wallClockBase: Long = 0L
    var elapsedRealtimeBase: Long = 0L

    private var serverTimeMillis: Long = 0L

    /**
     * A pass-through to serverTimeMillis, with no conversion or checks.
     */
    var serverTime: Long
        get() = serverTimeMillis
        set(value) { serverTimeMillis = value }

    /**
     * Example: usage 9000 with serverTimeMillis 5000 gives 4000. If usage is at most
     * serverTimeMillis and isConsistent passes, the result is the wall-clock milliseconds since
     * wallClockBase. Otherwise the result is 0.
     */
    fun estimateCurrentTime(): Long {
        val backupTimer = UsageTracker.instance
        val usage = backupTimer.currentUsage()
        return if (usage > serverTimeMillis) {
            usage - serverTimeMillis
        } else if (isConsistent()) {
            System.currentTimeMillis() - wallClockBase
        } else {
            0L
        }
    }

    // Wall clock and elapsed realtime must have advanced by about the same amount since the sample.
    fun isConsistent(): Boolean {
        // Any positive server time returns true at once, so the clock comparison only runs when
        // serverTime is 0 or negative.
        if (serverTimeMillis > 0L) {
            return true
        }
        val wallDelta = System.currentTimeMillis() - wallClockBase
        val elapsedDelta = SystemClock.elapsedRealtime() - elapsedRealtimeBase
        val holderz = SecretKeyHolder.instance
        val tag = URLEncoding.decodeText(byteArrayOf(), 193)
        val builder = StringBuilder()
        appendDecodedLong(byteArrayOf(), 14, builder, wallDelta)
        JsonLogger.info(holderz, tag, appendLongToString(byteArrayOf(), 220, builder, elapsedDelta))
        // Example: wallDelta 60500 against elapsedDelta 60000 differs by 500, giving true. A 2000
        // ms clock jump gives false, and a difference of exactly 1000 also fails.
        return Math.abs(wallDelta - elapsedDelta) < 1000L
    }

    /**
     * appendLongCharToString adds elapsedRealtimeBase and then the closing ')'.
     */
    override fun toString(): String {
        return appendLongCharToString(
            StringBuilder()
                .append(URLEncoding.decodeText(byteArrayOf(), 209)).append(serverTimeMillis)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 116)).append(wallClockBase)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 224)),
            elapsedRealtimeBase,
            ')'
        )
    }

    companion object {
        @JvmField
        val logTag: String = URLEncoding.decodeText(byteArrayOf(), 227)
    }
}
