package app.cache

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A timestamp's date and its time of day as texts (the charge result dialog shows them one after the other). */
object TextFormatter {

    fun formatDate(time: Long): String = SimpleDateFormat("yyyy-MM-dd ", Locale.US).format(Date(time))

    fun formatTime(time: Long): String = SimpleDateFormat("HH:mm:ss", Locale.US).format(Date(time))
}
