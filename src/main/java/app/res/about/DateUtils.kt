/*
 * Provides calendar-day arithmetic, formatting and parsing of dates, all in the device's default
 * locale and time zone. isToday and daysSince compare a timestamp against the current time through
 * daysBetween, which counts day boundaries rather than 24-hour spans. formatMillis and formatDate
 * build a fresh SimpleDateFormat on every call, so no formatter instance is shared between
 * threads.
 */
package app.res.about

import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

object DateUtils {
    @JvmField
    val encodedString1: String = decodeText(byteArrayOf(), 119)
    @JvmField
    val encodedString2: String = decodeText(byteArrayOf(), 61)
    @JvmField
    val encodedString3: String = decodeText(byteArrayOf(), 111)
    @JvmField
    val encodedString4: String = decodeText(byteArrayOf(), 238)
    @JvmField
    val encodedString5: String = NativeStringDecoder.decodeString(byteArrayOf(), 59)
    @JvmField
    val encodedString6: String = decodeText(byteArrayOf(), 168)

    /**
     * Swaps the arguments when needed so the result is never negative. It sums whole days by
     * day-of-year; e.g. 31 Dec 2023 (day 365 of a 365-day year) to 1 Jan 2024 (day 1) gives 365 -
     * 365 + 1 = 1. So 23:59 to 00:01 on the next day counts as 1.
     */
    private fun daysBetween(earlierMills: Long, currentMills: Long): Int {
        var earlierMills = earlierMills
        var currentMills = currentMills
        if (earlierMills >= currentMills) {
            val temp = earlierMills
            earlierMills = currentMills
            currentMills = temp
        }
        val earlierCalendar = Calendar.getInstance()
        val currentCalendar = Calendar.getInstance()
        earlierCalendar.setTimeInMillis(earlierMills)
        currentCalendar.setTimeInMillis(currentMills)

        //获取开始年和结束年
        val earlierYear = earlierCalendar.get(Calendar.YEAR)
        val currentYear = currentCalendar.get(Calendar.YEAR)
        var days = 0

        //不同一年
        if (currentYear > earlierYear) {
            val earlierDayOfYear = earlierCalendar.get(Calendar.DAY_OF_YEAR)
            val currentDayOfYear = currentCalendar.get(Calendar.DAY_OF_YEAR)
            // The first year contributes its remaining days, the middle years contribute their
            // full length and the last year contributes its elapsed day-of-year.
            for (i in earlierYear..currentYear) {
                if (i == earlierYear) {
                    if (GregorianCalendar().isLeapYear(earlierYear)) {
                        days += 366 - earlierDayOfYear
                    } else {
                        days += 365 - earlierDayOfYear
                    }
                } else if (i == currentYear) {
                    days += currentDayOfYear
                } else {
                    if (GregorianCalendar().isLeapYear(i)) {
                        days += 366
                    } else {
                        days += 365
                    }
                }
            }
        } else if (currentYear == earlierYear) {
            days = currentCalendar.get(Calendar.DAY_OF_YEAR) - earlierCalendar.get(Calendar.DAY_OF_YEAR)
        }
        return days
    }

    fun isToday(timestamp: Long): Boolean {
        // Because daysBetween orders its arguments, a later timestamp on the same calendar day
        // also yields true.
        return daysSince(timestamp) == 0
    }

    fun formatMillis(millis: Long, format: String): String {
        return formatDate(Date(millis), format)
    }

    fun formatDate(date: Date, format: String): String {
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        return sdf.format(date)
    }

    fun daysSince(lastUpdateTime: Long): Int {
        return daysBetween(lastUpdateTime, Date().getTime())
    }

    /**
     * Returns null instead of throwing when the text does not match or the pattern is invalid. The
     * parser keeps SimpleDateFormat's default lenient mode, and it may stop before the end of the
     * text.
     */
    fun parseDate(dataStr: String, format: String): Date? {
        val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
        try {
            return simpleDateFormat.parse(dataStr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
