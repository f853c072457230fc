/*
 * Shows the loaded RecycledItem entries for one category in a three-column grid and lets the user
 * open an item or toggle its selection. The ItemListViewModel is shared across the activity, and
 * selection goes through the SelectionManager singleton. initView reads the category argument and
 * then starts observing, and initData wires the adapter and the select-all button. category has to
 * be set before observeData runs, because both the item query and the selection count use it. Each
 * selection update recounts the selected items and keeps the select-all button in step with
 * allSelected.
 */
package app.databinding10

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import app.charge.ui.listener.BaseRecyclerAdapter
import app.charge.ui.base.BindingFragment
import app.device.DisplayUtils
import app.device.ResourceHelper
import app.charge.ui.row.ChargeAdapter
import app.recyclebin.model.RecycledItem
import app.charge.recyclebin.selection.SelectionManager
import app.feature.items.viewmodel.ItemListViewModel
import app.charge.ui.host.ItemAdapter
import app.router.launcher.Router2
import app.ui.drawable.InsetColorDrawable
import app.util.security.text.codec.decodeText
import com.x.q.NativeStringDecoder

class ItemPickerFragment : BindingFragment<ChargeViewBindings.ItemPickerBinding, ItemListViewModel>() {

    private val adapter = ItemAdapter()
    /**
     * Latest list from the view model, replaced on each load; it is both the adapter's data and
     * the set that select-all acts on.
     */
    private val items = arrayListOf<RecycledItem>()
    private lateinit var category: String
    /**
     * Tracks whether the select-all button shows its checked drawable; the button flips it, and
     * onSelectionChanged corrects it when the count reaches or leaves the full list.
     */
    private var allSelected = false
    /**
     * Copy of the most recent list emitted by SelectionManager, refreshed in onSelectionChanged.
     */
    private val selectedItems = ArrayList<RecycledItem>()

    companion object {
        private val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 146)

        // Stores the category in the arguments bundle, where initView reads it back when the
        // fragment is created or recreated.
        fun newInstance(category: String): ItemPickerFragment {
            val itemPickerFragment = ItemPickerFragment()
            val argument = Bundle()
            argument.putString(decodeText(byteArrayOf(), 212), category)
            itemPickerFragment.arguments = argument
            return itemPickerFragment
        }
    }

    override fun getLayoutId(): Int = com.huandg.charge.R.layout.fragment_item_picker

    /**
     * Uses the activity's store and factory, so fragments in the same activity get the same
     * ItemListViewModel instance.
     */
    override fun createViewModel(): ItemListViewModel {
        return createViewModelLazy(viewModelClass = ItemListViewModel::class,
            storeProducer = {
                requireActivity().viewModelStore
            },
            factoryProducer = {
                requireActivity().defaultViewModelProviderFactory
            }).value
    }

    override fun initView() {
        arguments?.let {
            // An empty string is the default when the key is absent.
            category = it.getString(decodeText(byteArrayOf(), 155),"")
            // The title depends on a prefix of the category, and the same text goes to both the
            // title and the header.
            val title = if (category.startsWith(decodeText(byteArrayOf(), 97))) getString(com.huandg.charge.R.string.item_picker_title_prefixed) else getString(
                com.huandg.charge.R.string.item_picker_title)
            binding.titleText.text = title
            binding.headerText.text = title
        }
        // Runs after category is assigned, because observeData queries by it.
        observeData()
    }

    override fun initData() {
        setupAdapter()
        binding.selectAllButton.setOnClickListener(this::onSelectAllClicked)
    }

    override fun clearViewCache() {
        // no-op
    }

    private fun setupAdapter() {
        val viewType = ChargeAdapter()
        // A normal item click opens a route and passes the item plus this fragment's category in a
        // nested bundle.
        viewType.setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<RecycledItem> {
            override fun onItemClick(view: View, position: Int, item: RecycledItem) {
                val bundle = Bundle()
                bundle.putParcelable(decodeText(byteArrayOf(), 24), item)
                val category: String = NativeStringDecoder.decodeString(byteArrayOf(), 62)
                bundle.putString(category, this@ItemPickerFragment.category)
                Router2.getInstance().build(decodeText(byteArrayOf(), 189)).withBundle(decodeText(byteArrayOf(), 48), bundle).navigation()
            }
        })
        // A row click only toggles the item in the shared selection; the selection observer then
        // handles the resulting list.
        viewType.rowClickListener = (object : ChargeAdapter.ItemClickListener<RecycledItem> {
            override fun onItemClick(view: View, position: Int, item: RecycledItem) {
                SelectionManager.getInstance().toggleSelect(item)
            }
        })
        // Maps RecycledItem rows to the ChargeAdapter view type.
        adapter.register(RecycledItem::class, viewType)
        val layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.recyclerView.layoutManager = layoutManager
        addItemDecoration()
        binding.recyclerView.adapter = adapter
    }

    private fun observeData() {
        val viewModel = this.viewModel
        viewModel.selectItems(category).observe(requireActivity(), Observer { items: List<RecycledItem> ->
            onItemsLoaded(
                items
            )
        })
        val selectionManager = SelectionManager.getInstance()
        selectionManager.selectedItems.observe(this,{ selectedItems:List<RecycledItem> ->
            onSelectionChanged(selectedItems) })
    }

    private fun addItemDecoration() {
        val recyclerView = binding.recyclerView
        // Orientation 0 is the horizontal mode, which puts dividers between columns using an 8dp
        // inset drawable.
        var decoration: DividerItemDecoration = DividerItemDecoration(requireActivity(), 0)
        val drawable = InsetColorDrawable(DisplayUtils.dpToPx(8f))
        decoration.setDrawable(drawable)
        recyclerView.addItemDecoration(decoration)
    }

    private fun onItemsLoaded(list: List<RecycledItem>) {
        items.clear()
        items.addAll(list)
        // An empty result hides the title, footer and grid and shows only the empty view.
        if (items.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
            binding.titleText.visibility = View.GONE
            binding.footerView.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.titleText.visibility = View.VISIBLE
            binding.footerView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
        }
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    private fun onSelectAllClicked(view: View) {
        // The flag flips first, then the drawable is picked from the new value.
        allSelected = !allSelected
        if (allSelected) {
            binding.selectAllButton.background = ResourceHelper.getDrawable(com.huandg.charge.R.drawable.bg_select_all_checked)
        } else {
            binding.selectAllButton.background = ResourceHelper.getDrawable(com.huandg.charge.R.drawable.bg_select_all_unchecked)
        }
        val selectionManager = SelectionManager.getInstance()
        selectionManager.setSelectAll(items, !allSelected)
    }

    private fun onSelectionChanged(list: List<RecycledItem>) {
        selectedItems.clear()
        selectedItems.addAll(list)

        // Counts only loaded items that are in the selection and whose mimeType equals category;
        // for example, 3 loaded items all selected and of the matching type give num = 3.
        val num = items.count { item ->
            list.contains(item) && item.mimeType == category
        }
        val selectMsg = getString(com.huandg.charge.R.string.item_picker_selected_count)
        binding.countText.text = String.format(selectMsg, num)
        // With 3 items and num = 3, the button turns checked and the flag becomes true; if one
        // item is then deselected, num = 2 unchecks it. The isEmpty guard stops an empty list (0
        // == 0) from auto-checking.
        if (num == items.size && !allSelected && !items.isEmpty()) {
            binding.selectAllButton.background =
                ResourceHelper.getDrawable(com.huandg.charge.R.drawable.bg_select_all_checked)
            allSelected = true
        } else if (num != items.size && allSelected) {
            binding.selectAllButton.background = ResourceHelper.getDrawable(com.huandg.charge.R.drawable.bg_select_all_unchecked)
            allSelected = false
        }
        // Redraws every row after each selection change.
        adapter.notifyDataSetChanged()
    }
}
