/*
 * Turns timestamps and the current time into text using formatters fixed to Locale.CHINA, picks
 * weekday names by day-of-week index, and counts whole days until a timestamp. The patterns and
 * log text are decoded once, when the object is first used. No mutable state is kept, so the
 * methods can be called in any order.
 */
package app.display.util

import app.device.identity.AppLogger
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateFormatter {
    val defaultPattern = NativeStringDecoder.decodeString(byteArrayOf(), 5)
    val timeZonePattern = decodeText(byteArrayOf(), 27)
    val dayPattern = NativeStringDecoder.decodeString(byteArrayOf(), 51)
    val weekdayNames = decodeText(byteArrayOf(), 201)

    fun formatNow(pattern: String = decodeText(byteArrayOf(), 194)): String {
        return java.text.SimpleDateFormat(pattern, Locale.CHINA).format(java.util.Date())
    }

    fun formatTime(timestamp: Long, pattern: String = dayPattern): String {
        return TextHelper.formatTimestamp(timestamp, SimpleDateFormat(pattern, Locale.CHINA))
    }

    fun weekdayName(timestamp: Long): String {
        val dayNames = arrayOf<String>()
        val calendar = Calendar.getInstance()
        calendar.time = Date(timestamp)
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so this gives an index from 0 to
        // 6.
        val index = calendar.get(Calendar.DAY_OF_WEEK) - 1
        return dayNames[if (index >= 0) index else 0]
    }

    fun daysRemaining(timestamp: Long): Int {
        val diffMs = timestamp - Date().time
        // The millisecond gap becomes days, rounded half up to one decimal, then truncated by
        // toInt. For example, 2.96 days becomes 3.0 and then 3, while 1.5 days becomes 1.
        val days = BigDecimal(diffMs / 86400000.0).setScale(1, 4).toInt()
        val tag = NativeStringDecoder.decodeString(byteArrayOf(), 231)
        val builder = StringBuilder()
        TextHelper.appendLongValue(byteArrayOf(), 9, builder, diffMs)
        AppLogger.logVerbose(
            tag,
            builder.append(NativeStringDecoder.decodeString(byteArrayOf(), 247)).append(diffMs / 86400000.0).append(NativeStringDecoder.decodeString(byteArrayOf(), 191)).append(days).toString()
        )
        // Past timestamps give negative counts, which are clamped to 0.
        return if (days < 0) 0 else days
    }

    fun currentWeekdayName(): String {
        val dayNames = arrayOf<String>()
        val index = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
        return dayNames[if (index >= 0) index else 0]
    }
}
