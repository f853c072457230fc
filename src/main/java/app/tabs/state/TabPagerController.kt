/*
 * Builds the tab strip and ViewPager2 pages for a host view and ties their lifetime to the host's
 * lifecycle. Construction registers the controller as a lifecycle observer and with the TabStrip
 * service. populateTabs fills the adapter from the host's list or, when that list is empty, from
 * remote tab config in TabState, creating each page fragment through a ServiceRegistry route. It
 * then detaches any previous TabPagerBinder, attaches a new one that links the TabLayout and the
 * pager, and adds its own selection listener. onCreate lets the service switch pages by group id,
 * and onDestroy clears the service's tabs.
 */
package app.tabs.state

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import app.router.ServiceRegistry
import app.core.tabs.TabController
import app.core.tabs.TabFactory
import app.core.tabs.TabStrip
import app.core.tabs.TabTag
import app.cleanup.AppContextHolder
import app.ui.pager.adapter.PageFragmentAdapter
import app.tabs.view.TabView
import app.binding.spacing.FragmentTab
import app.home.binding.track.RefUpdater
import app.home.binding.track.TrackUtils
import app.util.route.lookup.ServiceLookup
import app.util.text.codec.decoder.TextDecoder
import app.ui.tabs.TabPagerBinder
import com.google.android.material.tabs.TabLayout
import com.strings.cipher.StringDecryptor
import kotlin.jvm.internal.Ref

class TabPagerController(  val host: TabView) : DefaultLifecycleObserver, TabTag{

     private val providersLazy = lazy { ServiceRegistry.loader(TabFactory::class.java).providers() }

    /**
     * Resolved once, on first access, from a lookup request. The cast is nullable, so every use of
     * service below goes through a safe call and does nothing when no TabStrip is found.
     */
    private val serviceLazy = lazy {
        val request = ServiceLookup.build(byteArrayOf(), 242, "", TabStrip::class.java)
        val group = ""
        if (group.isNotEmpty()) {
            request.meta.group = group
        }
        request.navigation() as TabStrip?
    }
    val service: TabStrip? get() = serviceLazy.value

    /**
     * Read once at construction, so the host must already have its views when this controller is
     * built.
     */
    val viewPager: ViewPager2 = host.getViewPager()

    private var tabMediator: TabPagerBinder? = null

    val tabLayout: TabLayout = host.getTabLayout()
    /**
     * Built on first access with the host's fragment manager and lifecycle, which is usually in
     * populateTabs or a listener.
     */
    private val adapterLazy = lazy { PageFragmentAdapter(host.getTabFragmentManager(), host.getLifecycle2()) }
    val adapter: PageFragmentAdapter get() = adapterLazy.value

    /**
     * Both handlers index adapter.items by tab position, so tab order must match adapter order.
     */
    private val tabSelectionListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab == null) return
            val tabData = adapter.items[tab.position]
            val type = tabData.groupId
            // Tabs whose custom view is not a TabController are ignored after the lookup.
            val controller = tab.customView as? TabController ?: return
            controller.updateTab(type,tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            if (tab == null) return

        }
        override fun onTabReselected(tab: TabLayout.Tab?) {
            if (tab == null) return
            val tabData = adapter.items[tab.position]
            val type = tabData.groupId
            // On reselect, the TabRegistry entry with the same type as the page's groupId is
            // handed to the service before the view is resized.
            TabRegistry.tabDataList.firstOrNull { it.type == type }?.let { service?.addListener(it) }
            val controller = tab.customView as? TabController ?: return
            controller.setSize(tabData.groupId,tab.position)
        }
    }

    init {
        // If the host lifecycle is already created, addObserver replays onCreate right away, which
        // resolves service and adapter here.
        host.getLifecycle2().addObserver(this)
        service?.addTab(this)
    }

    override fun populateTabs() {
        viewPager.adapter = adapter
        var tabItems = host.getTabDataList()
        // The fallback path runs only when the host supplies no tabs, and it builds them from
        // TabState.currentTab.
        if (tabItems.isEmpty()) {
            val manager = TabState.INSTANCE
            val result = mutableListOf<FragmentTab>()
            val data = TabState.currentTab
            if (data == null) {
                TrackUtils.trackEvent(manager, StringDecryptor.decrypt(byteArrayOf(), 101))
            } else {
                val remoteTabs = data.items.orEmpty()
                if (remoteTabs.isEmpty()) {
                    TrackUtils.trackEvent(manager, TextDecoder.decode(byteArrayOf(), 218))
                } else {
                    for (tab in remoteTabs) {
                        // Since && binds tighter than ||, attribute 1 is skipped when the manager
                        // is ready and attribute 2 when it is not. Other values are never skipped.
                        if (tab.attribute == 1 && manager.isReady() || tab.attribute == 2 && manager.isReady().not()) {
                            // skip this tab
                            TrackUtils.trackDebug(manager, StringDecryptor.decrypt(byteArrayOf(), 3) + tab.type)
                            continue
                        }
                        // Types with no TabRegistry entry are dropped. The shared registry item
                        // gets its position overwritten with the attribute.
                        val item = TabRegistry.tabDataById.get(tab.type)
                        if (item != null) {
                            item.position = tab.attribute
                            result.add(item)
                        }
                    }
                }

            }
            val loaded = mutableListOf<FragmentTab>()
            // A tab is kept only if its route yields a fragment. A throw or an empty ref logs the
            // problem and skips that tab.
            for (currentTab in result) {
                val app = AppContextHolder.getApplication()
                val serviceType = currentTab.tag
                val fragment: Fragment? = try {
                    // the route callback stores the created fragment in the ref
                    val ref = Ref.ObjectRef<Any?>()
                    ServiceRegistry.build(serviceType).start(app, RefUpdater(ref))
                    // The ref is read right after start returns, so only a fragment stored before
                    // then is used.
                    ref.element as Fragment?
                } catch (ex: Exception) {
                    TrackUtils.trackEvent(app, TextDecoder.decode(byteArrayOf(), 179) + ex.message)
                    null
                }
                if (fragment == null) continue
                currentTab.fragment = fragment
                loaded.add(currentTab)
                TrackUtils.trackDebug(manager, TextDecoder.decode(byteArrayOf(), 186) + currentTab)
            }
            // The loaded list is stored in TabState and also becomes this call's tab list.
            TabState.tabs = loaded
            tabItems = loaded
        }
        adapter.arguments = host.provideBundle()
        val pageAdapter = adapter
        // Items are replaced wholesale, and notifyDataSetChanged rebuilds every page.
        pageAdapter.items.clear()
        pageAdapter.items.addAll(tabItems)
        pageAdapter.notifyDataSetChanged()
        // detach the previous binder, if any
        val previousMediator = tabMediator
        // Unhooking the old binder stops its listeners, callbacks and observer from driving the
        // pager alongside the new one.
        if (previousMediator != null) {
            val previousAdapter = previousMediator.adapter
            if (previousAdapter != null) {
                previousAdapter.unregisterAdapterDataObserver(previousMediator.adapterObserver)
                previousMediator.adapterObserver = null
            }
            previousMediator.tabLayout.removeOnTabSelectedListener(previousMediator.tabSelectedListener)
            previousMediator.viewPager.unregisterOnPageChangeCallback(previousMediator.pageChangeCallback)
            previousMediator.tabSelectedListener = null
            previousMediator.pageChangeCallback = null
            previousMediator.adapter = null
            previousMediator.attached = false
        }
        val boundViewPager = viewPager
        val mediator = TabPagerBinder(
            tabLayout,
            boundViewPager,
            true,
            true,
            TabPresenter(this)
        )
        tabMediator = mediator
        // attach the new binder
        if (mediator.attached) {
            throw IllegalStateException("TabLayoutMediator is already attached")
        }
        // This is the adapter assigned at the top of populateTabs, so the null check passes after
        // that assignment.
        val pagerAdapter = boundViewPager.adapter
        mediator.adapter = pagerAdapter
        if (pagerAdapter == null) {
            throw IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter")
        }
        // The wiring runs in a fixed order: page callback, then tab listener, then adapter
        // observer. Only after that does rebuildTabs create tabs and the scroll position sync to
        // the current page.
        mediator.attached = true
        val pageChangeCallback = TabPagerBinder.PageChangeCallback(mediator.tabLayout)
        mediator.pageChangeCallback = pageChangeCallback
        mediator.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        val tabSelectedListener = TabPagerBinder.TabSelectedListener(mediator.viewPager, true)
        mediator.tabSelectedListener = tabSelectedListener
        mediator.tabLayout.addOnTabSelectedListener(tabSelectedListener)
        val adapterObserver = mediator.AdapterObserver()
        mediator.adapterObserver = adapterObserver
        pagerAdapter.registerAdapterDataObserver(adapterObserver)
        mediator.rebuildTabs()
        mediator.tabLayout.setScrollPosition(mediator.viewPager.currentItem, 0.0f, true, true)
        // This is added after rebuildTabs, so it reacts to tabs that already carry their custom
        // views.
        tabLayout.addOnTabSelectedListener(tabSelectionListener)
        host.refresh()
        // Only enabled TabController views are refreshed, after host.refresh.
        for (index in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(index)
            (tab?.customView as? TabController)?.let { view ->
                if (view.isTabEnabled()) {
                    view.refresh()
                }
            }
        }
    }
    override fun onCreate(owner: LifecycleOwner){
        super.onCreate(owner)
        // If the service emits a group id whose page sits at index 2, the pager scrolls there. An
        // id with no page gives -1 and is ignored.
        service?.observeCount(owner) { tabId ->
            val index = adapter.items.indexOfFirst { it.groupId == tabId }
            if (index != -1)  viewPager.setCurrentItem(index, true)
        }
    }

    override fun onStart(owner: LifecycleOwner){
        super.onStart(owner)
    }
    override fun onResume(owner: LifecycleOwner){
        super.onResume(owner)

    }
    override fun onPause(owner: LifecycleOwner){
        super.onPause(owner)
    }
    override fun onStop(owner: LifecycleOwner){
        super.onStop(owner)
    }
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // This pairs with addTab in init and releases the service's hold on this controller when
        // the host is destroyed.
        service?.clearTabs()
    }

}
