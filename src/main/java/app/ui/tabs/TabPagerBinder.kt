package app.ui.tabs

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/**
 * Keeps a [TabLayout] in step with a [ViewPager2]: one tab a page, made by [BinderConfig];
 * selecting a tab turns the page and turning the page selects the tab.
 */
class TabPagerBinder(
    val tabLayout: TabLayout,
    val viewPager: ViewPager2,
    private val autoRefresh: Boolean,
    private val smoothScroll: Boolean,
    private val config: BinderConfig
) {
    var adapter: RecyclerView.Adapter<*>? = null
    var attached = false
    var pageChangeCallback: PageChangeCallback? = null
    var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    var adapterObserver: RecyclerView.AdapterDataObserver? = null

    fun rebuildTabs() {
        tabLayout.removeAllTabs()
        val count = adapter?.itemCount ?: 0
        for (position in 0 until count) {
            val tab = tabLayout.newTab()
            config.onConfigureTab(tab, position)
            tabLayout.addTab(tab, false)
        }
        if (count > 0) {
            val current = minOf(viewPager.currentItem, tabLayout.tabCount - 1)
            if (current != tabLayout.selectedTabPosition) {
                tabLayout.selectTab(tabLayout.getTabAt(current))
            }
        }
    }

    /** Fills in the tab made for a page. */
    interface BinderConfig {
        fun onConfigureTab(tab: TabLayout.Tab, position: Int) {}
    }

    class PageChangeCallback(private val tabLayout: TabLayout) : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            tabLayout.setScrollPosition(position, positionOffset, false, true)
        }

        override fun onPageSelected(position: Int) {
            if (position != tabLayout.selectedTabPosition && position < tabLayout.tabCount) {
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }
        }
    }

    class TabSelectedListener(
        private val viewPager: ViewPager2,
        private val smoothScroll: Boolean
    ) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            viewPager.setCurrentItem(tab.position, smoothScroll)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    inner class AdapterObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = refresh()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = refresh()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = refresh()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = refresh()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = refresh()

        private fun refresh() {
            if (autoRefresh) rebuildTabs()
        }
    }
}
