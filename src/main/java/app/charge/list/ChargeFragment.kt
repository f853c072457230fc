/*
 * Shows a two-column grid of charge items taken from a view model shared with the host activity,
 * and keeps a torch switched off around the screen's lifetime. initData prepares the camera
 * manager, forces the torch off, styles the header toolbar and installs the grid layout.
 * observeViewModel subscribes to the view model's state, and each emitted list replaces the
 * adapter's contents. A tap on a cell is passed to the view model twice: once with the context,
 * once with the adapter and position.
 */
package app.charge.list

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.charge.databinding.ChargeBinding2
import app.charge.binder.ChargeRecordBinder
import app.charge.options.model.ChargeItem
import app.charge.options.model.ChargeItemList
import app.charge.ui.listener.BaseRecyclerAdapter
import app.charge.ui.base.BindingFragment
import app.charge.ui.host.ItemAdapter
import app.logging.LogHelper
import app.torch.TorchController
import app.util.crypto.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

class ChargeFragment : BindingFragment<ChargeBinding2, SettingsItemViewModel>() {

    companion object {
        @JvmField
        val logTag: String = NativeStringDecoder.decode(byteArrayOf(), 251)
    }

    /**
     * Created on first access, which may be populateList, onStop or onDestroyView; the binder
     * registered for ChargeItem handles binding and clicks for every cell.
     */
    private val adapter: ItemAdapter by lazy {
        ItemAdapter().apply {
            val binder = ChargeRecordBinder()
            binder.setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<ChargeItem> {
                override fun onItemClick(view: View, position: Int, item: ChargeItem) {
                    viewModel.onItemClicked(requireContext(), item)
                    // this@apply is the ItemAdapter itself, so the view model receives the adapter
                    // and position it needs to update that row.
                    viewModel.onItemToggled(this@apply, position, item)
                }
            })
            register(ChargeItem::class.java, binder)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        LogHelper.logWarn(decodeText(byteArrayOf(), 129), NativeStringDecoder.decode(byteArrayOf(), 86) + this)
        // Using viewLifecycleOwner ends the subscription when the view is destroyed, so
        // handleItems never touches a binding that no longer exists.
        viewModel.state.observe(viewLifecycleOwner, Observer { handleItems(it) })
    }

    override fun getLayoutId(): Int = R.layout.tu

    override fun initData() {
        LogHelper.logWarn(
            NativeStringDecoder.decode(byteArrayOf(), 253),
            NativeStringDecoder.decode(byteArrayOf(), 98) + this
        )
        // The camera manager is initialised before any torch call in this fragment.
        TorchController.initCameraManager()
        TorchController.setTorchOn(false)
        binding.header.titleLayout.setBackgroundColor(Color.parseColor(decodeText(byteArrayOf(), 142)))
        binding.header.toolbar.apply {
            title = NativeStringDecoder.decode(byteArrayOf(), 97)
            setNavigationOnClickListener { onBackClicked(it) }
            navigationIcon = null
        }
        // Span count 2: a list of three items fills two rows, the second holding one cell.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        TorchController.turnOff()
        // After the torch is turned off, every row is rebound so the cells redraw from the current
        // state.
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        TorchController.turnOff()
        adapter.notifyDataSetChanged()
    }

    override fun initView() {
        LogHelper.logWarn(
            NativeStringDecoder.decode(byteArrayOf(), 68),
            NativeStringDecoder.decode(byteArrayOf(), 182) + this
        )
    }

    /**
     * Scoping the provider to the activity means this fragment shares one view model instance with
     * anything else in that activity.
     */
    override fun createViewModel(): SettingsItemViewModel =
        ViewModelProvider(requireActivity(), ChargeViewModelFactory())
            .get(SettingsItemViewModel::class.java)

    override fun clearViewCache() {
    }

    private fun onBackClicked(v: View) {
        activity?.onBackPressed()
    }

    private fun handleItems(itemList: ChargeItemList) {
        populateList(itemList)
    }

    private fun populateList(itemList: ChargeItemList) {
        // The adapter is attached only on the first emission; later lists reuse it.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        val newItems = ArrayList<ChargeItem>()
        // A null item list leaves newItems empty, which clears the grid instead of keeping the old
        // cells.
        itemList.getItems()?.let { newItems.addAll(it) }
        adapter.items = newItems
        adapter.notifyDataSetChanged()
    }
}
