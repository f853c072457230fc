/*
 * Builds a list screen of ad slots. initView registers ten providers in the shared ItemRegistry,
 * registers the fragment as host and then reads the registry back to fill the adapter with four
 * sections. It may also open the entry keyed 0 at once when SettingsStore is enabled. onViewReady
 * then observes the registry's selectedIndex and redraws the whole list on each change.
 */
package app.ads.reward.ui

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.slot.BackupAdProvider
import app.ads.slot.ChargePromoProvider
import app.ads.slot.ChargeTimerPage
import app.ads.slot.DelayedAdProvider
import app.ads.slot.DelayedAdSlot
import app.ads.slot.DelayedPopupProvider
import app.ads.slot.DialogConfigProvider
import app.ads.slot.PopupProvider
import app.ads.slot.PromoBannerProvider
import app.ads.slot.PromoDialogProvider
import app.charge.adapter.AdapterRegistry
import app.tab.model.LifecycleKey
import app.tab.model.TabDataBundle
import app.tab.model.TabDataGroup
import app.tab.model.TabDataList
import app.tracking.events.EventTracker
import app.ui.cache.IntegerCallback
import app.ui.cache.ItemRegistry
import app.ui.cache.ToggleObserverA
import app.ui.databinding2.ListItemBindingBase
import app.ui.sort.setup.ConfigHolder
import com.didi.drouter.annotation.Router
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import ad.lifecycle.SettingsStore
import app.util.crypto.decodeText
import app.common.base.context.Logger2

@Router(path = "/other/battery/home")
class BatteryHomeFragment : BaseBindingFragment<ListItemBindingBase, ConfigHolder>(R.layout.gg3) {

    /**
     * One adapter instance serves both initView and the selectedIndex callback, so both work on
     * the same list.
     */
    val adapter by lazy { AdapterRegistry() }

    override fun createViewModel(): ConfigHolder {
        return ViewModelProvider(this)[ConfigHolder::class.java]
    }

    override fun initView() {
        EventTracker.trackDebug(
            NativeStringDecoder.decode(byteArrayOf(), 82),
            mapOf(NativeStringDecoder.decode(byteArrayOf(), 6) to NativeStringDecoder.decode(byteArrayOf(), 153))
        )

        // Registration has to come before itemsByType is read below, or the slices would see fewer
        // items.
        ItemRegistry.run {
            register(PromoDialogProvider())
            register(DialogConfigProvider())
            register(PopupProvider())
            register(DelayedPopupProvider())
            register(DelayedAdProvider())
            register(ChargePromoProvider())
            register(BackupAdProvider())
            register(PromoBannerProvider())
            register(DelayedAdSlot())
            register(ChargeTimerPage())
        }

        // 将 Fragment 自身作为 HostContract 注册
        registerCallback(this)

        // The slices below need at least ten entries, because subList throws
        // IndexOutOfBoundsException past the end. Item order follows the map's value order. With
        // ten items, the group gets indices 0 to 2, the list gets 0 to 5, overlapping the group,
        // and the bundle gets 6 to 9.
        val items = ItemRegistry.itemsByType.values.toList()

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // subList returns views backed by items, not copies. The LifecycleKey row carries this
        // fragment's lifecycle into the adapter.
        adapter.setList(
            arrayListOf(
                TabDataGroup(items.subList(0, 3)),
                LifecycleKey("", lifecycle),
                TabDataList(items.subList(0, 6)),
                TabDataBundle(items.subList(6, 10)),
            )
        )

        val recyclerContext = binding.recyclerView.context
        // 开关开启时，立即打开 key 为 0 的条目
        if (SettingsStore.isEnabled()) {
            EventTracker.trackDebug(
                NativeStringDecoder.decode(byteArrayOf(), 221),
                mapOf(
                    NativeStringDecoder.decode(byteArrayOf(), 190) to NativeStringDecoder.decode(byteArrayOf(), 45),
                    decodeText(byteArrayOf(), 31) to NativeStringDecoder.decode(byteArrayOf(), 58),
                )
            )
            // Key 0 is a map key, not a list position. If nothing is registered under it, the safe
            // call skips the open.
            ItemRegistry.itemsByType[0]?.openAdScreen(recyclerContext, 0)
        }
    }

    override fun onViewReady() {
        val callback: (Int) -> Unit = { index ->
            adapter.notifyDataSetChanged()
            Logger2.logError(NativeStringDecoder.decode(byteArrayOf(), 171) + index)
        }
        // Tied to this fragment as lifecycle owner. Each emitted index forces a full
        // notifyDataSetChanged and logs that index.
        ItemRegistry.selectedIndex.observe(this, ToggleObserverA(IntegerCallback(callback)))
    }

    companion object {
        const val START = 0
    }
}
