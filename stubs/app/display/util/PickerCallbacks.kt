// Stand-in for the date picker library's three callback contracts (the library is not served), under the
// simple names by which ChildRule (package app.display.util, no import) implements them.
package app.display.util

import android.view.View
import java.util.Date

/** Told of the date each time a column of the picker changes, with the picker's view. */
interface CalendarCallback {
    fun onDateView(date: Date, view: View)
}

/** Handed the picker's view once it is laid out. */
interface OnViewClickListener {
    fun onViewClick(view: View)
}

/** Handed the date that the picker holds. */
interface DateCallback {
    fun onDateSelected(date: Date)
}
