/*
 * Shows a list of recycled items as swipeable pages, starting at the item the activity was
 * launched with, and offers save, delete and close actions for the page on screen. onPrepare2
 * reads the starting item and a lookup key from the intent. setupViews then builds the pager,
 * wires the buttons and observes the view model's list for that key. Each emission replaces the
 * shared items list, moves the pager to the starting item and refreshes the counter and size text.
 * currentPosition is set by page changes and by applyItems, and it picks the item that the save
 * and delete buttons and the dialog act on.
 */
package com.telledor.pager

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.actions.dispatch.SourceActionFactory
import app.actions.scheduler.TaskScheduler
import app.di.provider.tracking.AnalyticsTracker
import app.cache.StorageUtils
import app.charge.ui.base.BaseVmActivity
import app.charge.ui.host.ItemAdapter
import app.charge.ui.row.ImageAdapter
import app.charge.ui2.ChargeTipDialog
import app.charge.ui2.VideoFragment
import app.charge.recyclebin.selection.SelectionManager
import app.databinding10.ChargeViewBindings.RecycledPagerBinding
import app.di.provider.ServiceProvider2
import app.event.LoadingEvent
import app.feature.items.viewmodel.ItemListViewModel
import app.recyclebin.model.RecycledItem
import app.res.about.StatusBarHelper
import app.util.crypto.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import app.eventbus.EventBus as EventHub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ItemPagerActivity : BaseVmActivity<RecycledPagerBinding, ItemListViewModel>() {
    private val adapter: ItemAdapter = ItemAdapter()
    var items: MutableList<RecycledItem> = mutableListOf<RecycledItem>()
    var recycledItem: RecycledItem? = null
    var currentPosition: Int = 0
    /**
     * Must be set in onPrepare2 before observeItems runs; a missing bundle or string still sets
     * it, because toString() on null gives the text "null".
     */
    private lateinit var itemKey: String
    
    override fun getLayoutId() = R.layout.dpp
    
    /**
     * ViewModelProvider returns the existing instance for this activity if there is one, so the
     * factory and its gallery DAO are only used on first creation.
     */
    override fun createViewModel(): ItemListViewModel = ViewModelProvider(
        this, ItemListViewModel.ViewModelFactory(ServiceProvider2.instance.createGalleryDao())
    ).get(ItemListViewModel::class.java)

    override fun onPrepare2(extras: Bundle?) {
        AnalyticsTracker.trackEventTwelve()
        // Stays null if the bundle is absent; applyItems then finds no match and leaves the pager
        // where it is.
        recycledItem = intent.getBundleExtra(NativeStringDecoder.decodeString(byteArrayOf(), 202))?.getParcelable(decodeText(byteArrayOf(), 55))
        itemKey = intent.getBundleExtra(NativeStringDecoder.decodeString(byteArrayOf(), 179))?.getString(decodeText(byteArrayOf(), 135)).toString()
    }

    override fun setupViews() {
        StatusBarHelper.instance.setTransparentBars(window)
        setupPager()
        bindClicks()
        observeItems()
    }

    private fun bindClicks() {
        binding.saveButton.setOnClickListener(onSaveClicked(this));
        binding.deleteButton.setOnClickListener(onDeleteClicked(this));
        binding.closeButton.setOnClickListener(onCloseClicked(this));
    }

    private fun setupPager() {
        val imageAdapter = ImageAdapter()
        // Tapping a page opens the item's original file in a viewer
        imageAdapter.setItemClickListener { itemView, position, imageItem ->
            VideoFragment.create(items[position].originalPath!!).show(
                supportFragmentManager, decodeText(byteArrayOf(), 11)
            )
        }
        adapter.register(RecycledItem::class.java, imageAdapter)
        // Keeps up to five pages on each side of the current one built.
        binding.pager.setOffscreenPageLimit(5)
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Must be set before loadPageInfo, which reads currentPosition to pick the counter
                // and size values.
                currentPosition = position
                loadPageInfo()
            }
        })
        binding.pager.adapter = adapter
    }

    private fun observeItems() {
        // Runs applyItems on every emission while this activity's lifecycle is active.
        viewModel.selectItems(itemKey).observe(this) { items: List<RecycledItem> ->
            applyItems(this, items)
        }
    }

    companion object {
        @JvmField
        val TEXT_A = decodeText(byteArrayOf(), 242);
        @JvmField
        val TEXT_B = decodeText(byteArrayOf(), 71);
        @JvmField
        val TEXT_C = NativeStringDecoder.decodeString(byteArrayOf(), 49);
        private fun applyItems(activity: ItemPagerActivity, items: List<RecycledItem>) {
            // finish() does not return early, so the remaining steps still run on the empty list;
            // the loop then finds nothing and loadPageInfo is not called.
            if (items.isEmpty()) {
                activity.finish()
            }
            activity.items.clear()
            activity.items.addAll(items)
            // The adapter gets the same list instance, so later clears and adds on items are seen
            // by the pager.
            activity.adapter.items = activity.items
            // Jump to the item the activity was opened with
            for ((index, value) in activity.items.withIndex()) {
                // Compared with RecycledItem's equals; the first match wins, and with no match
                // currentPosition keeps its old value.
                if (activity.recycledItem == value) {
                    activity.currentPosition = index
                    activity.binding.pager.setCurrentItem(
                        activity.currentPosition, false
                    )
                    activity.loadPageInfo()
                    break
                }
            }
            activity.adapter.notifyDataSetChanged()
        }

        private fun onDeleteClicked(activity: ItemPagerActivity): (View) -> Unit {
            return { view ->
                activity.openActionDialog(decodeText(byteArrayOf(), 44), {
                    // Read when the user confirms in the dialog, so it uses the page showing at
                    // that moment.
                    val item = activity.items[activity.currentPosition]
                    SelectionManager.getInstance().removeItems(listOf(item), true)
                }, {});
            }
        }

        private fun onCloseClicked(activity: ItemPagerActivity): (View) -> Unit {
            return { view ->
                activity.finish()
            }
        }

        private fun onSaveClicked(activity: ItemPagerActivity): (View) -> Unit {
            return { view ->
                GlobalScope.launch {
                    TaskScheduler.instance().schedule(
                        SourceActionFactory(activity.items[activity.currentPosition])
                    )
                    // Switches back to the main thread before touching items, the event bus and
                    // the dialog.
                    withContext(Dispatchers.Main) {
                        val item = activity.items[activity.currentPosition]
                        SelectionManager.getInstance().removeItems(listOf(item), true);
                        EventHub.getInstance().post(LoadingEvent(true))
                        activity.openActionDialog(
                            NativeStringDecoder.decodeString(byteArrayOf(), 17),
                            {},
                            {})
                    }
                }
            }
        }
    }

    private fun loadPageInfo() {
        GlobalScope.launch(Dispatchers.Main) {
            // Guards the items[currentPosition] lookups below when the list is empty.
            if (items.isEmpty()) {
                return@launch
            }
            // Shows a 1-based position, e.g. index 2 of five items gives "3/5".
            binding.pageCounter.setText("${currentPosition + 1}/${items.size}")
            // A null size skips the update, so infoText keeps the previous page's text.
            items[currentPosition].size?.toLong()?.let { sizeValue ->
                val formattedSize = StorageUtils.formatSizeShort(sizeValue)
                val formattedUnit = StorageUtils.sizeUnit(sizeValue)
                binding.infoText.setText(formattedSize + formattedUnit)
            }
        }
    }

    /**
     * The dialog gets a one-item list with the current item; its delete callback runs deleteAction
     * and onConfirm runs confirmAction, and the save button passes empty lambdas for both.
     */
    private fun openActionDialog(key: String, deleteAction: () -> Unit, confirmAction: () -> Unit) {
        val selectedItems = mutableListOf<RecycledItem>()
        selectedItems.add(items[currentPosition])
        val dialog = ChargeTipDialog.newInstance()
        dialog.setData(selectedItems, key)
        dialog.setListener(object : ChargeTipDialog.ActionListener {
            override fun delete() {
                deleteAction()
            }

            override fun onConfirm() {
                confirmAction()
            }
        })
        dialog.show(supportFragmentManager, NativeStringDecoder.decodeString(byteArrayOf(), 102));
    }

    override fun clearViewCache() {
        
    }
}
