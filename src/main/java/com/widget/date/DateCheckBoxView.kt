/*
 * Combines a date label, a calendar picker embedded in a container, a check box and clear and
 * confirm buttons. The picker is built each time the view becomes visible and feeds the chosen
 * date into selectedDate and its calendar view into anchorView. The check box switches the
 * picker's mode while keeping the current selection. Results leave through clickCallback: -1 for
 * clear, or the picked time in milliseconds for confirm, and past dates are rejected with a
 * message.
 */
package com.widget.date

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.context.AppContext
import app.base.widget.databinding.DateCheckBoxBinding
import app.display.util.DateFormatter
import app.display.util.ChildRule as DatePickerUtils
import app.calendar.dialog.core.CalendarDialog
import app.calendar.dialog.core.EventHandler
import com.huandg.charge.R
import com.x.q.ksPA
import java.text.ParseException
import java.util.Calendar
import java.util.Date

class DateCheckBoxView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val binding: DateCheckBoxBinding

    /**
     * Set by the picker's first callback in setupPicker; while it is still null, check box changes
     * skip the weight adjustment.
     */
    private var anchorView: View? = null

    /**
     * Starts at construction time and is replaced by the picker's date callback; onDateClicked
     * compares it with the current instant.
     */
    private var selectedDate: Date = Date()

    private fun onCheckChanged(
        calendarDialog: CalendarDialog,
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        // Only user presses react here, so programmatic changes such as setCheckBoxState leave the
        // picker mode alone.
        if (buttonView.isPressed) {
            val toggle: Boolean = !calendarDialog.handler.toggled
            // 获取之前已选择的存储结果
            try {
                val calendar = Calendar.getInstance()
                // The fields are captured before the toggle and the applyBuilder call so they can
                // be written back afterwards; if parsing throws, the toggle, rebuild and restore
                // are all skipped, but the weights and refresh below still run.
                calendar.time = EventHandler.dateFormat.parse(calendarDialog.handler.formattedDate())

                val y = calendar[Calendar.YEAR]
                val m = calendar[Calendar.MONTH]
                val d = calendar[Calendar.DAY_OF_MONTH]

                val hour = calendar[Calendar.HOUR_OF_DAY]
                val minute = calendar[Calendar.MINUTE]
                val second = calendar[Calendar.SECOND]

                calendarDialog.handler.toggled = toggle
                calendarDialog.handler.applyBuilder(
                    calendarDialog.builder.startYear,
                    calendarDialog.builder.startMonth,
                    calendarDialog.builder.startDay,

                    calendarDialog.builder.endYear,
                    calendarDialog.builder.endMonth,
                    calendarDialog.builder.endDay
                )
                // 还原之前已选择的结果
                calendarDialog.handler.setDateFields(y, m, d, hour, minute, second)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            if (anchorView != null) {
                // Checked gives weights 1.5 and 1, unchecked gives 1 and 1.1.
                DatePickerUtils.setChildWeights(
                    anchorView!!,
                    if (isChecked) 1.5f else 1f,
                    if (!isChecked) 1.1f else 1f
                )
            }
            calendarDialog.refresh()
        }
    }

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.yqe, this, true)

        // 日期（默认当天）
        val dateText: TextView = binding.dateText
        // Today's date in the default pattern, immediately followed by the weekday name with no
        // separator.
        dateText.text = DateFormatter.formatNow(DateFormatter.defaultPattern) + DateFormatter.currentWeekdayName()

        binding.clearButton.setOnClickListener { view: View -> this.onClearClicked(view) }
        binding.dateButton.setOnClickListener { view: View -> this.onDateClicked(view) }
    }

    /**
     * A no-op by default; clear sends -1L, the same value as NO_TIME.
     */
    var clickCallback: (Long) -> Unit = {}

    fun setCheckBoxState(state: Boolean = false) {
        binding.checkBox.isChecked = state
    }

    private fun onClearClicked(view: View) {
        clickCallback.invoke(-1L)
    }

    private fun onDateClicked(view: View) {
        // Example: a selected time 1000 ms before now gives a negative difference, so the message
        // shows and the callback is not called. Because selectedDate starts at construction time,
        // confirming before the picker reports any date normally lands here.
        if ((selectedDate.time - Date().time) < 0) {
            AppContext.showMessage(ksPA.ooOoOooo(byteArrayOf(), 125))
            return
        }
        clickCallback.invoke(selectedDate.time)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Each time the view becomes visible, a new picker is built and the check box listener is
        // replaced, so only the newest dialog receives toggles.
        if (visibility == VISIBLE) {
            setupPicker()
        }
    }

    private fun setupPicker() {
        val context = context
        val calendar = Calendar.getInstance()
        val pickerContainer = binding.pickerContainer
        // The first lambda receives the picker's calendar view and the second receives each
        // selected date.
        val calendarDialog = DatePickerUtils.createDialog(
            context,
            calendar,
            pickerContainer,
            { calendarView ->
                anchorView = calendarView
            },
            { d -> selectedDate = d }
        )
        val checkBox = binding.checkBox
        checkBox.setOnCheckedChangeListener { view, isChecked ->
            onCheckChanged(calendarDialog, view, isChecked)
        }
    }

    fun release() {
    }

    companion object {
        const val NO_TIME: Long = -1
    }
}
