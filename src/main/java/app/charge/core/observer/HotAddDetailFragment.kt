/*
 * Shows EatRecord entries grouped by date in a list. initView observes the shared EatStore state,
 * buckets records by a formatted date string, sorts records inside each bucket and then the
 * buckets, and writes the result to the view model's items. onViewReady observes items to toggle
 * titleText and fill the adapter, so the view model carries data between the two observers.
 */
package app.charge.core.observer

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.DetailListAdapter
import app.charge.core.binding.ImageTextListBinding
import app.model.group.ItemGroup
import app.charge.core.model.ChargeListViewModel
import app.charge.core.model.ReverseValueComparator
import app.charge.core.model.ValueKeyComparator
import app.charge.model.EatRecord
import app.diet.repo.NutritionCalc
import app.ui.base2.BaseFragment
import app.ui.util.setOnThrottledClick
import app.core.viewmodel.AppContextHolder
import app.util.crypto.core.codec.decodeText
import app.text.builder.TextHelper.formatTimestamp
import com.didi.drouter.annotation.Router
import com.huandg.charge.R
import java.text.SimpleDateFormat
import java.util.Locale

@Router(path = "/run/hot/add/detail")
class HotAddDetailFragment : BaseFragment<ImageTextListBinding, ChargeListViewModel>(R.layout.am_detail) {

    /**
     * Created lazily on first access, so initView attaches the same instance that onViewReady
     * later fills.
     */
    private val adapter by lazy { DetailListAdapter() }

    override fun createViewModel(): ChargeListViewModel {
        return ViewModelProvider(this)[ChargeListViewModel::class.java]
    }

    override fun initView() {
        val viewModel = getViewModel<ChargeListViewModel>()
        // Group the records by their formatted date and publish the sorted groups
        NutritionCalc.EatStore.getStateLiveData().observe(viewLifecycleOwner) { badges ->
            if (badges.isNotEmpty()) {
                val groups: List<ItemGroup> = badges.groupBy {
                    // A new SimpleDateFormat in the default locale is built for each record, and
                    // records whose dates format to the same string share one group.
                    formatTimestamp(it.date, SimpleDateFormat(
                        decodeText(
                            byteArrayOf(), 16),
                        Locale.getDefault()
                    ))
                }.map { (date: String, records: List<EatRecord>) ->
                    ItemGroup(date, records.sortedWith(ValueKeyComparator<EatRecord>()))
                }.sortedWith(ReverseValueComparator<ItemGroup>())

                viewModel.items.value = groups
            }
        }
        binding.imageBlock.apply {
            labelText.text = AppContextHolder.application.resources.getString(R.string.hot_add_detail_title)
            // Tapping the icon finishes the hosting activity, which closes the whole screen.
            setOnThrottledClick(icon) {
                requireActivity().finish()
            }
        }

        binding.itemList.layoutManager = LinearLayoutManager(context)
        binding.itemList.adapter = adapter
    }

    override fun onViewReady() {
        getViewModel<ChargeListViewModel>().items.observe(this) { items ->
            val hasData = items.isNotEmpty()
            // titleText is visible only when the published list is empty.
            binding.titleText.visibility = if (hasData) View.GONE else View.VISIBLE
            if (hasData) {
                adapter.setList(items)
            }
        }
    }

    override fun isLightStatusBar(): Boolean? {
        return true
    }

    companion object {
        const val defaultFlag = 0
    }
}
