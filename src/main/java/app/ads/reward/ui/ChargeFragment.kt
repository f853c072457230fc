/*
 * Builds a screen that lists the first three registered ad providers and shows the count of
 * visible ones, enlarged and bold, in its title. initView may preload a reward ad, wires the title
 * bar's back button, fills the list and builds the title. initData attaches the item click
 * handler. The view model comes from the hosting activity, so other users of that activity's store
 * share it.
 */
package app.ads.reward.ui

import android.graphics.Typeface
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ads.display.ActivityHolder
import ads.display.AdManager
import app.tracking.events.EventTracker
import app.databinding.util.SpanBuilder
import app.util.action.ValueAction
import app.charge.adapter.StyledTextItemProvider
import app.ui.sort.setup.ProgressViewModel
import app.ui.callback.action.AdProvider
import app.ui.cache.ItemRegistry
import app.ui.databinding2.DetailBindingBase
import ad.lifecycle.AdFrequencyGate
import ad.lifecycle.SettingsStore
import app.util.crypto.strings.decoder.decodeText
import app.text.builder.TextHelper.toStringAfterDecoded
import com.x.q.NativeStringDecoder
import com.huandg.charge.R
import com.telledor.widget.TitleBarView as AppTitleBar

class ChargeFragment : BaseBindingFragment<ViewDataBinding, ProgressViewModel>(R.layout.cr6) {

    /**
     * Created on first access and kept for the fragment's lifetime, so initView and initData use
     * the same adapter.
     */
    val adapter: StyledTextItemProvider by lazy { StyledTextItemProvider() }

    companion object {
        fun newInstance(onExit: ValueAction<Boolean>): ChargeFragment {
            val fragment = ChargeFragment()
            return fragment
        }
    }

    override fun createViewModel(): ProgressViewModel {
        // Scoped to the activity rather than the fragment, so the same instance outlives fragment
        // recreation.
        return ViewModelProvider(requireActivity())[ProgressViewModel::class.java]
    }

    override fun initView() {
        EventTracker.trackDebug(decodeText(byteArrayOf(), 170), mapOf(decodeText(byteArrayOf(), 173) to decodeText(byteArrayOf(), 41), NativeStringDecoder.decode(byteArrayOf(), 221) to decodeText(byteArrayOf(), 75)))
        // The preference defaults to true, so a missing key still triggers the preload.
        if (SettingsStore.getPrefs().getBoolean(NativeStringDecoder.decode(byteArrayOf(), 30), true)) {
            AdManager.preloadAd(AdManager.creativeId, AdManager.adId, ActivityHolder(requireActivity()), null, RewardAdCallback())
        }
        helper.bind(this, 0)
        helper.bind(this, 1)
        getBinding<DetailBindingBase>().let { binding ->
            binding.customView.let { titleBar: AppTitleBar ->
                titleBar.setBackIconColor(-0x1)
                titleBar.setOnBackClick {
                    AdFrequencyGate.runTracked(FinishActivityAction(this@ChargeFragment))
                }
            }
            getViewModel<ProgressViewModel>().let { viewModel: ProgressViewModel ->
                val entries: Set<Map.Entry<*, AdProvider>> = ItemRegistry.itemsByType.entries
                // subList needs at least three entries or it throws IndexOutOfBoundsException. The
                // three taken follow the registry map's iteration order.
                entries.map { it.value }.subList(0, 3).let { items: List<AdProvider> ->
                    binding.listView.layoutManager = LinearLayoutManager(context)
                    binding.listView.adapter = adapter
                    adapter.setItems(items)
                    // The visible count is computed three times: appended to the decoded text,
                    // then passed as the target for size 40 and bold. For example, three items
                    // with one hidden give "2".
                    binding.titleView.text = SpanBuilder().apply {
                        setText(toStringAfterDecoded(byteArrayOf(), 161, StringBuilder().append(items.filter{!it.hidden}.size)))
                        absoluteSize(40, "${items.filter{!it.hidden}.size}")
                        style(Typeface.BOLD, "${items.filter{!it.hidden}.size}")
                    }.spannable
                }
            }
        }

    }

    override fun initData() {
        adapter.setOnItemClickListener(OptionClickListener(this))
    }

    override fun getContainer(): ViewGroup {
        // Hands the binding's container view to the base class.
        return getBinding<DetailBindingBase>().container
    }
}
