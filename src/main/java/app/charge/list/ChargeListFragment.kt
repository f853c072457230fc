/*
 * Shows a two-column grid of ChargeItem entries taken from a shared view model, and keeps the
 * torch off around the screen's lifecycle. initData turns the torch off and sets up the toolbar
 * and grid. observeViewModel then subscribes to the view model's state, and each emission is
 * copied into a new list and given to a lazily built adapter. Item taps go back to the view model
 * along with the context, adapter and position. onStop and onDestroyView turn the torch off again
 * and redraw the list.
 */
package app.charge.list

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.cache.db.PrefsStore
import app.charge.databinding.ChargeBinding2
import app.charge.binder.ChargeRecordBinder
import app.charge.options.model.ChargeItem
import app.charge.options.model.ChargeItemList
import app.charge.ui.base.BindingFragment
import app.charge.ui.host.ItemAdapter
import app.charge.ui.listener.BaseRecyclerAdapter
import app.logging.LogHelper
import app.torch.TorchController
import app.util.crypto.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

class ChargeListFragment : BindingFragment<ChargeBinding2, SettingsItemViewModel>() {

    /**
     * Built on first use. The click listener passes the adapter and position so the view model can
     * update the tapped row itself.
     */
    private val adapter by lazy {
        val adapter = ItemAdapter()
        val binder = ChargeRecordBinder()
        binder.setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<ChargeItem> {
            override fun onItemClick(view: View, position: Int, item: ChargeItem) {
                viewModel.onItemClicked(requireContext(), item)
                viewModel.onItemToggled(adapter, position, item)
            }
        })
        adapter.register(ChargeItem::class.java, binder)
        adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.tu
    }

    override fun createViewModel(): SettingsItemViewModel {
        val viewModelFactory = ChargeViewModelFactory()
        // Scoped to the activity, so every fragment of that activity gets the same instance, and
        // it outlives this fragment's view.
        return ViewModelProvider(requireActivity(), viewModelFactory)[SettingsItemViewModel::class.java]
    }

    override fun clearViewCache() {}

    override fun observeViewModel() {
        super.observeViewModel()
        LogHelper.instance.logWarn(
            decodeText(byteArrayOf(), 111),
            decodeText(byteArrayOf(), 223) + this
        )
        // Tied to the view lifecycle, so the observer is removed in onDestroyView and never
        // touches a destroyed binding.
        viewModel.state.observe(viewLifecycleOwner) { items ->
            onItemsChanged(items)
        }
    }

    override fun initData() {
        PrefsStore.putBoolean(decodeText(byteArrayOf(), 229), false)
        LogHelper.instance.logWarn(
            NativeStringDecoder.decode(byteArrayOf(), 245),
            NativeStringDecoder.decode(byteArrayOf(), 85) + this
        )
        // The camera manager must be set up before the torch state is written.
        TorchController.initCameraManager()
        TorchController.setTorchOn(false)
        val toolbar = binding.appBar.toolbar
        toolbar.setTitle(getString(R.string.il9))
        toolbar.setNavigationOnClickListener { onNavigationClick() }
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
    }

    private fun onNavigationClick() {
        activity?.onBackPressed()
    }

    override fun onStop() {
        super.onStop()
        // Rows are redrawn after the torch goes off, so each one rebinds from the current item
        // state.
        TorchController.turnOff()
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        TorchController.turnOff()
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initView() {
        LogHelper.instance.logWarn(
            NativeStringDecoder.decode(byteArrayOf(), 20),
            decodeText(byteArrayOf(), 101) + this
        )
    }

    private fun onItemsChanged(items: ChargeItemList) {
        bindItems(items)
    }

    private fun bindItems(itemList: ChargeItemList) {
        // Attached only on the first emission, so later updates reuse the same adapter.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        val list = ArrayList<ChargeItem>()
        // A null item list leaves the copy empty, which clears the grid.
        itemList.getItems()?.let { list.addAll(it) }
        adapter.items = list
        adapter.notifyDataSetChanged()
    }

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decode(byteArrayOf(), 250)
    }
}
