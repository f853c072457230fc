/*
 * Shows a single named date event as a countdown, and lets the user replace it with a new one. The
 * view model's nodeLiveData feeds bindEvent, which fills in the remaining days, the target date
 * and the title. The view model's connected flag drives input. The button sets it to true, and a
 * value panel code of 0 sets it back to false. Code 1 reveals boxView, whose callback saves a new
 * CalendarDefaults node and then resets the input. A page is also opened into chartSection, which
 * is shown or hidden by each state the page reports.
 */
package app.charge.days.ui

import analytics.events.AnalyticsEvents
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import app.ad.PageRouter
import app.charge.databinding.ChargeDetailBinding
import app.charge.ui.base.BindingFragment
import app.display.util.DateFormatter
import app.drawable.items.CalendarDefaults
import app.host.ViewGroupHost
import app.report.TileHolder
import app.settings.viewmodel.ConnectionViewModel
import app.settings.viewmodel.SpeedViewModelFactory
import app.util.crypto.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

class DaysEventFragment : BindingFragment<ChargeDetailBinding, ConnectionViewModel>() {

    /**
     * 在 ViewGroupHost 中打开页面，并根据回调状态切换容器可见性
     */
    private fun showDatePicker() {
        // Every state callback from the opened page is passed to applyState, so chartSection's
        // visibility follows the page's state.
        PageRouter.getInstance().openPage(
            decodeText(byteArrayOf(), 163),
            ViewGroupHost(binding.chartSection),
            this
        ) { host -> applyState(this@DaysEventFragment, host) }
    }

    private fun applyContentVisible(show: Boolean) {
        // GONE rather than INVISIBLE, so the hidden box takes no layout space.
        binding.boxView.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun hideSoftKeyboard() {
        val imm = requireContext().getSystemService(decodeText(byteArrayOf(), 94)) as InputMethodManager
        // Uses valueView's window token, so the keyboard attached to that input window is the one
        // closed; flag 0 requests no special hide behaviour.
        imm.hideSoftInputFromWindow(binding.valueView.windowToken, 0)
    }

    override fun getLayoutId(): Int = R.layout.iwo

    override fun createViewModel(): ConnectionViewModel =
        ViewModelProvider(this, SpeedViewModelFactory()).get(ConnectionViewModel::class.java)

    override fun observeViewModel() {
        super.observeViewModel()
        val viewBinding = binding
        // Every node emitted while this fragment's lifecycle is active is rendered through
        // bindEvent.
        viewModel.nodeLiveData.observe(this) { bindEvent(viewBinding, it) }
    }

    override fun initView() {
        AnalyticsEvents.sendEventNoData07()
        // The data binding gets the view model before loadCurrentNode runs.
        binding.item = viewModel
        viewModel.loadCurrentNode()
    }

    override fun initData() {
        showDatePicker()
        binding.visualView.apply {
            setTitle(NativeStringDecoder.decodeString(byteArrayOf(), 79), R.color.lkw)
            showBackIcon()
            setBackColor(R.color.jzg)
            setClickActions({
                // Back finishes the whole hosting activity, not only this fragment.
                requireActivity().finish()
            })
        }
        setupListeners()
    }

    fun initEvent() {}

    private fun setupListeners() {
        binding.molecularText.setOnClickListener {
            onButtonClick()
        }

        // 面板点击：0 重置连接状态，1 显示徽章并收起软键盘
        binding.valueView.setClickEvent {
            when (it) {
                0 -> viewModel.setConnected(false)
                1 -> {
                    applyContentVisible(true)
                    hideSoftKeyboard()
                }
            }
        }

        // 徽章回调：days > -1 时保存新节点，随后重置输入状态
        binding.boxView.clickCallback = { days ->
            if (days > -1) {
                AnalyticsEvents.sendEventValue13(NativeStringDecoder.decodeString(byteArrayOf(), 243))
                val name = binding.valueView.daysEventName
                // The name is read before clearEventName runs below, so the saved node keeps the
                // typed text.
                val node = CalendarDefaults(name, days)
                // Saving happens only when days is above -1. Any other value skips the save but
                // still closes and resets the input.
                viewModel.setNode(node)
            }
            applyContentVisible(false)
            // 重置
            viewModel.setConnected(false)
            binding.valueView.clearEventName()
            binding.boxView.setCheckBoxState()

        }
    }

    private fun onButtonClick() {
        AnalyticsEvents.sendEventValue13(NativeStringDecoder.decodeString(byteArrayOf(), 107))
        // Setting the flag to true starts input; the panel's code 0 and the box callback set it
        // back to false.
        viewModel.setConnected(true)
    }

    companion object {
        private val TAG8 = decodeText(
            byteArrayOf(),
            19
        )

        // 按状态序号切换容器可见性
        private fun applyState(fragment: DaysEventFragment, host: TileHolder<*>) {
            // Only ordinals 3, 7 and 8 change visibility; any other state leaves chartSection as
            // it is.
            when (host.item.ordinal) {
                3 -> {
                    fragment.binding.chartSection.visibility = View.VISIBLE
                }

                7 -> {
                    fragment.binding.chartSection.visibility = View.GONE
                }

                8 -> {
                    fragment.binding.chartSection.visibility = View.GONE
                }
            }
        }

        private fun bindEvent(binding: ChargeDetailBinding, node: CalendarDefaults) {
            val days = DateFormatter.daysRemaining(node.days).toString()
            // For example, 1234 remaining days gives "1234" (length 4) at 80f, while 365 stays at
            // 133f. A minus sign also counts toward the length.
            binding.yText.textSize = if (days.length > 3) 80f else 133f
            binding.yText.text = days
            binding.titleText.text = DateFormatter.formatTime(node.days).toString()
            // The title is the event's name with a fixed decoded suffix appended.
            binding.chartTitle.text = node.name + decodeText(byteArrayOf(), 195)
        }
    }
}
