// Stand-in for the date picker library's wheel handler (the library is not served): holds the picked date
// within the builder's range and shows it in one platform NumberPicker per shown field (year, month, day,
// hour, minute, second). [toggled] is the picker's second calendar mode; the stand-in keeps the flag and
// shows the same calendar in both.
package app.calendar.dialog.core

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import app.picker.options.DialogBuilder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class EventHandler(private val builder: DialogBuilder, private val view: View) {
    var toggled = false

    private val fields = intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
        Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND)
    private val date = Calendar.getInstance()
    private val start = Calendar.getInstance()
    private val end = Calendar.getInstance()
    private val columns = arrayOfNulls<NumberPicker>(6)

    init {
        val root = view as ViewGroup
        val row = (0 until root.childCount).map(root::getChildAt).firstOrNull { it is ViewGroup } as ViewGroup? ?: root
        for (i in fields.indices) {
            if (!builder.enabledDays[i]) continue
            val column = NumberPicker(view.context)
            column.setOnValueChangedListener { _, _, value -> onPicked(i, value) }
            row.addView(column, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            columns[i] = column
        }
    }

    fun formattedDate(): String = dateFormat.format(date.time)

    /** Sets the range that may be picked, from the first day's start to the last day's end. */
    fun applyBuilder(startYear: Int, startMonth: Int, startDay: Int, endYear: Int, endMonth: Int, endDay: Int) {
        start.set(startYear, startMonth, 1, 0, 0, 0)
        start.set(Calendar.DAY_OF_MONTH, minOf(startDay, start.getActualMaximum(Calendar.DAY_OF_MONTH)))
        end.set(endYear, endMonth, 1, 23, 59, 59)
        end.set(Calendar.DAY_OF_MONTH, minOf(endDay, end.getActualMaximum(Calendar.DAY_OF_MONTH)))
        setDateFields(date[Calendar.YEAR], date[Calendar.MONTH], date[Calendar.DAY_OF_MONTH],
            date[Calendar.HOUR_OF_DAY], date[Calendar.MINUTE], date[Calendar.SECOND])
    }

    fun setDateFields(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int) {
        date.set(year, month, 1, hour, minute, second)
        date.set(Calendar.DAY_OF_MONTH, minOf(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)))
        if (date.before(start)) date.timeInMillis = start.timeInMillis
        if (date.after(end)) date.timeInMillis = end.timeInMillis
        show()
    }

    /** Shows each shown field in its column, months counted from 1. */
    fun show() {
        for (i in fields.indices) {
            val column = columns[i] ?: continue
            val field = fields[i]
            val shift = if (field == Calendar.MONTH) 1 else 0
            column.minValue = if (field == Calendar.YEAR) start[Calendar.YEAR] else date.getActualMinimum(field) + shift
            column.maxValue = if (field == Calendar.YEAR) end[Calendar.YEAR] else date.getActualMaximum(field) + shift
            column.value = date[field] + shift
        }
    }

    private fun onPicked(index: Int, value: Int) {
        val v = IntArray(6) { date[fields[it]] }
        v[index] = if (fields[index] == Calendar.MONTH) value - 1 else value
        setDateFields(v[0], v[1], v[2], v[3], v[4], v[5])
        builder.callback?.onDateView(date.time, view)
        builder.dateCallback?.onDateSelected(date.time)
    }

    companion object {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    }
}
