/*
 * Shows today's eat records as a vertical list fed by a RecordViewModel shared across the host
 * activity, and an empty view when there are none. initView starts the view model and attaches the
 * adapter, initData wires the register and unregister buttons and item clicks, and onViewReady
 * observes the records. Each update keeps only the records from today, sorts them and hands them
 * to the adapter. The buttons forward to a ReceiverRegistrar service, which is looked up only on
 * the first click that needs it.
 */
package app.charge.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.charge.loader.RecordViewModel
import app.charge.model.EatRecord
import app.receiver.contract.ReceiverRegistrar
import app.text.builder.TextHelper
import app.ui.base2.LayoutFragment as BaseFragment
import app.charge.ui.base.BaseStateViewModel as BaseViewModel
import app.ui.databinding3.layout.HotRecordBinding
import app.ui.util.setOnThrottledClick
import com.didi.drouter.annotation.Router
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Router(path = "/run/cp/hot_record_02")
class HotRecordFragment : BaseFragment(R.layout.jfn) {

    private val recordAdapter by lazy {
        HotRecordAdapter()
    }

    /**
     * Resolved lazily on first access, so the service lookup runs only when a button is first
     * clicked; if it yields null, the safe calls below make both buttons do nothing.
     */
    private val detailHolder: ReceiverRegistrar? by lazy {
        val request = TextHelper.resolveByClass(byteArrayOf(), 242, "",
            ReceiverRegistrar::class.java)
        // An alias is only set when a non-empty one is given
        if ("".isNotEmpty()) {
            request.options.alias = ""
        }
        request.getService() as ReceiverRegistrar?
    }

    override fun createViewModel(): BaseViewModel {
        // Scoping to the activity means every owner that asks the same activity for
        // RecordViewModel gets this one instance and its records.
        return ViewModelProvider(requireActivity())[RecordViewModel::class.java]
    }

    override fun initView() {
        (getViewModel() as RecordViewModel).observe(viewLifecycleOwner)
        (getBinding() as HotRecordBinding).recordList.apply {
            layoutManager = LinearLayoutManager(this@HotRecordFragment.context)
            adapter = getAdapter()
        }

    }

    override fun initData() {

        (getBinding() as HotRecordBinding).unregisterButton.setOnThrottledClick {
            detailHolder?.unregister(it.context)
        }

        (getBinding() as HotRecordBinding).registerButton.setOnThrottledClick {
            detailHolder?.register(it.context)
        }
        // The listener is given this fragment, so click handling can reach the fragment.
        getAdapter().setOnItemClickListener(ItemClickListener(this))


    }

    fun getAdapter(): HotRecordAdapter {
        return recordAdapter
    }

    override fun onViewReady() {
        (getViewModel() as RecordViewModel).records.observe(viewLifecycleOwner) { records ->
            // Keep only the records whose formatted date matches today's
            val todayRecords = records.filter { record ->
                val recordDate = Date(record.date)
                // A new date and formatter are built for each record, so the current time is read
                // again on every comparison.
                val today = Date()
                val dateFormat = SimpleDateFormat(
                    NativeStringDecoder.decodeString(byteArrayOf(), 239),
                    Locale.getDefault()
                )
                val todayStr = dateFormat.format(today)
                val recordStr = dateFormat.format(recordDate)
                // Records match by comparing formatted strings, so only the fields in the pattern
                // decide whether a record counts as today.
                recordStr == todayStr
            }

            val isEmpty = todayRecords.isEmpty()
            (getBinding() as HotRecordBinding).emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE

            if (!isEmpty) {
                // setList replaces the adapter's contents with the sorted list, whose order comes
                // from DescendingComparator.
                val list = todayRecords.sortedWith(DescendingComparator<EatRecord>())
                getAdapter().setList(list)
            }
        }
    }
}
