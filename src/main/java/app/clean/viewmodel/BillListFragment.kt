/*
 * Shows grouped items for cleaning and lets the user pick and clean them. initView reads a list
 * from ObjectStore.CleanStore and hands it to CleanViewModel.loadGroups. The view model then
 * publishes items and totalSize, which observeViewModel routes to the list adapter and the action
 * button text. Row clicks go back to the view model as toggles, and the action button asks it to
 * clean the selection.
 */
package app.clean.viewmodel

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.cache.StorageUtils
import app.cache.model.CachedPage
import app.cache.model.Playlist
import app.charge.databinding.ChargeListBinding
import app.charge.ui.base.BindingFragment
import app.charge.ui.binding.ClickUtils
import app.charge.ui.host.ItemAdapter
import app.charge.ui.listener.BaseRecyclerAdapter
import app.coroutine.queue.ObjectStore
import app.download.model.ItemDetails
import app.ui.adapter4.ChargeRecordAdapter
import app.ui.adapter4.ChargeTypeAdapter
import app.util.crypto.decodeText
import com.huandg.charge.R

class BillListFragment : BindingFragment<ChargeListBinding, CleanViewModel>() {

    override fun getLayoutId() = R.layout.mkv

    override fun createViewModel() = ViewModelProvider(
        this,
        CleanViewModelFactory()
    )[CleanViewModel::class.java]

    /**
     * Playlist rows are drawn by ChargeTypeAdapter and CachedPage rows by ChargeRecordAdapter.
     * Being lazy, the adapter is built on first use in update, after viewModel exists.
     */
    private val adapter by lazy {
        ItemAdapter().apply {
            register(Playlist::class.java, ChargeTypeAdapter().apply {
                setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<Playlist> {
                    override fun onItemClick(view: View, position: Int, item: Playlist) {
                        // A click on the view with id wl7 toggles the group's selection, and a
                        // click anywhere else in the row toggles whether it is expanded.
                        if (view.id == R.id.wl7) viewModel.toggleGroupSelection(item) else viewModel.toggleGroupExpanded(item)
                    }
                })
            })
            register(CachedPage::class, ChargeRecordAdapter().apply {
                setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<CachedPage> {
                    override fun onItemClick(view: View, position: Int, item: CachedPage) {
                        viewModel.toggleChild(item)
                    }
                })
            })
        }
    }

    override fun initData() {
        binding.dataList.layoutManager = LinearLayoutManager(context)
        ClickUtils.setThrottledClick(binding.actionButton) {
            viewModel.cleanSelected(requireContext())
        }
    }

    override fun initView() {
        activity?.setTitle(getString(R.string.w6r))
        ObjectStore.CleanStore.store()
        // The as? cast gives null when the stored value is absent or not a MutableList, and
        // loadGroups then receives that null.
        val groups: MutableList<ItemDetails>? = ObjectStore.CleanStore.store()
            .get(decodeText(byteArrayOf(), 62)) as? MutableList<ItemDetails>
        viewModel.loadGroups(groups)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.items.observe(viewLifecycleOwner) { update(it) }
        viewModel.totalSize.observe(viewLifecycleOwner) { showTotal(it) }
    }

    override fun clearViewCache() {}

    private fun update(items: List<Any>) {
        // The adapter is attached on the first emission only. Each later emission swaps its items
        // and redraws every row.
        if (binding.dataList.adapter == null) binding.dataList.adapter = adapter
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    private fun showTotal(total: Long) {
        // The byte total is formatted by StorageUtils.formatSize and put into the t9b string
        // template.
        binding.actionButton.text = String.format(
            getString(R.string.t9b),
            StorageUtils.formatSize(total)
        )
    }

    companion object {
        @JvmField
        val keyName = decodeText(byteArrayOf(), 64)
    }
}
