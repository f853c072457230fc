/*
 * Lets the user search a list of food items filled in the background and pick one to enter an
 * amount. initView reads a type value from the shared ThreadCache, stores it on the
 * activity-scoped AmountViewModel, clears allItems and starts ChargeListLoader on the Default
 * dispatcher. initData filters allItems on each text change and posts the matches to
 * searchResults. onViewReady observes searchResults and groupsLiveData to fill the two adapters. A
 * tap in either list reaches onItemClicked, which opens an AmountDialog.
 */
package app.charge.core.observer

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.didi.drouter.annotation.Router
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import app.cache.background.ThreadCache
import app.charge.core.binding.SearchListBinding
import app.charge.loader.AmountViewModel
import app.charge.loader.ChargeListLoader
import app.charge.model.FoodItem
import app.ui.adapter.GridItemAdapter
import app.ui.adapter.SummaryItemAdapter
import app.ui.amount.AmountDialog
import app.ui.base2.BaseFragment
import app.ui.util.setOnThrottledClick
import app.util.crypto.decodeText
import app.core.viewmodel.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.regex.Pattern

@Router(path = "/run/cp/hot_add_01")
class HotAddFragment : BaseFragment<SearchListBinding, AmountViewModel>(R.layout.mjf) {
    private val firstAdapterLazy = lazy { SummaryItemAdapter() }
    private val firstAdapter: SummaryItemAdapter by firstAdapterLazy

    private val secondAdapterLazy = lazy { GridItemAdapter() }
    private val secondAdapter: GridItemAdapter by secondAdapterLazy

    override fun createViewModel(): AmountViewModel {
        // Scoped to the activity, so allItems and the search results live on after this fragment's
        // view is destroyed.
        return ViewModelProvider(requireActivity()).get(AmountViewModel::class.java)
    }

    override fun initView() {
        // Creates the cache on first use so the non-null assertion on the next line has an
        // instance.
        ThreadCache.sInstance = ThreadCache.sInstance ?: ThreadCache()
        // The safe cast turns a missing or non-Int entry into null, so eatType falls back to -1.
        val type = ThreadCache.sInstance!!.takeAndRemove(NativeStringDecoder.decode(byteArrayOf(), 191)) as? Int
        viewModel.eatType = type ?: -1
        // The view model can outlive this fragment, so items from an earlier load are dropped
        // before the new load adds its own.
        viewModel.allItems.clear()
        viewModel.viewModelScope.launch(Dispatchers.Default) { ChargeListLoader(viewModel).load() }

        binding.headerBinding.run {
            icon.setOnThrottledClick { requireActivity().finish() }
            labelText.text = AppContextHolder.application.resources.getString(R.string.ufi)
        }

        binding.itemList.run {
            this.layoutManager = LinearLayoutManager(this@HotAddFragment.context)
            this.adapter = firstAdapter
        }

        binding.resultList.run {
            this.layoutManager = LinearLayoutManager(this@HotAddFragment.context)
            this.adapter = secondAdapter
            // A zero change duration stops the default cross-fade when grid items are updated in
            // place.
            this.itemAnimator?.changeDuration = 0L
        }
    }

    override fun initData() {
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // On null or empty text the result container is hidden and searchResults keeps its
                // last value.
                val isNotEmpty = s != null && s.isNotEmpty()
                binding.container.visibility = if (isNotEmpty) View.VISIBLE else View.GONE
                if (isNotEmpty) {
                    // Case-insensitive match of the typed text against item names
                    val pattern = Pattern.compile(Pattern.quote(s.toString()), Pattern.CASE_INSENSITIVE)
                    val matches = ArrayList<FoodItem>()
                    for (item in viewModel.allItems) {
                        // find() matches anywhere in the name, and quote() makes regex symbols
                        // literal. Typing "ap" keeps "Grape", and typing "(" cannot throw.
                        if (pattern.matcher(item.foodName).find()) {
                            matches.add(item)
                        }
                    }
                    viewModel.searchResults.value = matches
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        firstAdapter.setOnItemClickListener(HotAddItemClickListener(this))
        // The grid adapter passes the tapped item here, and it opens the same amount dialog as the
        // summary list.
        secondAdapter.onItemClickEvent = object : Function1<FoodItem, Unit> {
            override fun invoke(p1: FoodItem) {
                onItemClicked(p1)
            }
        }
    }

    fun onItemClicked(item: FoodItem) {
        val dialog = AmountDialog(item)
        // The dialog is attached to the child fragment manager, so it is tied to this fragment
        // rather than the activity.
        dialog.showForResult(childFragmentManager, decodeText(byteArrayOf(), 131))
    }

    override fun onViewReady() {
        // A null or empty list shows emptyText and hides itemList without clearing the adapter's
        // old rows.
        viewModel.searchResults.observe(viewLifecycleOwner, { items ->
            val hasResults = items != null && items.isNotEmpty()
            binding.itemList.visibility = if (hasResults) View.VISIBLE else View.GONE
            binding.emptyText.visibility = if (hasResults) View.GONE else View.VISIBLE
            if (items != null && hasResults) {
                firstAdapter.setList(items)
            }
        })

        viewModel.groupsLiveData.observe(viewLifecycleOwner, { items ->
            secondAdapter.setList(items)
        })
    }

    override fun isLightStatusBar() = true

    companion object {
        const val ZERO = 0

        init {
            NativeStringDecoder.decode(byteArrayOf(), 44)
        }
    }
}
