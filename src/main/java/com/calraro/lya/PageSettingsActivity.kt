/*
 * Shows recycled items split across two tabs and lets the user export or act on the items of the
 * current tab. The selection manager's LiveData fills allItems, and refreshTabVisibility splits it
 * into pinnedItems and otherItems by hasPrimaryMimePrefix, then greys out both buttons when the
 * current tab's list is empty. A page change writes pageTitle, which runs the same refresh and
 * decides which list getSelectedItems returns. Export runs two queued suspend steps in order: it
 * submits one action per item on IO, then hides the loading view on the main thread and opens the
 * action dialog. The other button opens a dialog that removes items only when its delete callback
 * fires.
 */
package com.calraro.lya

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.databinding10.ItemPickerFragment as ItemTabFragment
import app.charge.feature.databinding.EventHandler
import app.charge.ui2.ChargeTipDialog as ChargeActionDialog
import app.event.LoadingEvent as ProgressEvent
import app.di.provider.ServiceProvider2
import app.di.provider.EventReporter
import app.recyclebin.model.RecycledItem
import app.actions.scheduler.TaskScheduler
import app.actions.dispatch.SourceActionFactory
import app.charge.recyclebin.selection.SelectionManager as StoreStateGroup
import app.feature.items.viewmodel.ItemListViewModel
import app.charge.ui.base.BaseVmActivity
import app.res.about.StatusBarHelper
import app.coroutine.queue.SerialTaskQueue
import app.util.crypto.text.codec.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import app.eventbus.EventBus as AdContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PageSettingsActivity : BaseVmActivity<EventHandler, ItemListViewModel>() {

    /**
     * Delegates.observable calls refreshTabVisibility on every assignment, even one that repeats
     * the current value. The initial value is set without calling it.
     */
    var pageTitle: String by Delegates.observable(decodeText(byteArrayOf(), 78)) { _, _, _ ->
        refreshTabVisibility()
    }
    /**
     * Holds the latest emission from the selection manager, replaced in full on each update.
     */
    private val allItems = mutableListOf<RecycledItem>()
    /**
     * pinnedItems and otherItems are rebuilt from allItems by refreshTabVisibility.
     * getSelectedItems hands out these lists themselves rather than copies.
     */
    private val pinnedItems = mutableListOf<RecycledItem>()
    private val otherItems = mutableListOf<RecycledItem>()

    override fun createViewModel(): ItemListViewModel {
        val dao = ServiceProvider2.instance.createGalleryDao()
        val factory = ItemListViewModel.ViewModelFactory(dao)
        // ViewModelProvider keeps one instance per activity across configuration changes, so the
        // factory and DAO are only used when no instance exists yet.
        return ViewModelProvider(this, factory).get(ItemListViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.f9z

    override fun onPrepare2(bundle: Bundle?) {}

    override fun initData() {
        setupToolbar()
        StatusBarHelper.instance.setTransparentBars(window)
        // setupTabs must run before observeItems so the page listener that writes pageTitle is in
        // place when item updates arrive.
        setupTabs()
        bindClickListeners()
        observeItems()
    }

    private fun setupToolbar() {
        val toolbar = binding.appBar.toolbar
        toolbar.setTitle(getString(R.string.d0l))
        toolbar.setNavigationOnClickListener { finish() }
    }

    private fun setupTabs() {
        val fragments = mutableListOf<ItemTabFragment>()
        val titles = mutableListOf<String>()

        titles.add(getString(R.string.rtf))
        fragments.add(ItemTabFragment.newInstance(NativeStringDecoder.decodeString(byteArrayOf(), 30)))
        titles.add(getString(R.string.cbr))
        fragments.add(ItemTabFragment.newInstance(decodeText(byteArrayOf(), 49)))

        for (title in titles) {
            val tab = binding.tabLayout.newTab()
            tab.setText(title)
            // The second argument selects a tab only while the strip is empty, so only the first
            // tab starts selected.
            binding.tabLayout.addTab(tab, binding.tabLayout.tabCount == 0)
        }

        // The fragments are built in advance and getItem returns the stored instance. With this
        // behavior flag only the visible page reaches the resumed state.
        binding.viewPager.setAdapter(object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = fragments[position]
            override fun getPageTitle(position: Int): CharSequence = titles[position]
            override fun getCount(): Int = fragments.size
        })

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // ViewPager does not call this for the first page at startup, so pageTitle keeps its
            // initial value until the user changes page.
            override fun onPageSelected(position: Int) {
                pageTitle = if (position == 0) NativeStringDecoder.decodeString(byteArrayOf(), 131) else NativeStringDecoder.decodeString(byteArrayOf(), 141)
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })

        // setupWithViewPager rebuilds the tab strip from the adapter's getPageTitle, so the titles
        // list feeds both the tabs and the adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun bindClickListeners() {
        binding.exportButton.setOnClickListener {
            val selections = getSelectedItems()
            showLoading(getString(R.string.ls9))
            // The loading view cannot be dismissed by the user, so it stays up until the second
            // queued step hides it.
            setLoadingCancelable(false)
            val queue = SerialTaskQueue.create()
            val scope = lifecycleScope
            // Each task suspends until the job it launches resumes it.
            queue.enqueue(object : SerialTaskQueue.SuspendCallable() {
                // The step suspends until the launched job calls resume, which makes the queue
                // wait for all submissions before it runs the next step.
                override suspend fun runSuspend(): Boolean = suspendCoroutine { continuation ->
                    val callback = SerialTaskQueue.OnceContinuation(continuation)
                    EventReporter.reportEventFive()
                    lifecycleScope.launch(Dispatchers.IO) {
                        // One action is built and submitted for each selected item. An empty
                        // selection submits nothing and goes straight on to resume.
                        for (item in selections) TaskScheduler.getInstance().submit(SourceActionFactory(item).createAction())
                        callback.resume(true)
                    }
                }
            })
            queue.enqueue(object : SerialTaskQueue.SuspendCallable() {
                override suspend fun runSuspend(): Boolean = suspendCoroutine { continuation ->
                    val callback = SerialTaskQueue.OnceContinuation(continuation)
                    // The second step switches to Main because it touches views and the fragment
                    // manager.
                    lifecycleScope.launch(Dispatchers.Main) {
                        dismissLoading()
                        showActionSheet(selections)
                        callback.resume(true)
                    }
                }
            })
            // drain runs in lifecycleScope, so the queue is cancelled if the activity is
            // destroyed.
            scope.launch { queue.drain() }
        }

        binding.actionButton.setOnClickListener {
            val selected = getSelectedItems()
            EventReporter.reportEventSix()
            showSecondaryDialog(selected)
        }
    }

    private fun observeItems() {
        // Passing the activity as owner means updates are delivered only while it is at least
        // started.
        StoreStateGroup.getInstance().getItems().observe(this) { items ->
            allItems.clear()
            allItems.addAll(items)
            refreshTabVisibility()
        }
    }

    /**
     * Example: three items, one with hasPrimaryMimePrefix, give one pinned and two other. If
     * pageTitle equals the first compared constant, the buttons stay enabled because pinnedItems
     * is not empty.
     */
    private fun refreshTabVisibility() {
        if (allItems.isEmpty()) {
            setButtonsEnabled(false)
            return
        }
        pinnedItems.clear()
        otherItems.clear()
        for (item in allItems) {
            if (item.hasPrimaryMimePrefix) pinnedItems.add(item) else otherItems.add(item)
        }
        if (pageTitle == decodeText(byteArrayOf(), 192) && pinnedItems.isEmpty()) {
            setButtonsEnabled(false)
        } else if (pageTitle == decodeText(byteArrayOf(), 207) && otherItems.isEmpty()) {
            setButtonsEnabled(false)
        } else {
            setButtonsEnabled(true)
        }
    }

    /**
     * Disabling uses clickable and 50% alpha instead of setEnabled.
     */
    private fun setButtonsEnabled(enabled: Boolean) {
        if (enabled) {
            binding.exportButton.setClickable(true)
            binding.actionButton.setClickable(true)
            binding.exportButton.setAlpha(1.0f)
            binding.actionButton.setAlpha(1.0f)
        } else {
            binding.exportButton.setClickable(false)
            binding.actionButton.setClickable(false)
            binding.exportButton.setAlpha(0.5f)
            binding.actionButton.setAlpha(0.5f)
        }
    }

    private fun getSelectedItems(): MutableList<RecycledItem> {
        // Any pageTitle other than this constant selects otherItems.
        return if (pageTitle == NativeStringDecoder.decodeString(byteArrayOf(), 167)) pinnedItems else otherItems
    }

    private fun showActionSheet(items: List<RecycledItem>) {
        // The copy keeps the dialog's data intact when refreshTabVisibility later clears the
        // partition lists.
        val list = mutableListOf<RecycledItem>()
        list.addAll(items)
        val dialog = ChargeActionDialog.newInstance()
        dialog.setData(list, decodeText(byteArrayOf(), 86))
        dialog.show(supportFragmentManager, decodeText(byteArrayOf(), 220))
        // The items are removed as soon as the dialog is shown, without waiting for user input.
        StoreStateGroup.getInstance().removeItems(items, true)
        AdContext.getInstance().post(ProgressEvent(true))
    }

    private fun showSecondaryDialog(items: List<RecycledItem>) {
        val list = mutableListOf<RecycledItem>()
        list.addAll(items)
        val dialog = ChargeActionDialog.newInstance()
        dialog.setData(list, NativeStringDecoder.decodeString(byteArrayOf(), 105))
        dialog.setListener(object : ChargeActionDialog.ActionListener {
            override fun delete() {
                // Removal waits for the dialog's delete callback and uses the copied list.
                StoreStateGroup.getInstance().removeItems(list, true)
                AdContext.getInstance().post(ProgressEvent(true))
            }
            override fun onConfirm() {}
        })
        dialog.show(supportFragmentManager, NativeStringDecoder.decodeString(byteArrayOf(), 188))
    }

    override fun clearViewCache() {}

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and releases the shared selection manager this screen
        // observed.
        StoreStateGroup.getInstance().release()
    }
}
