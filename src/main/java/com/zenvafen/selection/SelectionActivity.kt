/*
 * Runs a swipe-card review screen: items from the view model's list LiveData fill a queue of
 * pending cards in a draggable RecyclerView, and the buttons move the front card into a selected
 * list or a skipped list, pushing each move onto an undo stack so the remove button can reverse
 * it. Each selected card is also wrapped into a cart list that a three-column grid shows inside a
 * bottom sheet, whose callback sums the checked durations into the view model. Collecting
 * dispatches the checked items to a task scheduler, and its completion restarts the session: a
 * finish animation plays, then AdManager opens a page whose events lead to the result screen.
 * setupViews must run before any click or callback, because it assigns bottomSheet and wires both
 * adapters.
 */
package com.zenvafen.selection

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.huandg.charge.R
import com.jalrato.ResultPageActivity as ResultActivity
import com.x.q.NativeStringDecoder
import app.util.text.codec.core.StringDecoder
import app.net.logging.facade.LogFacade
import app.cache.StorageUtils as TextFormatter
import app.charge.ui.host.ItemAdapter
import app.charge.ui.binding.ClickUtils
import app.res.about.StatusBarHelper
import com.zenvafen.selection.HolderFactory
import app.charge.ui.base.BaseVmActivity
import app.device.DisplayUtils
import app.charge.ui.model.ItemSelection
import app.charge.ui.model.MediaItem
import app.charge.ui.model.ActionEvent as TaskResult
import app.ui.chargeviewmodel.ChargeViewModel
import charge.ui.dialog.ConfirmDialog
import app.charge.ui.page.dialog.NoticeDialog
import app.ui.chargeadapter.ChargeItemAdapter.ChargeItemViewHolder as CardHolder
import app.charge.ui.page.touch.DragCallback
import app.charge.ui.page.touch.DragLayoutManager
import app.charge.ui.page.touch.TouchHelperCallback
import app.charge.ui.binding.SelectionBinding
import app.di.provider.tracking.AnalyticsTracker
import app.actions.scheduler.TaskScheduler
import app.actions.dispatch.ActionLauncher
import app.feature.items.viewmodel.ChargeRepository
import app.ad.PageRouter as AdManager
import app.host.ViewGroupHost as AdContainer
import app.report.TileHolder as AdEvent
import app.ads.model.list.TaskState
import app.download.model.ResultCallback as AdCallback
import app.permission.rx.PermissionRequester
import java.io.Serializable
import java.util.LinkedList

class SelectionActivity : BaseVmActivity<SelectionBinding, ChargeViewModel>() {
    /**
     * Set only in reportSelection to the number of collected items, then sent as an extra to the
     * result screen.
     */
    var itemCount = 0
    /**
     * Assigned in setupViews; any read before that throws, since the property is lateinit.
     */
    internal lateinit var bottomSheet: BottomSheetBehavior<ConstraintLayout>
    /**
     * When true, updateSheetState always expands the sheet, and the sheet and expand handlers
     * treat the deck as finished; it is set when the queue runs empty or a drag ends with
     * selections, and cleared only in restartSession.
     */
    var forceExpand = false
    /**
     * Queue of cards still to review, with the front card being the one shown; the same list
     * object is handed to touchAdapter and listAdapter, so changes here are what they render after
     * a notify.
     */
    private val pendingItems = LinkedList<MediaItem>()
    /**
     * Grows and shrinks in step with cartItems on add and undo, so both lists always hold the same
     * MediaItems in the same order.
     */
    internal val selectedItems = LinkedList<MediaItem>()
    internal val cartItems = LinkedList<ItemSelection>()
    /**
     * Holds skipped cards, newest last, so an undo can put the latest one back.
     */
    internal val removedItems = LinkedList<MediaItem>()
    // 1 marks an added item, 4 a skipped one
    internal val undoStack = LinkedList<Int>()
    private val tag = StringDecoder.decode(byteArrayOf(), 91)
    private var trackingId = ""
    /**
     * Built on first use from the shared pendingItems and listAdapter, which makes swipes act on
     * the same queue the buttons change.
     */
    private val touchAdapter: TouchHelperCallback<MediaItem> by lazy {
        TouchHelperCallback(listAdapter, pendingItems)
    }
    val listAdapter: ItemAdapter by lazy(ConverterRegistryFactory)
    /**
     * Grid adapter for the bottom sheet; it renders only ItemSelection entries, through
     * HolderFactory with layout x24.
     */
    val itemAdapter: ItemAdapter by lazy {
        ItemAdapter().apply {
            register(ItemSelection::class.java, HolderFactory(R.layout.x24, this@SelectionActivity))
        }
    }
    val dragCallback: DragCallback<MediaItem> = object : DragCallback<MediaItem>() {
        // Swipe progress is passed to the card's holder only if it is a CardHolder; withViewHolder
        // ignores any other holder.
        override fun onItemSwiped(holder: RecyclerView.ViewHolder, f: Float, i: Int) =
            withViewHolder(holder, PageTransformAction(f, i))

        override fun onItemDragged(holder: RecyclerView.ViewHolder, item: MediaItem, i: Int) =
            withViewHolder(holder, PageTransitionAction(this@SelectionActivity, i, item))

        // After a drag ends, the UI resets to the finish view if nothing was selected; otherwise
        // the deck counts as finished and the sheet is forced open.
        override fun onDragFinished() {
            trackingId = NativeStringDecoder.decodeString(byteArrayOf(), 133)
            AnalyticsTracker.trackCode(trackingId)
            viewModel.isConnected()
            if (selectedItems.size == 0) {
                resetUi()
            } else {
                forceExpand = true
                updateSheetState()
            }
        }
    }
    val sheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(view: View, i: Int) {
            when (i) {
                BottomSheetBehavior.STATE_DRAGGING -> {
                    LogFacade.infoFormatted(NativeStringDecoder.decodeString(byteArrayOf(), 197), StringDecoder.decode(byteArrayOf(), 30))
                }
                BottomSheetBehavior.STATE_SETTLING -> {
                    LogFacade.infoFormatted(StringDecoder.decode(byteArrayOf(), 6), NativeStringDecoder.decodeString(byteArrayOf(), 34))
                }
                // On expand the total is recomputed and the grid is pointed at cartItems; an empty
                // cart sends the sheet straight back to collapsed, which runs the collapsed
                // branch.
                BottomSheetBehavior.STATE_EXPANDED -> {
                    updateTotal()
                    itemAdapter.items = cartItems
                    itemAdapter.notifyDataSetChanged()
                    if (itemAdapter.items.isEmpty()) {
                        bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
                        return
                    }
                    binding.doneButtonView.isClickable = true
                    // With exactly 27 cart entries or a forced expand, the fixed hgc text is
                    // shown; otherwise umg is formatted with the count, so 5 entries gives umg
                    // with 5.
                    if (itemAdapter.items.size == 27 || forceExpand) {
                        binding.countText.text = getString(R.string.hgc)
                    } else {
                        binding.countText.text = Html.fromHtml(getString(R.string.umg, itemAdapter.items.size))
                    }
                    // Hidden while expanded; onSlide fades it back in as the sheet moves down.
                    binding.bottomBarA.alpha = 0.0f
                    // The tracking id depends on whether the selection count is 9, 18, 27 or any
                    // other value; collectChecked later pairs the same id with the number of
                    // collected items.
                    when (selectedItems.size) {
                        9 -> trackingId = NativeStringDecoder.decodeString(byteArrayOf(), 229)
                        18 -> trackingId = NativeStringDecoder.decodeString(byteArrayOf(), 160)
                        27 -> trackingId = NativeStringDecoder.decodeString(byteArrayOf(), 7)
                        else -> trackingId = StringDecoder.decode(byteArrayOf(), 250)
                    }
                    AnalyticsTracker.trackCode(trackingId)
                }
                // Collapsing disables the done button; if the deck is finished, a confirm dialog
                // appears whose primary action opens the next screen instead of just finishing.
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    LogFacade.infoFormatted(NativeStringDecoder.decodeString(byteArrayOf(), 165), StringDecoder.decode(byteArrayOf(), 45))
                    binding.doneButtonView.isClickable = false
                    if (itemAdapter.items.size == 27 || forceExpand) {
                        showBottomSheet(null) {
                            openNextScreen()
                        }
                    }
                    onSheetCollapsed()
                }
                // The sheet is not allowed to stay hidden and is collapsed again at once.
                BottomSheetBehavior.STATE_HIDDEN -> {
                    LogFacade.infoFormatted(StringDecoder.decode(byteArrayOf(), 191), StringDecoder.decode(byteArrayOf(), 2))
                    bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }

        // For offsets from 0 (collapsed) to 1 (expanded), the done button and expand text fade in
        // with f while bottomBarA fades out: at f = 0.25 they sit at 0.25 and 0.75.
        override fun onSlide(view: View, f: Float) {
            binding.doneButtonView.alpha = f
            binding.bottomBarA.alpha = Math.abs(f - 1)
            binding.expandText.alpha = f
        }
    }

    /**
     * The view model is built by its factory around the repository singleton, so its LiveData and
     * totals outlive configuration changes.
     */
    override fun createViewModel() =
        ViewModelProvider(this, ChargeViewModel.ChargeViewModelFactory(ChargeRepository.getInstance()))[ChargeViewModel::class.java]

    override fun getLayoutId() = R.layout.ntd

    override fun setupViews() {
        // The permission request starts first; its result can finish the activity or start
        // charging.
        checkPermissions()
        binding.touchRecycler.setItemAnimator(DefaultItemAnimator())
        touchAdapter.setItemCallbacks(dragCallback)
        // One ItemTouchHelper is passed to DragLayoutManager and then attached to the same
        // RecyclerView, so both use one touch handler.
        val touchHelper = ItemTouchHelper(touchAdapter)
        binding.touchRecycler.layoutManager = DragLayoutManager(binding.touchRecycler, touchHelper)
        binding.touchRecycler.adapter = listAdapter
        touchHelper.attachToRecyclerView(binding.touchRecycler)
        setupButtons()
        // Both casts throw IllegalArgumentException if the sheet view is not a CoordinatorLayout
        // child with a BottomSheetBehavior.
        val layoutParams = (binding.bottomSheetView.layoutParams as? CoordinatorLayout.LayoutParams) ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
        @Suppress("UNCHECKED_CAST")
        val behavior = layoutParams.behavior as? BottomSheetBehavior<ConstraintLayout> ?: throw IllegalArgumentException("The view is not associated with BottomSheetBehavior")
        bottomSheet = behavior
        bottomSheet.setBottomSheetCallback(sheetCallback)
        val sheetParams = binding.bottomSheetView.layoutParams
        // Starts at the same 55dp height that updateSheetHeight uses for an empty selection; the
        // call at the end of setupViews then applies the height for the current count.
        sheetParams.height = DisplayUtils.dpToPx(55f)
        binding.bottomSheetView.layoutParams = sheetParams
        // Three columns, so 3, 6 and 9 selected items fill one, two and three rows, matching the
        // height steps in updateSheetHeight.
        binding.gridRecycler.layoutManager = GridLayoutManager(this, 3)
        binding.gridRecycler.adapter = itemAdapter
        updateSheetHeight()
    }

    override fun initData() {
    }

    fun onSheetCollapsed() {
    }

    private fun setContentVisibility(visibility: Int) {
        binding.loadingLottie.setVisibility(visibility)
        binding.loadingText.setVisibility(visibility)
    }

    /**
     * Opens the page keyed by tag inside rootLayout; every event it reports goes to handleEvent.
     */
    private fun loadContent() {
        AdManager.getInstance().openPage(
            tag,
            AdContainer(binding.rootLayout),
            this,
            onLoaded = AdCallback<AdEvent<TaskState>> { event -> handleEvent(event) }
        )
    }

    private fun setupButtons() {
        val addBtn: Button = binding.addButton
        // Moves the front card into selectedItems, adds its wrapper to cartItems and pushes 1 for
        // undo.
        ClickUtils.setThrottledClick(addBtn) {
            AnalyticsTracker.trackValue(NativeStringDecoder.decodeString(byteArrayOf(), 28))
            val copy = pendingItems.pollFirst()
            selectedItems.addLast(copy)
            cartItems.addLast(wrapItem(copy))
            touchAdapter.setItems(pendingItems)
            undoStack.add(1)
            listAdapter.notifyDataSetChanged()
            // Emptying the queue forces the sheet open, so the user reviews the cart next.
            if (pendingItems.size == 0) {
                forceExpand = true
            }
            updateSheetState()
            // Hands the new front card to the view model, or checks the connection if none is
            // left.
            loadFirstPending()
        }
        val removeBtn: Button = binding.removeButton
        // Reverses the newest move. Example: adding A and then skipping B leaves [1, 4]; the first
        // press returns B from removedItems, the second pops A from both selected lists and puts
        // it back in front.
        ClickUtils.setThrottledClick(removeBtn) {
            AnalyticsTracker.trackValue(StringDecoder.decode(byteArrayOf(), 218))
            if (undoStack.size > 0) {
                val lastAction = undoStack.pollLast()
                if (lastAction != null && lastAction == 1) {
                    val last: MediaItem = selectedItems.pollLast()
                    cartItems.pollLast()
                    updateSheetHeight()
                    pendingItems.addFirst(last)
                } else {
                    val last: MediaItem = removedItems.pollLast()
                    pendingItems.addFirst(last)
                }
                listAdapter.notifyDataSetChanged()
                loadFirstPending()
            }
        }
        val confirmBtn: Button = binding.confirmButton
        // Skips the front card into removedItems and pushes 4 so undo can restore it.
        ClickUtils.setThrottledClick(confirmBtn) {
            AnalyticsTracker.trackValue(StringDecoder.decode(byteArrayOf(), 153))
            val current = pendingItems.pollFirst()
            removedItems.addLast(current)
            touchAdapter.setItems(pendingItems)
            undoStack.add(4)
            listAdapter.notifyDataSetChanged()
            loadFirstPending()
        }
        val finishBtn: Button = binding.collectButton
        ClickUtils.setThrottledClick(finishBtn) {
            collectChecked()
        }
        val expandBtn: TextView = binding.expandText
        // With a finished deck this shows the confirm dialog with default actions; otherwise the
        // sheet just collapses.
        ClickUtils.setThrottledClick(expandBtn) {
            if (itemAdapter.items.size == 27 || forceExpand) {
                showBottomSheet()
            } else {
                bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        val closeBtn: ImageView = binding.closeButton
        // Leaving while cards remain needs confirmation; with an empty queue the activity finishes
        // and the exit is tracked.
        ClickUtils.setThrottledClick(closeBtn) {
            if (pendingItems.size != 0) {
                showBottomSheet()
            } else {
                finish()
                AnalyticsTracker.trackValue(NativeStringDecoder.decodeString(byteArrayOf(), 36))
            }
        }
    }

    /**
     * Reads the front card without removing it; buttons and undo call this after each change so
     * the view model tracks the current card.
     */
    internal fun loadFirstPending() {
        if (pendingItems.size > 0) {
            val pending = pendingItems.first
            viewModel.saveRecord(pending)
        } else {
            viewModel.isConnected()
        }
    }

    private fun setListViewsVisibility(visibility: Int) {
        binding.touchRecycler.setVisibility(visibility)
        binding.addButton.setVisibility(visibility)
        binding.removeButton.setVisibility(visibility)
        binding.confirmButton.setVisibility(visibility)
        binding.sheetHandle.setVisibility(visibility)
    }

    /**
     * Shows a ConfirmDialog, not the bottom sheet; by default the primary action tracks and
     * finishes, and the secondary one does nothing.
     */
    private fun showBottomSheet(
        action1: (() -> Unit)? = null,
        action2: (() -> Unit)? = null
    ) {
        val dialog = ConfirmDialog()
        dialog.secondaryAction = action2 ?: {}
        dialog.primaryAction = action1 ?: {
            AnalyticsTracker.trackValue(NativeStringDecoder.decodeString(byteArrayOf(), 109))
            finish()
        }
        dialog.showDialog(supportFragmentManager, StringDecoder.decode(byteArrayOf(), 126))
    }

    /**
     * Closes the page, hides the sheet and deck views, shows the finish layout and plays its
     * animation; the page is opened again only when that animation ends.
     */
    private fun resetUi() {
        AdManager.getInstance().closePage(tag)
        binding.bottomSheetView.visibility = View.GONE
        setListViewsVisibility(View.GONE)
        setContentVisibility(View.GONE)
        setBottomVisibility(View.VISIBLE)
        binding.addButton.alpha = 0.0f
        binding.removeButton.alpha = 0.0f
        binding.confirmButton.alpha = 0.0f
        binding.finishLayout.isClickable = true
        binding.finishAnimation.setAnimation(R.raw.wqf)
        binding.finishAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                loadContent()
            }
        })
        binding.finishAnimation.playAnimation()
    }

    /**
     * Flips isSelected on every grid entry with the same id and moves the elapsed total by the
     * item's duration: checking a 30-unit item adds 30, unchecking it subtracts 30.
     */
    internal fun toggleItem(selection: ItemSelection) {
        val list = itemAdapter.items.toMutableList()
        @Suppress("UNCHECKED_CAST")
        for (entry in list as List<ItemSelection>) {
            if (entry.item.id == selection.item.id) {
                entry.isSelected = !entry.isSelected
                viewModel.addElapsed(if (entry.isSelected) selection.item.duration else -selection.item.duration)
            }
        }
        itemAdapter.items = list
        itemAdapter.notifyDataSetChanged()
    }

    /**
     * An empty list shows the loading views and hides the deck; a non-empty one refills the queue
     * in place with clear and addAll, so the list shared with both adapters stays the same object.
     */
    private fun onItemsChanged(list: List<MediaItem>) {
        if (list.size == 0) {
            setContentVisibility(View.VISIBLE)
            setListViewsVisibility(View.GONE)
            binding.bottomSheetView.visibility = View.GONE
            AnalyticsTracker.trackKey(null)
        } else if (list.size > 0) {
            setContentVisibility(View.GONE)
            setListViewsVisibility(View.VISIBLE)
            pendingItems.clear()
            pendingItems.addAll(list)
            listAdapter.items = pendingItems
            touchAdapter.setItems(pendingItems)
            listAdapter.notifyDataSetChanged()
        }
    }

    private fun checkPermissions() {
        PermissionRequester(this)
            .request(StringDecoder.decode(byteArrayOf(), 250), NativeStringDecoder.decodeString(byteArrayOf(), 239))
            .subscribe { granted -> onPermissionResult(granted) }
    }

    /**
     * When permission is granted, a notice dialog whose OK button finishes the screen is shown and
     * charging starts; when it is denied, the activity finishes.
     */
    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            val dialog = NoticeDialog()
            dialog.setCloseAction {}
            dialog.setOkAction { finish() }
            dialog.display(supportFragmentManager, NoticeDialog::class.java.name)
            viewModel.startCharging(this)
        } else {
            finish()
        }
    }

    /**
     * Events with ordinals 7 and 8 both open the next screen and all others are ignored, so this
     * depends on the order of TaskState's constants.
     */
    private fun handleEvent(event: AdEvent<TaskState>) {
        when (event.item.ordinal) {
            7 -> {
                LogFacade.infoFormatted(NativeStringDecoder.decodeString(byteArrayOf(), 247), StringDecoder.decode(byteArrayOf(), 135))
                openNextScreen()
            }
            8 -> {
                LogFacade.infoFormatted(NativeStringDecoder.decodeString(byteArrayOf(), 37), StringDecoder.decode(byteArrayOf(), 204))
                openNextScreen()
            }
        }
    }

    private fun setBottomVisibility(visibility: Int) {
        binding.finishLayout.setVisibility(visibility)
        binding.finishAnimation.setVisibility(visibility)
        binding.finishText.setVisibility(visibility)
    }

    /**
     * Clears the forced state, returns to the finish view and extends charging by the current
     * elapsed value; the !! throws if that LiveData has no value yet.
     */
    private fun restartSession() {
        loadFirstPending()
        forceExpand = false
        resetUi()
        val elapsed = viewModel.elapsedLiveData.value
        viewModel.extendCharging(elapsed!!)
    }

    override fun onPrepare2(bundle: Bundle?) {
        observeLiveData()
        // -1 as a colour int is opaque white, which matches the light status bar flag added next.
        StatusBarHelper.setStatusBarColor(window, -1)
        addSystemUiFlags(getWindow(), View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        setFullscreenFlags()
        AnalyticsTracker.trackEventOne()
    }

    /**
     * Back leaves directly only when no cards remain; otherwise it asks for confirmation first.
     */
    override fun onBackPressed() {
        if (pendingItems.size == 0) {
            super.onBackPressed()
        } else {
            showBottomSheet()
        }
    }

    /**
     * The activity finishes before the result screen starts, so back from there does not return
     * here.
     */
    private fun openNextScreen() {
        finish()
        val intent = Intent(this, ResultActivity::class.java)
        intent.putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 45), itemCount)
        intent.putExtra(StringDecoder.decode(byteArrayOf(), 162), viewModel.elapsedLiveData.value as Serializable?)
        startActivity(intent)
    }

    /**
     * Height steps by selected count: 0 gives 55dp with the handle hidden, 1–3 gives 288dp, 4–6
     * gives 392dp and 7 or more gives 496dp; only the first two branches change bottomBarA's
     * visibility.
     */
    private fun updateSheetHeight() {
        val size = selectedItems.size
        val layoutParams = binding.bottomSheetView.layoutParams
        if (size == 0) {
            layoutParams.height = DisplayUtils.dpToPx(55f)
            binding.bottomBarA.visibility = View.GONE
            binding.sheetHandle.visibility = View.GONE
            binding.sheetHandle.alpha = 0.0f
        } else if (size <= 3) {
            layoutParams.height = DisplayUtils.dpToPx(288f)
            binding.bottomBarA.visibility = View.VISIBLE
            binding.sheetHandle.visibility = View.VISIBLE
            binding.sheetHandle.alpha = 1.0f
        } else if (size <= 6) {
            layoutParams.height = DisplayUtils.dpToPx(392f)
            binding.sheetHandle.visibility = View.VISIBLE
            binding.sheetHandle.alpha = 1.0f
        } else if (size > 6) {
            layoutParams.height = DisplayUtils.dpToPx(496f)
            binding.sheetHandle.visibility = View.VISIBLE
            binding.sheetHandle.alpha = 1.0f
        }
        binding.bottomSheetView.layoutParams = layoutParams
    }

    private fun setFullscreenFlags() {
        val windowParams = getWindow().getAttributes()
        // Replaces the window's systemUiVisibility with just these two flags rather than adding to
        // them.
        windowParams.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        getWindow().setAttributes(windowParams)
    }

    fun addSystemUiFlags(window: Window, flag: Int) {
        val decorView = window.decorView
        // ORs the flag into the decor view's current flags, so flags already set are kept.
        decorView.systemUiVisibility = flag or decorView.systemUiVisibility
    }

    /**
     * Rebuilds the total from scratch instead of adjusting it: cart entries of 10 (checked), 20
     * (unchecked) and 5 (checked) set the elapsed value to 15.
     */
    fun updateTotal() {
        var total: Long = 0
        for (item in cartItems) {
            if (item.isSelected) {
                total += item.item.duration
            }
        }
        viewModel.setElapsed(total)
    }

    fun withViewHolder(holder: RecyclerView.ViewHolder?, function: (CardHolder) -> Unit) {
        val cardHolder = holder as? CardHolder
        if (cardHolder != null) {
            function(cardHolder)
        }
    }

    fun wrapItem(item: MediaItem): ItemSelection = ItemSelection(item)

    /**
     * Collects the checked items from the grid; nothing is dispatched or tracked when none are
     * checked.
     */
    private fun collectChecked() {
        val items = mutableListOf<MediaItem>()
        for (item in itemAdapter.items) {
            if (item is ItemSelection && item.isSelected) {
                items.add(item.item)
            }
        }
        if (items.size == 0) return
        reportSelection(items)
        AnalyticsTracker.trackPair(trackingId, items.size.toString())
    }

    private fun reportSelection(items: List<MediaItem>) {
        itemCount = items.size
        // A task event with ordinal 0 restarts the session, ordinal 1 is only logged, and any
        // other is ignored.
        TaskScheduler.getInstance().dispatch(ActionLauncher(items, this) { event: TaskResult ->
            when (event.ordinal) {
                0 -> {
                    LogFacade.infoFormatted(
                        StringDecoder.decode(byteArrayOf(), 46), StringDecoder.decode(byteArrayOf(), 47))
                    restartSession()
                }
                1 -> LogFacade.infoFormatted(
                    NativeStringDecoder.decodeString(byteArrayOf(), 40), NativeStringDecoder.decodeString(byteArrayOf(), 136))
                else -> { }
            }
        })
    }

    /**
     * The collect button label is the sev text followed by the value as a short size and its unit
     * from TextFormatter.
     */
    private fun showPriceTotal(price: Long) {
        binding.collectButton.text =
            "${getString(R.string.sev)} ${TextFormatter
                .formatSizeShort(price)}${TextFormatter
                .sizeUnit(price)}"
    }

    private fun observeLiveData() {
        viewModel.itemsLiveData.observe(this) { onItemsChanged(it) }
        viewModel.elapsedLiveData.observe(this) { showPriceTotal(it) }
    }

    /**
     * Expands when the selected count is a multiple of nine, so at 0, 9, 18 or 27, or whenever
     * forced; at 0 the expanded branch finds the cart empty and collapses again.
     */
    fun updateSheetState() {
        if (selectedItems.size % 9 == 0 || forceExpand) {
            bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
        }
        updateSheetHeight()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 100 is handled here: a RESULT_OK restarts the session, and any other
        // result is only logged.
        if (requestCode == 100) {
            if (resultCode == android.app.Activity.RESULT_OK) {
                LogFacade.logFormatted(NativeStringDecoder.decodeString(byteArrayOf(), 78), NativeStringDecoder.decodeString(byteArrayOf(), 233))
                restartSession()
            } else {
                LogFacade.infoFormatted(NativeStringDecoder.decodeString(byteArrayOf(), 113), NativeStringDecoder.decodeString(byteArrayOf(), 218))
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
