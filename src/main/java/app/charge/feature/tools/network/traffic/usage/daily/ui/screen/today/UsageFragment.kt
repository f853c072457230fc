/*
 * Shows a live traffic-usage screen that only starts polling once the app holds usage access. When
 * the view is set up it logs two analytics events and checks access: if access is granted it
 * starts the view model's polling, and if not it opens the usage-access settings screen. When the
 * user comes back, the result callback checks access again and either starts polling or shows a
 * message. Three LiveData streams feed the title text, the record list and the received and sent
 * byte labels.
 */
package app.charge.feature.tools.network.traffic.usage.daily.ui.screen.today

import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.context.AppContext
import app.charge.ui.base.BindingFragment
import analytics.events.AnalyticsEvents
import app.charge.databinding.UsageBinding
import app.charge.feature.tools.network.traffic.usage.daily.adapter.ChargeRecordAdapter
import app.charge.feature.tools.network.traffic.usage.daily.adapter.updateList
import app.charge.feature.tools.network.traffic.usage.daily.util.UsageAccessHelper
import app.settings.viewmodel.SpeedViewModel
import app.settings.viewmodel.SpeedViewModelFactory
import app.util.crypto.text.decoder.ByteStringDecoder
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

@RequiresApi(Build.VERSION_CODES.M)
class UsageFragment : BindingFragment<UsageBinding, SpeedViewModel>() {
    private val adapter by lazy { ChargeRecordAdapter() }

    override fun getLayoutId(): Int = R.layout.fragment_usage

    override fun createViewModel(): SpeedViewModel {
        return ViewModelProvider(this, SpeedViewModelFactory())[SpeedViewModel::class.java]
    }

    override fun initView() {
        AnalyticsEvents.sendEventNoData09()
        AnalyticsEvents.sendEventNoData21()
        // Access is checked again each time initView runs, so polling never starts without it.
        val granted = UsageAccessHelper.hasUsageAccess(requireContext())
        if (granted) {
            viewModel.startPolling()
        } else {
            // The outcome is handled in onSettingsResult, which asks for access again rather than
            // reading the returned result code.
            settingsLauncher.launch(UsageAccessHelper.createUsageAccessIntent())

        }

    }

    override fun initData() {
        binding.titleBar.apply {
            setTitle(ByteStringDecoder.decodeText(byteArrayOf(), 130), R.color.title_bar_color)
            setBackColor(R.color.title_bar_color)
            applyBackColor(R.color.title_bar_tint)
            setClickActions({ requireActivity().finish() })
        }
        // The default LinearLayoutManager lays the records out as a vertical list.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The binding is captured once, and all three observers write through that same instance.
        val viewBinding = binding
        viewModel.speedTextLiveData.observe(this) {
            bindTitle(viewBinding, it)
        }
        viewModel.speedListLiveData.observe(this) {
            submitList(this, it)
        }
        viewModel.trafficLiveData.observe(this) {
            bindTimes(viewBinding, it)
        }

    }



    override fun clearViewCache() {

    }

    // Called when the user returns from the usage-access settings screen
    private fun onSettingsResult(fragment: UsageFragment, result: ActivityResult) {
        val granted = UsageAccessHelper.hasUsageAccess(fragment.requireContext())
        if (granted) {
            fragment.viewModel.startPolling()

        } else {
            AppContext.showMessage(ByteStringDecoder.decodeText(byteArrayOf(), 1))
        }
    }


    /**
     * AndroidX requires launchers to be registered before the fragment is created, and a property
     * initializer satisfies this because it runs during construction.
     */
    private val settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onSettingsResult(this, it)
    }

    private fun bindTitle(binding: UsageBinding, string: String) {
        binding.titleText.text = string

    }

    /**
     * Passes the list to the adapter's updateList extension, which replaces what the adapter
     * shows.
     */
    private fun submitList(fragment: UsageFragment, list: List<Any>) {
        fragment.adapter.updateList(list)
    }

    /**
     * The array must hold at least two values. Index 1 fills the received label and index 0 fills
     * the sent label, so the list [500, 2048] shows 2048 bytes received and 500 sent.
     */
    private fun bindTimes(binding: UsageBinding, longs: Array<Long>) {
        binding.rxText.text = UsageAccessHelper.formatBytes(longs[1])
        binding.txText.text = UsageAccessHelper.formatBytes(longs[0])
    }

    companion object {
        private val TAG9 = NativeStringDecoder.decode(byteArrayOf(), 117)
    }
}
