/*
 * Shows stored records grouped by category, with an edit mode that swaps the grouped list for a
 * summary list. initView asks RecordManager to load records, and the record observer fills the
 * nested adapter, caches the amount sum in currentTotal and passes it to the view model. The
 * editMode observer switches which list is visible and either re-sends that cached total or calls
 * cancelEdit. The edit, confirm and cancel buttons only set the view model's editing flag, and
 * confirm also commits the selection.
 */
package app.charge.chart

import androidx.recyclerview.widget.LinearLayoutManager
import analytics.events.AnalyticsEvents
import app.charge.adapter2.NestedListProvider
import app.charge.adapter2.SummaryProvider
import app.charge.ui.base.BindingFragment
import app.charge.ui.binding.RouteNavigator
import app.display.util.RecordManager
import app.settings.viewmodel.ChargeViewModel
import app.settings.viewmodel.SpeedViewModelFactory
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

class ChargeListFragment : BindingFragment<app.charge.databinding.BaseStatusBinding, ChargeViewModel>() {

    private val nestedAdapter by lazy { NestedListProvider() }

    private val summaryAdapter by lazy { SummaryProvider() }

    /**
     * Sum of the latest non-empty record list. It keeps its previous value, starting at 0.0, when
     * records become empty, because the observer only updates it when there is data.
     */
    private var currentTotal: Double = 0.0

    override fun getLayoutId(): Int = com.huandg.charge.R.layout.dvi

    override fun createViewModel(): ChargeViewModel {
        // Built through the factory and scoped to this fragment, so the same view model instance
        // is returned for this fragment's lifetime.
        return androidx.lifecycle.ViewModelProvider(this, SpeedViewModelFactory())
            .get(ChargeViewModel::class.java)
    }

    override fun initData() {
        // 绑定 ViewModel 到 DataBinding
        binding.viewModel = viewModel

        // 配置 TitleBar
        binding.titleBar.apply {
            setVisibility(android.view.View.VISIBLE)
            setTitle("", com.huandg.charge.R.color.jzg)
            setBackColor(com.huandg.charge.R.color.jzg)
            applyBackColor(com.huandg.charge.R.color.fk6)
            setClickActions({ requireActivity().finish() })
        }

        // 配置嵌套列表
        binding.nestedList.layoutManager = LinearLayoutManager(context)
        binding.nestedList.adapter = nestedAdapter

        // 配置汇总列表
        binding.summaryList.layoutManager = LinearLayoutManager(context)
        binding.summaryList.adapter = summaryAdapter

        // 设置点击事件
        setClickListeners()

        AnalyticsEvents.sendEventNoData23()
    }

    private fun setClickListeners() {
        // 导航按钮
        binding.navButton.setOnClickListener {
            // Logs an analytics event first, then navigates to the decoded route.
            AnalyticsEvents.sendEventValue06(NativeStringDecoder.decodeString(byteArrayOf(), 229))

            val TTT= decodeText(byteArrayOf(), 204)

            RouteNavigator.navigateSimple(requireActivity(), TTT)
        }

        // 编辑按钮
        binding.editButton.setOnClickListener {
            viewModel.setEditing(true)
        }

        // 确认按钮
        binding.confirmButton.setOnClickListener {
            viewModel.setEditing(false)
            // Confirm differs from cancel only by this commit after leaving edit mode.
            viewModel.commitSelection()
        }

        // 取消按钮
        binding.cancelButton.setOnClickListener {
            viewModel.setEditing(false)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // 观察记录数据变化
        RecordManager.getLiveData().observe(this) { records ->
            val hasData = records.isNotEmpty()
            // The empty view and the nested list are always shown in opposite states.
            binding.emptyView.visibility = if (hasData) android.view.View.GONE else android.view.View.VISIBLE
            binding.nestedList.visibility = if (hasData) android.view.View.VISIBLE else android.view.View.GONE

            if (hasData) {
                val organized = RecordManager.groupByCategory(records).toList()
                nestedAdapter.setList(organized)
                // The sum is converted to Double before it is cached, so later edit-mode exits can
                // re-send it without recomputing.
                currentTotal = RecordManager.sumAmounts(records).toDouble()
                viewModel.updateTotal(currentTotal)
            }
        }

        // 观察编辑状态
        viewModel.editMode.observe(this) { state ->
            val isViewMode = state == 0
            binding.nestedList.visibility = if (isViewMode) android.view.View.VISIBLE else android.view.View.GONE
            binding.summaryList.visibility = if (isViewMode) android.view.View.GONE else android.view.View.VISIBLE

            if (isViewMode) {
                // Re-sends the cached total. For example, if the records summed to 12.5, leaving
                // edit mode calls updateTotal(12.5) again.
                viewModel.updateTotal(currentTotal)
            } else {
                viewModel.cancelEdit()
            }
        }

        // 观察汇总列表
        viewModel.summaryItems.observe(this) { items ->
            summaryAdapter.setList(items)
        }
    }

    override fun initView() {
        // 加载记录
        RecordManager.loadRecords()
    }

    override fun clearViewCache() {
    }
}
