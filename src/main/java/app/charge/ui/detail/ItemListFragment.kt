/*
 * Lists Ranking items in a RecyclerView, using the activity-scoped AnimationViewModel. initView
 * keeps the items only when the view model state is a ChargeCardPage. initData then builds an
 * ItemAdapter whose Ranking rows go to an expanded LevelAdapter and gives it a sorted copy of
 * whatever initView stored.
 */
package app.charge.ui.detail

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.actions.ChargeCardPage
import app.animation.viewmodel.AnimationViewModel
import app.animation.viewmodel.AnimationViewModelFactory
import app.cache.model.Ranking
import app.charge.databinding.RecyclerLayoutBinding
import app.charge.ui.base.BindingFragment
import app.charge.ui.host.ItemAdapter
import app.ui.adapter4.LevelAdapter
import com.huandg.charge.R

/**
 * 展示 Ranking 列表的 Fragment
 *
 * 从页面状态中读取条目，排序后交给列表显示
 */
class ItemListFragment : BindingFragment<RecyclerLayoutBinding, AnimationViewModel>() {

    /**
     * Stays null unless initView sees a ChargeCardPage; while it is null, initData assigns no
     * items.
     */
    private var items: List<Ranking>? = null

    override fun createViewModel(): AnimationViewModel {
        return ViewModelProvider(
            requireActivity(),
            AnimationViewModelFactory()
        )[AnimationViewModel::class.java]
    }

    override fun initView() {

        val viewState = viewModel.requireState()
        if (viewState is ChargeCardPage) {
            items = viewState.items
        }
    }

    override fun initData() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The delegate is read just below, so the adapter is built right away.
        val adapter by lazy {
            val itemAdapter = LevelAdapter().apply {
                this.expanded = true
            }
            ItemAdapter().apply {
                this.register(Ranking::class, itemAdapter)
            }
        }
        binding.recyclerView.adapter = adapter

        // A null or empty list leaves adapter.items unset. Otherwise a mutable copy is sorted in
        // Ranking's natural order, so the state's own list keeps its order.
        items?.takeIf { it.isNotEmpty() }?.let { data ->
            adapter.items = data.toMutableList().apply {
                sort()
            }
        }
        adapter.notifyDataSetChanged()
    }

    override fun observeViewModel() {}


    override fun getLayoutId(): Int {
        return R.layout.c5x
    }
}
