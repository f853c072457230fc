/*
 * Shows stored records grouped by category in one list and swaps to a second list of selected
 * items while a selection exists. Each record update from RecordManager either shows the empty
 * view or fills the first adapter, caches the summed amount in total and pushes it to the view
 * model. The selected-count observer switches between the two lists, restoring the cached total at
 * zero and asking the view model to refresh otherwise. Buttons change selection state only through
 * the view model.
 */
package app.charge.chart

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.events.AnalyticsEvents
import app.charge.adapter2.NestedListProvider
import app.charge.adapter2.SummaryProvider
import app.charge.databinding.BaseStatusBinding
import app.charge.ui.base.BindingFragment
import app.charge.ui.binding.RouteNavigator
import app.display.util.RecordManager
import app.settings.viewmodel.ChargeViewModel
import app.settings.viewmodel.SpeedViewModelFactory
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

class ChargeSummaryViewModel : BindingFragment<BaseStatusBinding, ChargeViewModel>() {

    private val adapter by lazy { NestedListProvider() }
    private val secondAdapter by lazy { SummaryProvider() }
    /**
     * Stays 0.0 until a non-empty record list arrives and keeps its last value when records become
     * empty.
     */
    private var total = 0.0

    override fun getLayoutId() = com.huandg.charge.R.layout.dvi

    override fun createViewModel(): ChargeViewModel {
        return ViewModelProvider(this, SpeedViewModelFactory()).get(ChargeViewModel::class.java)
    }

    override fun initData() {
        binding.viewModel = viewModel
        binding.loadingView.visibility = View.GONE

        binding.recyclerView.apply {
            // The labels are needed because inside apply, plain context and adapter would resolve
            // to the RecyclerView's own properties.
            layoutManager = LinearLayoutManager(this@ChargeSummaryViewModel.context)
            adapter = this@ChargeSummaryViewModel.adapter
        }
        binding.secondRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@ChargeSummaryViewModel.context)
            adapter = secondAdapter
        }

        binding.openButton.setOnClickListener {
            AnalyticsEvents.sendEventValue06(decodeText(byteArrayOf(), 231))
            RouteNavigator.navigateSimple(
                requireActivity(),
                NativeStringDecoder.decode(byteArrayOf(), 70)
            )
        }
        binding.selectAllButton.setOnClickListener {
            viewModel.setAllSelected(true)
        }
        binding.cancelButton.setOnClickListener {
            // Unlike dismiss, cancel also clears the chosen items.
            viewModel.setAllSelected(false)
            viewModel.clearSelection()
        }
        binding.dismissButton.setOnClickListener {
            viewModel.setAllSelected(false)
        }

        AnalyticsEvents.sendEventNoData23()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // 记录变化时，更新展示列表和合计
        RecordManager.getLiveData().observe(this) { records ->
            val isEmpty = records.isEmpty()
            // On an empty list the adapter contents and cached total keep their previous values.
            binding.emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
            binding.recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
            if (!isEmpty) {
                adapter.setList(RecordManager.groupByCategory(records).toList())
                total = RecordManager.sumAmounts(records).toDouble()
                viewModel.updateTotal(total)
            }
        }

        // 当已选择数量变化时，更新UI
        viewModel.selectedCount.observe(this) { count ->
            val isAllDeselected = count == 0
            // This also sets recyclerView visibility, so whichever observer fires last decides it;
            // with count 0 and no records, the list and empty view both show.
            binding.recyclerView.visibility = if (isAllDeselected) View.VISIBLE else View.GONE
            binding.secondRecyclerView.visibility = if (isAllDeselected) View.GONE else View.VISIBLE
            if (isAllDeselected) {
                // Restores the total from the last record update, since a selection may have
                // replaced it.
                viewModel.updateTotal(total)
            } else {
                viewModel.refreshSelection()
            }
        }

        // 当已选择对象变化时，处理展示数据
        viewModel.selectedItems.observe(this) { selectedItems ->
            secondAdapter.setList(selectedItems)
        }

    }

    override fun initView() {
        // Results arrive through the live data observed in observeViewModel.
        RecordManager.loadRecords()
    }

    override fun clearViewCache() {
    }

}
