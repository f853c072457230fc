// Stand-in for the date picker library's picker view (the library is not served): lays the builder's layout
// into its container, hands that view to the builder's listener, and lets its handler fill the layout's first
// row with one platform NumberPicker per shown field.
package app.calendar.dialog.core

import android.view.LayoutInflater
import android.view.View
import app.picker.options.DialogBuilder
import java.util.Calendar

class CalendarDialog(val builder: DialogBuilder) {
    val view: View = LayoutInflater.from(builder.context).inflate(builder.layoutRes, builder.container, false)
    val handler = EventHandler(builder, view)
    private var backCancels = builder.cancelable
    private var outsideCancels = true

    init {
        view.setBackgroundColor(builder.backgroundColor)
        builder.container?.addView(view)
        builder.listener?.onViewClick(view)
        handler.applyBuilder(builder.startYear, builder.startMonth, builder.startDay,
            builder.endYear, builder.endMonth, builder.endDay)
        val c = builder.calendar ?: Calendar.getInstance()
        handler.setDateFields(c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH],
            c[Calendar.HOUR_OF_DAY], c[Calendar.MINUTE], c[Calendar.SECOND])
    }

    fun setCancelable(cancelable: Boolean) {
        backCancels = cancelable
    }

    fun setCanceledOnTouchOutside(cancel: Boolean) {
        outsideCancels = cancel
    }

    /** Shows the handler's fields again. */
    fun refresh() = handler.show()
}
