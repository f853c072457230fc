/*
 * Shows a seven-column grid of per-day charge amounts for the current week, with a summary line
 * giving the date range and the total. The init block fills histogramData with one zero-amount
 * item per date and hands it to the adapter. setList copies amounts in by matching formatted
 * dates, and refresh recomputes the total and maximum, rewrites the summary and redraws. Once
 * onCreate runs with a lifecycle owner, change events move the items onto the new week's dates and
 * then refresh.
 */
package com.telretra

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding5.ChargeBinding
import app.widget.list.ChargeItem
import app.widget.list.ChargeRecord
import app.widget.list.ClickHandler
import app.widget.list.RecordAdapter
import app.ui.lifecycle.ChangeReceiverObserver
import app.common.crypto.strings.codec.StringDecoder
import app.text.builder.TextHelper
import app.databinding.util.getCurrentWeekDates
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale

class HistogramView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DefaultLifecycleObserver {
    val binding: ChargeBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.g6p, this, true)
    /**
     * Recomputed in refresh as the sum of all item amounts; until the first refresh it keeps
     * DEFAULT_VALUE.
     */
    private var totalCount = DEFAULT_VALUE
    /**
     * Largest single amount, passed to the adapter as maxProgress so each item is drawn relative
     * to it.
     */
    private var maxCount = DEFAULT_VALUE
    /**
     * One item per date from getCurrentWeekDates, in that order; it is given to the adapter once
     * in init, and later changes are made to its items in place, followed by refresh.
     */
    val histogramData = ArrayList<ChargeItem>()
    private val dates: List<Date>
    private val adapter = RecordAdapter()
    internal var moreDetailAction: () -> Unit = {}
    private var rangeLabel = ""
    /**
     * Appended to the summary text; a new value only shows after the next refresh.
     */
    var totalLabel = ""

    init {
        histogramData.clear()
        dates = getCurrentWeekDates()
        for (date in dates) {
            histogramData.add(ChargeItem(date.time, 0, 2))
        }

        // first() and last() throw if getCurrentWeekDates returned no dates; the label spans the
        // first and last day, joined by a decoded separator.
        val first: ChargeItem = histogramData.first()
        val last: ChargeItem = histogramData.last()
        val firstStr: String =
            TextHelper.formatTimestamp(first.timestamp, SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 3), Locale.getDefault()))
        val splicing = NativeStringDecoder.decode(byteArrayOf(), 15)
        val lastStr =
            TextHelper.formatTimestamp(last.timestamp, SimpleDateFormat(NativeStringDecoder.decode(byteArrayOf(), 5), Locale.getDefault()))
        rangeLabel = firstStr + splicing + lastStr

        binding.summaryText.text = "$rangeLabel${NativeStringDecoder.decode(byteArrayOf(), 131)}$totalCount$totalLabel)"
        // Seven columns, so the items are laid out in rows of seven.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 7)
        binding.recyclerView.adapter = adapter
        adapter.setList(histogramData)
        binding.moreButton.setOnClickListener(ClickHandler(this@HistogramView))
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        ChangeReceiverObserver(owner).setOnChangeListener(object : ChangeReceiverObserver.OnChangeListener {
            override fun onChange() {
                // Move the existing items onto the current dates, keeping their amounts
                val dates = getCurrentWeekDates()
                // Only indices within histogramData are updated, so extra dates are dropped and
                // each amount stays with its position, e.g. the first item's amount moves onto the
                // first new date.
                for ((i, date) in dates.withIndex()) {
                    if (histogramData.size > i) {
                        histogramData[i].timestamp = date.time
                    }
                }

                val first: ChargeItem = histogramData.first()
                val last: ChargeItem = histogramData.last()
                val firstStr = TextHelper.formatTimestamp(
                    first.timestamp,
                    SimpleDateFormat(NativeStringDecoder.decode(byteArrayOf(), 39), Locale.getDefault())
                )
                val splicing = NativeStringDecoder.decode(byteArrayOf(), 45)
                val lastStr = TextHelper.formatTimestamp(
                    last.timestamp, SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 220), Locale.getDefault())
                )
                rangeLabel = firstStr + splicing + lastStr

                refresh()
            }
        })
    }

    fun refresh() {
        totalCount = 0
        for (item in histogramData) {
            totalCount += item.amount
        }
        // Collections.max throws on an empty list. Example: amounts 3, 5, 0, 0, 0, 0, 0 give
        // totalCount 8 and maxCount 5.
        maxCount = Collections.max(histogramData.map { it.amount })
        binding.summaryText.text = "$rangeLabel${NativeStringDecoder.decode(byteArrayOf(), 121)}$totalLabel$totalCount)"
        adapter.maxProgress = maxCount
        adapter.notifyDataSetChanged()
    }

    fun setList(list: List<ChargeRecord>) {
        if (list.isNotEmpty()) {
            // Each record is matched by comparing its timestamp string with the item's date
            // formatted by the decoded pattern. The first matching item takes the amount, a later
            // record for the same day overwrites it, and a record matching no day is ignored.
            // Items with no matching record keep their previous amounts.
            for (chargeRecord in list) {
                for (item in histogramData) {
                    if (TextHelper.formatTimestamp(
                            item.timestamp, SimpleDateFormat(NativeStringDecoder.decode(byteArrayOf(), 171), Locale.getDefault())
                        ) == chargeRecord.timestamp
                    ) {
                        item.amount = chargeRecord.amount
                        break
                    }
                }
            }
            refresh()
        } else {
            // An empty list sets every day back to 0 before refreshing.
            for (item in histogramData) {
                item.amount = 0
            }
            refresh()
        }
    }

    fun setMoreDetailAction(moreDetailAction: () -> Unit) {
        this.moreDetailAction = moreDetailAction
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
