/*
 * Shows a vertical list built from the shared view model's item list. When that list is empty and
 * AppSdk.isAgreed() is false, it shows an empty view plus a child fragment taken from
 * FragmentRouter instead. initView drives the flow: it wraps each entry in a Slot and calls
 * updateVisibility, which may load the child fragment and report a page view. It then hands the
 * slots to submitItems, which attaches the lazily built adapter on first use. Analytics events
 * read their page title from the view model's state config.
 */
package app.items.list.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.nativead.view.CompactPromptView
import app.ads.nativead.view.ExpandedPromptView
import app.ads.nativead.view.NativeAdView
import app.animation.viewmodel.AnimationViewModel
import app.animation.viewmodel.AnimationViewModelFactory
import app.cache.slot.Slot
import app.charge.databinding.ItemListFragmentBinding
import app.device.identity.FragmentPicker
import app.ad2.BaseChargePage
import app.charge.ui.base.BindingFragment
import app.charge.ui.host.ItemAdapter
import app.config3.FragmentRouter
import app.core.net.api.AnalyticsReporter
import app.core.net.api.AppSdk
import app.util.crypto.decodeText
import app.util3.FragmentUtils
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

class ItemListFragment2 : BindingFragment<ItemListFragmentBinding, AnimationViewModel>() {

    /**
     * Built once on first access, which is the first submitItems call; later calls reuse the same
     * instance.
     */
    private val adapter: ItemAdapter by lazy {
        FragmentPicker.createPicker(
            this, viewModel,
            { isEnabled = true }
        ) {
            enabled = true
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.e3t
    }

    override fun createViewModel(): AnimationViewModel {
        // Scoped to the activity, so this fragment shares one AnimationViewModel instance with
        // anything else that requests it from the same activity.
        return ViewModelProvider(requireActivity(), AnimationViewModelFactory())[AnimationViewModel::class.java]
    }

    override fun clearViewCache() {
    }

    override fun initData() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun initView() {
        val items = mutableListOf<Slot>()
        val settings = (viewModel).buildItemList()
        // The first entry gets type 0, all following entries type 1
        settings?.forEachIndexed { index, setting ->
            items.add(Slot(if (index == 0) 0 else 1, setting))
        }

        // Runs before submitItems, so for an empty list the child fragment is loaded before the
        // adapter is attached.
        updateVisibility(items.isNotEmpty())

        // The branch depends on the settings count: null or empty picks NativeAdView, whose
        // callback triggers the activity's back press; one entry picks CompactPromptView; two or
        // more pick ExpandedPromptView.
        when {
            settings == null || settings.isEmpty() -> NativeAdView { activity?.onBackPressed() }
            settings.size == 1 -> CompactPromptView()
            else -> ExpandedPromptView()
        }
        submitItems(items)
    }

    private fun showChildFragment() {
        val fragment = FragmentRouter.getInstance().createFragmentAt(
            0,
            NativeStringDecoder.decode(byteArrayOf(), 121)
        )
        // When the router returns null, nothing is replaced and no page view is reported.
        if (null != fragment) {
            FragmentUtils
                .replaceFragment(
                    childFragmentManager, fragment, R.id.hts,
                    decodeText(byteArrayOf(), 208))

            trackPageView()
        }
    }

    private fun trackPageView() {
        val state: BaseChargePage = viewModel.requireState()
        val pageConfig = state.getConfig()

        AnalyticsReporter.dispatchEvent(
            decodeText(byteArrayOf(), 201), hashMapOf(
                NativeStringDecoder.decode(byteArrayOf(), 37) to NativeStringDecoder.decode(byteArrayOf(),
                    29
                ),
                NativeStringDecoder.decode(byteArrayOf(), 236) to pageConfig.title,
                decodeText(byteArrayOf(), 41) to NativeStringDecoder.decode(byteArrayOf(), 31)
            )
        )
    }

    private fun submitItems(list: List<Slot>) {
        // Attaches the adapter only once, so repeated calls just swap the item list.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }

        adapter.items = list
        // Refreshes every row, since the whole list is replaced rather than diffed.
        adapter.notifyDataSetChanged()
    }

    private fun updateVisibility(visible: Boolean) {
        // A non-empty list counts as agreed. Example: visible false with isAgreed false shows the
        // empty view, hides the list and loads the child fragment; visible false with isAgreed
        // true hides both views.
        val agreed = AppSdk.isAgreed() || visible
        binding.emptyView.visibility = if (agreed) View.GONE else View.VISIBLE
        binding.recyclerView.visibility = if (visible) View.VISIBLE else View.GONE

        if (!agreed) {
            showChildFragment()
        }
    }

    private fun trackItemClick(index: Int) {
        val state: BaseChargePage = viewModel.requireState()
        val pageConfig = state.getConfig()
        val params = HashMap<String, String>()
        var lockedTitles = ""
        // Each name is followed by a plus sign, so two ids named A and B give "A+B+".
        for (lockedIndex in state.pageIds) {
            lockedTitles += state.getNameById(lockedIndex) + '+'
        }

        val pageType = state.retryCount
        // Only retryCount 201 or 202 adds an extra parameter; any other value sends just the title
        // and the clicked name.
        when (pageType) {
            201 -> params[decodeText(byteArrayOf(), 108)] = lockedTitles
            202 -> params[NativeStringDecoder.decode(byteArrayOf(), 138)] =
                NativeStringDecoder.decode(byteArrayOf(), 133)
            else -> {}
        }
        params[NativeStringDecoder.decode(byteArrayOf(), 150)] = pageConfig.title
        // index must be a valid position in state.pageIds.
        params[NativeStringDecoder.decode(byteArrayOf(), 84)] = state.getNameById(state.pageIds[index])

        AnalyticsReporter.dispatchEvent(decodeText(byteArrayOf(), 70), params)
    }

}
