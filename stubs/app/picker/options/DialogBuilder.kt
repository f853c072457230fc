// Stand-in for the date picker library's options builder (the library is not served): holds what ChildRule
// sets and the date range that DateCheckBoxView reads. Only the layout, container, callbacks, start date,
// shown columns, background and range are used by the stand-in picker; the other looks are kept as given.
package app.picker.options

import android.content.Context
import android.view.ViewGroup
import app.display.util.CalendarCallback
import app.display.util.DateCallback
import app.display.util.OnViewClickListener
import java.util.Calendar

class DialogBuilder(val type: Int) {
    var context: Context? = null
    var callback: CalendarCallback? = null
    var cancelable = true
    var calendar: Calendar? = null
    var listener: OnViewClickListener? = null
    var layoutRes = 0
    var dateCallback: DateCallback? = null
    var container: ViewGroup? = null
    var fullScreen = false

    /** Which of year, month, day, hour, minute, second have a column. */
    var enabledDays = booleanArrayOf(true, true, true, false, false, false)
    var backgroundColor = 0

    var dayTextSize = 0
    var showHeader = false
    var headerColor = 0
    var firstLabel: String? = null
    var secondLabel: String? = null
    var thirdLabel: String? = null
    var fourthLabel: String? = null
    var fifthLabel: String? = null
    var sixthLabel: String? = null
    var lineSpacing = 0f
    var marginStart = 0
    var marginEnd = 0
    var marginTop = 0
    var marginBottom = 0
    var offsetX = 0
    var offsetY = 0
    var showWeekNumbers = false
    var selectedColor = 0
    var columnCount = 0

    /** The range of dates that may be picked; months count from 0 as in [Calendar]. */
    var startYear = 1900
    var startMonth = 0
    var startDay = 1
    var endYear = 2100
    var endMonth = 11
    var endDay = 31
}
