/*
 * Shows a title bar, optional header texts and a list of icon items backed by the activity-scoped
 * ProgressViewModel. initView configures the views from its dataSource. onViewReady fills the
 * adapter from ItemRegistry's items the first time they arrive while the adapter is empty. On the
 * very first load, tracked by dataSource.loaded, one or two random items are marked unselected
 * before the list is sorted by Chinese collation. It then publishes dataSource.type to
 * ItemRegistry.selectedIndex.
 */
package app.ui.finish

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.databinding.ViewDataBinding
import app.databinding.layout.viewmodel.BaseViewModel
import app.common.base.context.Logger2
import app.tracking.events.EventTracker
import app.ui.databinding2.LottieBaseBinding
import ad.lifecycle.AdFrequencyGate
import app.ui.cache.ItemRegistry
import ad.lifecycle.SpinAnimations
import app.charge.adapter.ChargeItemAdapter
import app.charge.adapter.IconItem
import app.ads.reward.ui.BaseBindingFragment
import app.ui.sort.setup.ProgressViewModel
import app.text.builder.TextHelper
import app.text.crypto.codec.decode.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import java.text.Collator
import java.util.Locale

class MainListFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>(R.layout.rm4) {
    /**
     * Created on first access, so the adapter exists only once the fragment uses it.
     */
    private val adapterLazy = lazy {
        ChargeItemAdapter()
    }
    override fun createViewModel(): BaseViewModel {
        // Scoped to the activity, so this fragment shares one ProgressViewModel, and its
        // dataSource, with other fragments of that activity.
        return ViewModelProvider(requireActivity())[ProgressViewModel::class.java]
    }

    val adapter: ChargeItemAdapter by adapterLazy

    override fun initView() {
        EventTracker.trackDebug(
            NativeStringDecoder.decodeString(byteArrayOf(), 198),
            mapOf(
                decodeText(byteArrayOf(), 42) to decodeText(byteArrayOf(), 217),
                decodeText(byteArrayOf(), 139) to decodeText(
                    byteArrayOf(),
                    156,
                ),
            ),
        )
        registerCallback(this)
        val dialog = (binding as LottieBaseBinding).frameLayout
        SpinAnimations.showAd(dialog, 0)
        // dataSource must be set before this view is built; a null here throws.
        val dataSource = (viewModel as ProgressViewModel).dataSource!!
        val adConfig = dataSource.delegate
        (binding as LottieBaseBinding).titleBar.apply {
            // -16777216 is opaque black as an ARGB int.
            setTitleColor(-16777216)
            setTitle(adConfig.placement)
            setTitleSize(18f)
            setBackIconColor(-16777216)
            setOnBackClick {
                AdFrequencyGate.runTracked(ActivityFinisher(this@MainListFragment))
            }
        }
        // When labeledSpan is null, both text views keep their layout text; otherwise the spanned
        // text takes priority over the plain label.
        dataSource.labeledSpan?.run {
            (binding as LottieBaseBinding).textView2.text = spanned ?: label
            (binding as LottieBaseBinding).textView1.text = tag
        }
        (binding as LottieBaseBinding).recyclerView.apply {
            layoutManager = LinearLayoutManager(this@MainListFragment.context)
            adapter = this@MainListFragment.adapter
        }
        (viewModel as ProgressViewModel).resetState()
    }

    override fun onViewReady() {
        ItemRegistry.itemsLiveData.observe(this) { list ->
            if (adapter.data.isEmpty()) {
                val items =
                    list.map { IconItem(it.icon, it.title) } as MutableList<IconItem>
                // On first load, one or two randomly picked items start unselected.
                (viewModel as ProgressViewModel).dataSource!!.run {
                    // loaded lives on the shared view model and survives fragment re-creation, so
                    // the random deselection happens only once.
                    if (loaded) return@run
                    val random = (1..2).random()
                    val name = items.shuffled().take(random).map { it.title }
                    name.forEach {
                        val builder = StringBuilder()
                        TextHelper.appendDecodedText(byteArrayOf(), 103, builder, it)
                        Logger2.logError(
                            builder.append(NativeStringDecoder.decodeString(byteArrayOf(), 190))
                                .append(name.size).toString(),
                        )
                    }
                    // Counts matches; the inner loop stops once as many items as there are picked
                    // titles have been unselected. Example: items A, B, C with picked titles [C,
                    // A] deselect A and C, ending with index 2.
                    var index = 0
                    items.forEach {
                        for (title in name) {
                            if (it.title == title) {
                                it.selected = false
                                index++
                                val builder = StringBuilder()
                                TextHelper.appendDecodedNumber(byteArrayOf(), 31, builder, index)
                                Logger2.logError(builder.append(decodeText(byteArrayOf(), 39)).append(title).toString())
                            }
                            if (index >= name.size) break
                        }
                    }
                }
                adapter.setItems(
                    items.sortedWith { i1, i2 ->
                        Collator.getInstance(Locale.CHINA).compare(i1.title, i2.title)
                    })
                (viewModel as ProgressViewModel).dataSource!!.loaded = true
                ItemRegistry.selectedIndex.value = (viewModel as ProgressViewModel).dataSource!!.type
            }
        }

    }

    companion object
}
