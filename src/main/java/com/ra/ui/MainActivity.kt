/*
 * Hosts a swipeable tab pager. onCreate prepares the window and binding, builds the tabs, then
 * attaches the splash gate, whose callback records a launch. setupTabs resolves a state service,
 * caches tab items in TabRegistry from stored entities minus hidden types, parses a JSON tab
 * config into TabConfigHolder, and has the lazily built controller populate tabs either at once or
 * on each state event. The controller is built with this activity as its TabHost, and the
 * overrides hand it the pager, tab layout, fragment manager and item views. refresh adjusts tab
 * visibility and swiping to the page count.
 */
package com.ra.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.charge.ui.binding.SplashGate
import app.core.net.api.ReminderTracker
import com.google.android.material.tabs.TabLayout
import com.google.gson.GsonBuilder
import com.huandg.charge.R
import com.qq.e.base.IBase
import com.shared.text.StringDecoder
import lib.framework.base.core.data.storage.impl.KeyValueStore
import lib.framework.base.core.page.BundleProvider
import app.router.ServiceRegistry as Tables
import lib.module.common.config.kv.ConfigKeys
import lib.module.common.config.kv.ConfigStore
import lib.module.common.config.service.SettingService
import app.core.home.HomeModule as TabEntity
import lib.module.common.log.Logger
import lib.module.common.service.state.StateEvent
import lib.module.common.service.state.StateService
import app.tabs.state.TabState as TabConfigHolder
import app.tabs.state.TabPagerController as TabController
import app.tabs.state.TabRegistry
import app.tabs.view.TabView as TabHost
import app.tabs.view.TabDataReceiver as TabView
import lib.module.tabs.log.TabLog
import app.binding.spacing.FragmentTab as TabItem
import app.binding.spacing.Spacing as TabStyle
import app.binding.spacing.Response2 as TabsConfig
import lib.module.tabs.util.formatId
import lib.module.tabs.util.logDebug
import app.ui.tab.view.TabItemView as TabItem_View
import lib.support.cipher.core.text.StringCipher
import app.text.builder.TextHelper as InlineHelpers
import lib.ui.databinding.main.MainTabsBinding
import lib.ui.system.window.WindowHelper

class MainActivity : AppCompatActivity(), TabHost, IBase, BundleProvider {
    companion object{
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 139)
    }
    /**
     * Assigned in onCreate before initData; any override reading it earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MainTabsBinding
    private val controllerLazy = lazy {
        TabController(this)
    }
    /**
     * The controller is only created on first access here, which happens in setupTabs after
     * binding has been assigned.
     */
    private val getController: TabController by controllerLazy
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window configuration runs before super.onCreate and before any content view is set.
        WindowHelper.configure(window)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.yo2)
        // Must follow setContentView, because populateTabs can run immediately inside setupTabs
        // and reach the bound pager and tab layout.
        initData()
        SplashGate.getInstance().attachToActivity(this) { ReminderTracker.instance.recordLaunch() }
    }

    override fun onResume() {
        super.onResume()
        // Parses the stored value's text as an integer: "3" leads to applyValue(3), while text
        // such as "abc" skips the whole block.
        KeyValueStore.getInstance().read(StringCipher.decode(byteArrayOf(), 23)).toString().toIntOrNull()?.let {
            val serviceName = ""
            val request = InlineHelpers.buildServiceRequest(byteArrayOf(), 242, serviceName, SettingService::class.java)
            if (serviceName.isNotEmpty()) {
                request.meta.name = serviceName
            }
            (request.resolve() as SettingService?)?.applyValue(it)
        }
    }

    private fun initData(){
        setupTabs()
    }

    private fun setupTabs() {
        val serviceName = ""
        val request = InlineHelpers.buildServiceRequest(byteArrayOf(), 242, serviceName, StateService::class.java)
        if (serviceName.isNotEmpty()) {
            request.meta.name = serviceName
        }
        // A null service also means a null state, so tabs load at once and no observer is
        // registered below.
        val stateService = request.resolve() as StateService?
        val state = stateService?.currentState()
        Logger.log(StringCipher.decode(byteArrayOf(), 189) + state)
        val controller = getController
        val json = StringCipher.decode(byteArrayOf(), 11)
        // Without a current state the tabs are loaded right away
        val needsReload = state == null

        // Load the tab entities once, leaving out the hidden tab types
        val entities: List<TabEntity>
        // The first call fills tabDataById; later calls, such as after the activity is recreated,
        // reuse the cached tabDataList. Example: entity types 1, 2 and 3 with hidden types [2]
        // leave keys 1 and 3 in the map and in the list.
        if (TabRegistry.tabDataById.isEmpty()) {
            entities = Tables.of(TabEntity::class.java).queryAll()
            val hiddenTypes = ConfigStore.get(ConfigKeys.HIDDEN_TAB_TYPES) as List<Any?>? ?: emptyList()
            val iterator = (entities as ArrayList<TabEntity>).iterator()
            while (iterator.hasNext()) {
                val entity = iterator.next()
                val type = entity.type
                val name = entity.name
                val icon = entity.icon
                val selectedIcon = entity.selectedIcon
                val builder = StringBuilder()
                InlineHelpers.appendInt(byteArrayOf(), 231, builder, type)
                InlineHelpers.appendString(byteArrayOf(), 181, builder, name)
                TabRegistry.logDebug(
                    builder.append(StringCipher.decode(byteArrayOf(), 111))
                        .append(formatId(icon))
                        .append(StringCipher.decode(byteArrayOf(), 167))
                        .append(formatId(selectedIcon)).toString()
                )
                // Removing through the iterator edits entities in place, so the list stored in
                // tabDataList also lacks hidden types.
                if (hiddenTypes.contains(type)) {
                    iterator.remove()
                    val removedBuilder = StringBuilder()
                    InlineHelpers.appendIntValue(byteArrayOf(), 243, removedBuilder, type)
                    InlineHelpers.appendString(byteArrayOf(), 16, removedBuilder, name)
                    TabRegistry.logDebug(
                        removedBuilder.append(StringDecoder.decode(byteArrayOf(), 230))
                            .append(formatId(icon))
                            .append(StringCipher.decode(byteArrayOf(), 101))
                            .append(formatId(selectedIcon)).toString()
                    )
                } else {
                    // Keyed by type, so a later entity with a duplicate type overwrites the
                    // earlier item.
                    TabRegistry.tabDataById[entity.type] =
                        TabItem(type, icon, selectedIcon, name, entity.tag, entity.payload)
                }
            }
        } else {
            entities = TabRegistry.tabDataList
        }
        // Runs on both branches; on the cached branch it writes the same list back.
        TabRegistry.tabDataList = entities

        // A parse failure prints the stack trace and leaves the current tab config null instead of
        // aborting setup.
        TabConfigHolder.currentTab = try {
            val gson = GsonBuilder().create()
            gson.fromJson(json, TabsConfig::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // With a state present, the first population waits for the LiveData to emit.
        if (needsReload) {
            controller.populateTabs()
        }
        if (stateService != null) {
            val data: LiveData<StateEvent>? = stateService.stateLiveData()
            // Bound to this activity's lifecycle, so the observer is removed on destroy. Every
            // event repopulates the tabs; status 1 only sets the logged flag.
            data?.observe(this, Observer<StateEvent> { event ->
                val changed = event.status == 1
                val builder = StringBuilder()
                InlineHelpers.appendBoolean(byteArrayOf(), 30, builder, changed)
                Logger.log(
                    builder.append(StringDecoder.decode(byteArrayOf(), 248)).append(event)
                        .append(StringDecoder.decode(byteArrayOf(), 170)).toString()
                )
                getController.populateTabs()
            })
        }
    }
    override fun getViewPager(): ViewPager2 {
        // Each call sets offscreenPageLimit to 5, keeping up to five pages on each side of the
        // current one alive.
        return binding.viewPager.apply { offscreenPageLimit = 5 }
    }

    override fun getTabLayout(): TabLayout {
        return binding.tabLayout
    }

    override fun getLifecycle2(): Lifecycle {
        return lifecycle
    }

    override fun getTabDataList(): List<TabItem> {
        return emptyList()
    }

    /**
     * Each tab gets a fresh item view with the same style, whatever its data or position; the
     * activity, not parent, is used as the context.
     */
    override fun createTabItem(parent: Context, data: TabItem, position: Int): TabView {
        return TabItem_View(this, null).apply {
            setTabConfig(TabStyle(12.0f, 0, R.color.z_c))
        }
    }

    override fun getTabFragmentManager(): FragmentManager {
        return supportFragmentManager
    }

    /**
     * With one page or none, the tab bar is hidden and swiping is disabled. With two or more, the
     * bar shows and swiping follows the config, defaulting to true. Example: 3 items and no config
     * gives VISIBLE with swiping on.
     */
    override fun refresh() {
        with(getController)
        {
            val hasMultiple = adapter.items.size > 1
            tabLayout.visibility = if (hasMultiple) View.VISIBLE else View.GONE
            if (!hasMultiple){
                viewPager.isUserInputEnabled = false
            }else{
                val enable = ConfigStore.get(ConfigKeys.TAB_SWIPE_ENABLED) as Boolean? ?: true
                TabLog.logDebug(StringCipher.decode(byteArrayOf(), 214) + enable)
                viewPager.isUserInputEnabled = enable
            }

            val builder = StringBuilder()
            InlineHelpers.appendBoolean(byteArrayOf(), 192, builder, hasMultiple)
            // Logs the swipe flag as finally set by whichever branch ran.
            logDebug(builder.append(StringDecoder.decode(byteArrayOf(), 112)).append(viewPager.isUserInputEnabled).toString())
        }
    }

    override fun provideBundle(): Bundle? {
        return null
    }
}
