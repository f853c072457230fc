/*
 * Backs a list of tool shortcuts. On creation it loads the items from the repository in a
 * coroutine, sets each item's page index, and publishes the list through LiveData. A click sends
 * an analytics event keyed by a label for the item's code, then dispatches that code to a page
 * opener, a status check that logs its result, or a torch toggle. Toggling an item flips its
 * selected flag, redraws its row, and saves the whole published list back to the repository in a
 * coroutine.
 */
package app.charge.feature.home.tools.shortcut.list

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.ad2.ItemRegistry
import app.charge.options.LabelLookup
import app.charge.options.model.ChargeItem
import app.charge.options.model.ChargeItemList
import app.charge.ui.base.BaseStateViewModel
import app.charge.ui.binding.RouteNavigator
import app.device.CoroutineLauncher
import app.device.Logger2
import app.dialog2.CancelDialogHelper
import app.settings.repository.ItemRepository
import app.sync.StoreFactory
import app.torch.TorchController
import analytics.events.AnalyticsEvents
import app.util.crypto.text.codec.decodeText
import com.x.q.NativeStringDecoder

/**
 * refresh is used only by the initial load in init and is not kept as a property.
 */
class ToolListViewModel(val manager: ItemRepository, refresh: Boolean = false) : BaseStateViewModel() {

    /**
     * Holds null until the init coroutine finishes, so saves attempted before then are skipped.
     */
    val state: MutableLiveData<ChargeItemList> = MutableLiveData<ChargeItemList>()

    init {
        CoroutineLauncher.launch(this) {
            val result = loadItems(refresh)
            state.value = result
        }
    }

    private suspend fun loadItems(refresh: Boolean): ChargeItemList {
        val items = manager.loadAll(refresh)
        // Mutates the loaded items in place, so each page index is already set before the list is
        // wrapped and published.
        items.forEach { it.pageIndex = manager.mapIndex(it.code) }
        return ChargeItemList(items)
    }

    /**
     * Only the item's code is used; the analytics event is sent before the action runs, so it is
     * recorded even if the handler throws.
     */
    fun onItemClicked(ctx: Context, navigator: ChargeItem) {
        val action = navigator.code
        val id = LabelLookup.INSTANCE.getLabel(action)
        AnalyticsEvents.sendEventValue24(id)
        handleAction(ctx, action)
    }

    /**
     * The item is mutated in place and its row is redrawn at the given position, so position must
     * be the item's current adapter position.
     */
    fun onItemToggled(adapter: RecyclerView.Adapter<*>, position: Int, item: ChargeItem) {
        item.lastClickTime = System.currentTimeMillis()
        if (!item.selected) {
            item.selected = true
            adapter.notifyItemChanged(position)
        } else {
            item.selected = false
            adapter.notifyItemChanged(position)
        }
        // Saves the items held in state, not the argument, so the toggle is persisted only if the
        // item is the same object held in that list.
        CoroutineLauncher.launch(this) {
            val items = state.value?.items ?: return@launch
            manager.saveAll(items)
        }
    }

    // Dispatches an action code to its handler; unknown codes fall back to the cancel dialog.
    fun handleAction(ctx: Context, action: Int) {
        when (action) {
            101 -> openShareSheet(ctx)
            102 -> openPrimaryPage(ctx)
            104 -> openTertiaryPage(ctx)
            105 -> openSenaryPage(ctx)
            107 -> openSeptenaryPage(ctx)
            108 -> openSecondaryPage(ctx)
            // Only codes 111, 211 and 511 catch exceptions: they print the trace and show the
            // cancel dialog, while failures in the other handlers propagate to the caller.
            111 -> {
                try { reportStatusA(ctx) } catch (e: Exception) { e.printStackTrace(); CancelDialogHelper.show(ctx) }
            }
            211 -> {
                try { reportStatusE(ctx) } catch (e: Exception) { e.printStackTrace(); CancelDialogHelper.show(ctx) }
            }
            311 -> reportStatusC(ctx)
            411 -> reportStatusF(ctx)
            511 -> {
                // Reads the current torch state from TorchController, so the same code 511
                // switches the torch on when it is off and off when it is on.
                if (!TorchController.torchOn) {
                    try { TorchController.turnOn() } catch (e: Exception) { e.printStackTrace(); CancelDialogHelper.show(ctx) }
                } else {
                    try { TorchController.turnOff() } catch (e: Exception) { e.printStackTrace(); CancelDialogHelper.show(ctx) }
                }
            }
            611 -> reportStatusG(ctx)
            711 -> reportStatusD(ctx)
            811 -> reportStatusB(ctx)
            else -> CancelDialogHelper.show(ctx)
        }
    }

    /**
     * Each opener passes a fixed page number to the settings helper; for example, action 102
     * reaches this method and opens page 30.
     */
    private fun openPrimaryPage(ctx: Context) = ItemRegistry.SettingsHelperInstance.getHelper().openPage(ctx, 30)
    private fun openSecondaryPage(ctx: Context) = ItemRegistry.SettingsHelperInstance.getHelper().openPage(ctx, 38)
    private fun openTertiaryPage(ctx: Context) = ItemRegistry.SettingsHelperInstance.getHelper().openPage(ctx, 34)
    private fun openQuaternaryPage(ctx: Context) = ItemRegistry.SettingsHelperInstance.getHelper().openPage(ctx, 35)
    private fun openQuinaryPage(ctx: Context) = ItemRegistry.SettingsHelperInstance.getHelper().openPage(ctx, 31)
    private fun openSenaryPage(ctx: Context) = ItemRegistry.SettingsHelperInstance.getHelper().openPage(ctx, 36)
    private fun openSeptenaryPage(ctx: Context) = ItemRegistry.SettingsHelperInstance.getHelper().openPage(ctx, 37)

    /**
     * Routes through RouteNavigator with a decoded destination instead of using the settings
     * helper.
     */
    private fun openShareSheet(ctx: Context) = RouteNavigator.navigateSimple(ctx, NativeStringDecoder.decodeString(byteArrayOf(), 132))

    private fun reportStatusA(ctx: Context) {
        // Each report creates a fresh store, queries one device condition, and logs a warning
        // whose message ends with the boolean result.
        val store = StoreFactory.instance.createStore()
        val check = store.canShowBanner(ctx)
        Logger2.logWarning(NativeStringDecoder.decodeString(byteArrayOf(), 212), "${decodeText(byteArrayOf(), 91)}$check")
    }

    private fun reportStatusB(ctx: Context) {
        val store = StoreFactory.instance.createStore()
        val check = store.isOnline(ctx)
        Logger2.logWarning(NativeStringDecoder.decodeString(byteArrayOf(), 61), "${NativeStringDecoder.decodeString(byteArrayOf(), 126)}$check")
    }

    private fun reportStatusC(ctx: Context) {
        val store = StoreFactory.instance.createStore()
        val check = store.isLocked(ctx)
        Logger2.logWarning(decodeText(byteArrayOf(), 252), "${decodeText(byteArrayOf(), 35)}$check")
    }

    private fun reportStatusD(ctx: Context) {
        val store = StoreFactory.instance.createStore()
        val check = store.isCharging(ctx)
        Logger2.logWarning(decodeText(byteArrayOf(), 76), "${decodeText(byteArrayOf(), 61)}$check")
    }

    private fun reportStatusE(ctx: Context) {
        val store = StoreFactory.instance.createStore()
        val check = store.isPowerSaving(ctx)
        Logger2.logWarning(NativeStringDecoder.decodeString(byteArrayOf(), 214), "${decodeText(byteArrayOf(), 29)}$check")
    }

    private fun reportStatusF(ctx: Context) {
        val store = StoreFactory.instance.createStore()
        val check = store.isScreenOn(ctx)
        Logger2.logWarning(NativeStringDecoder.decodeString(byteArrayOf(), 242), "${NativeStringDecoder.decodeString(byteArrayOf(), 53)}$check")
    }

    private fun reportStatusG(ctx: Context) {
        val store = StoreFactory.instance.createStore()
        val check = store.isAvailable(ctx)
        Logger2.logWarning(decodeText(byteArrayOf(), 44), "${decodeText(byteArrayOf(), 103)}$check")
    }

    companion object {
        /**
         * Exposes TAG as a static field, so Java callers can read it without going through the
         * companion.
         */
        @JvmField
        val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 123)
    }
}
