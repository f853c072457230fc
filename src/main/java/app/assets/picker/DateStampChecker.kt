/*
 * Checks whether a string equals today's date, formatted in the default locale and wrapped in the
 * stamp prefix and suffix from StringDecoder.
 */
package app.assets.picker

import app.text.decode.StringDecoder
import com.x.q.NativeStringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateStampChecker {

    fun matchesToday(value: String): Boolean {
        // The date comes from the device clock, so the same input can match on one day and fail
        // after midnight.
        val today = SimpleDateFormat(
            NativeStringDecoder.decodeString(byteArrayOf(), 50),
            Locale.getDefault()
        ).format(Date())
        val decoder = StringDecoder
        // Exact comparison: any extra whitespace or case difference gives false.
        return value == "${decoder.stampPrefix()}$today${decoder.stampSuffix()}"
    }
}
