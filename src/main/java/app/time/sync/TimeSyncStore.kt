/*
 * Stores time-sync values in MMKV and derives a synced time from them. getSyncedTimeMillis turns a
 * stored seconds timestamp into local-zone milliseconds, and getOffset2 caches that result.
 * resolveOffset prefers the cached value and otherwise falls back to the localTime of the
 * persisted NetworkTimeSync record. getClockDrift compares the resolved value with the current
 * wall clock.
 */
package app.time.sync

import app.log.LogConfig
import app.logging2.AdLogger
import app.storage.MmkvStore
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import java.util.TimeZone
import kotlin.math.abs

object TimeSyncStore {
    /**
     * Zero means not yet computed, so the value is recomputed on each call while it stays at or
     * below zero.
     */
    private var cachedOffset = 0L
    fun getOffset2(): Long {
        if (cachedOffset <= 0L) {
            synchronized(this) {
                cachedOffset = getSyncedTimeMillis()
            }
        }
        return cachedOffset.coerceAtLeast(0L)
    }

    fun saveOffset(offset: Long) {
        MmkvStore.getInstance().putLong(decodeText(byteArrayOf(), 146), offset)
    }

    fun getLastServer(): String? {
        // Returns an empty string when nothing has been stored.
        return MmkvStore.getInstance().getString(NativeStringDecoder.decodeString(byteArrayOf(), 17), "")
    }

    fun saveServer(server: String) {
        MmkvStore.getInstance().putString(NativeStringDecoder.decodeString(byteArrayOf(), 194), server)
    }

    fun getSyncCount(): Int {
        return MmkvStore.getInstance().getInt(decodeText(byteArrayOf(), 40), 0)
    }

    fun saveSyncCount(count: Int) {
        MmkvStore.getInstance().putInt(NativeStringDecoder.decodeString(byteArrayOf(), 221), count)
    }

    fun getClockDrift(): Long {
        val systemTime = System.currentTimeMillis()
        // Example: system time 1000 and resolved 400 give a drift of 600. When both sources are
        // empty the resolved value is 0, so the drift equals the system time.
        return abs(systemTime - resolveOffset())
    }

    // Stored seconds converted to milliseconds and shifted into the default time zone
    fun getSyncedTimeMillis(): Long {
        // Example: 100 stored seconds become 100,000 ms. In a zone one hour ahead of UTC,
        // 3,600,000 is added, giving 3,700,000.
        val syncedSeconds = getStoredTimestamp()
        val mills = syncedSeconds * 1000L
        // Zero or negative stored values return 0 before any zone lookup.
        if (mills <= 0L) {
            return 0L
        }
        val offset = TimeZone.getDefault().getOffset(mills)
        val adjusted = mills + offset
        // A result pushed below zero by a negative zone offset is clamped to 0.
        return if (adjusted > 0L) adjusted else 0L
    }

    fun getStoredTimestamp(): Long {
        return MmkvStore.getInstance().getLong(decodeText(byteArrayOf(), 249), 0L)
    }

    fun resolveOffset(): Long {
        val cached = getOffset2()
        return if (cached > 0L) {
            val msg = decodeText(byteArrayOf(), 31) + cached + "]"
            getLogger().info(NativeStringDecoder.decodeString(byteArrayOf(), 248), msg)
            cached
        } else {
            val msg = TextHelper.appendValueAndSuffix(StringBuilder().append(decodeText(byteArrayOf(), 205)), getStoredTime(), ']')
            getLogger().info(decodeText(byteArrayOf(), 226), msg)
            getStoredTime()
        }
    }

    private fun getStoredTime(): Long {
        // A new instance has no in-memory record, so each call loads the persisted record. It
        // returns 0 when none exists.
        return NetworkTimeSync().getCachedRecord()?.localTime ?: 0L
    }

    private fun getLogger(): AdLogger {
        return LogConfig.createLogger(NativeStringDecoder.decodeString(byteArrayOf(), 173))
    }
}
