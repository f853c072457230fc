/*
 * Hosts a swipeable row of news channel tabs over a pager of per-channel pages. onCreate loads the
 * channel list from AppSettings for the widget's scene and registers an event listener. initViews
 * then builds the tab items from that list, fills the pager adapter and picks the starting page.
 * currentIndex, kept in step by the page-change listener, is the shared pointer that visibility
 * dispatch, refresh and scroll-to-top use to reach the page holder on screen. The listener renames
 * one tab when a ConfigChangedEvent arrives, and detach unregisters it.
 */
package app.news.item.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.bunews.tab.NewsPagerSlidingTab;
import com.bytedance.sdk.dp.core.bunews.tab.NewsViewPager;
import com.x.q.NativeStringDecoder;
import app.util.crypto.Base64XorKt;
import app.ads.config2.AppSettings;
import app.cache.util.ScreenUtil;
import app.cleanup.LuckViewHolder;
import app.eventbus.EventBus;
import app.eventbus.Subscriber;
import app.eventbus.TimedEvent;
import app.sdk.ads.core.lib.model.ItemConfig;
import ad.cache.AdCache;
import app.ui.fragment.delegate.Attachable;
import app.ui.fragment.delegate.BaseFragment;
import app.ui.fragment.delegate.DelegateBase;
import ui.news.tab.pager.NewsTabItem;
import ui.news.tab.pager.NewsTabPagerAdapter;
import app.sdk.ads.core.lib.action.ConfigChangedEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on onCreate having filled channels before initViews runs, since initViews reads that list
 * to build tabs.
 */
public class NewsTabFragment extends DelegateBase implements UserVisibilityListener {
    public NewsViewPager viewPager;
    public NewsPagerSlidingTab tabStrip;
    public NewsTabPagerAdapter pagerAdapter;
    public List<ItemConfig.Pair2> channels = new ArrayList<>();
    /**
     * Index of the page currently shown, read by dispatchUserVisibleHint, dispatchPrimaryChange,
     * refresh and scrollToTop to find the matching holder.
     */
    public int currentIndex;
    /**
     * Starts at -1, which makes getSelectedCategory return an empty string.
     */
    public int selectedIndex = -1;

    public DPWidgetNewsParams params;

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Skips the write when the pager reports the page already recorded.
            if (currentIndex == position) return;
            currentIndex = position;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_news_frag_tabs;
    }

    @Override
    public Attachable createPresenter() {
        return new NewsDrawFeed();
    }

    @Override
    public void initPresenter() {
        super.initPresenter();

    }

    @Override
    public void initViews(View root) {
        addLuckView(LuckViewHolder.createLuckView(getContext(), DPLuck.SCENE_NEWS_FEED_TABS));

        tabStrip = (NewsPagerSlidingTab) findView(R.id.ttdp_news_tab_channel);
        viewPager = (NewsViewPager) findView(R.id.ttdp_news_vp_content);

        // The adapter must use the child fragment manager of whichever fragment type actually
        // hosts this delegate, support or framework.
        if (useSupportFragments()) {
            FragmentManager fm = supportFragment.getChildFragmentManager();
            pagerAdapter = new NewsTabPagerAdapter(getActivity(), fm, params);
        } else {
            android.app.FragmentManager fm = frameworkFragment.getChildFragmentManager();
            pagerAdapter = new NewsTabPagerAdapter(getActivity(), fm, params);
        }

        List<NewsTabItem> items = new ArrayList<>();
        // With no channels, items becomes null, so the block below is skipped and the adapter
        // keeps no pages.
        if (channels.isEmpty()) {
            items = null;
        } else {
            for (ItemConfig.Pair2 channel : channels) {
                NewsTabItem item = new NewsTabItem(new NewsPagerSlidingTab.oOoOO00o_2(channel.value, channel.extra));
                // the tab title depends on the configured title mode
                if (NativeStringDecoder.decode(new byte[]{}, 227).contentEquals(item.tab.ooOoOooo)
                        && AppSettings.getInstance().store.tabTitleMode == 0) {
                    item.tab.ooOoOooo(NativeStringDecoder.decode(new byte[]{}, 160));
                }
                if (NativeStringDecoder.decode(new byte[]{}, 236).contentEquals(item.tab.ooOoOooo)
                        && AppSettings.getInstance().store.tabTitleMode == 1) {
                    item.tab.ooOoOooo(NativeStringDecoder.decode(new byte[]{}, 175));
                }
                items.add(item);
            }
        }

        viewPager.setAdapter(pagerAdapter);
        if (items != null && !items.isEmpty()) {
            int count = items.size();
            // 设置缓存tab数量
            int limit;
            // Pages kept alive off screen: the configured limit when positive, else every tab,
            // clamped to 1..count. With 5 tabs, a limit of 3 gives 3, no params gives 5, and a
            // limit of 10 gives 5.
            if (params != null && params.mOffscreenPageLimit > 0) {
                limit = params.mOffscreenPageLimit;
            } else {
                limit = count;
            }
            if (limit < 1) {
                limit = 1;
            }
            if (limit > count) {
                limit = count;
            }
            viewPager.setOffscreenPageLimit(limit);
            // Replaces the adapter's list wholesale rather than appending, so tabs are never
            // duplicated.
            pagerAdapter.items.clear();
            pagerAdapter.items.addAll(items);
            pagerAdapter.notifyDataSetChanged();
            pagerAdapter.notifyDataSetChanged();
            int index = 0;
            // getSelectedCategory returns an empty string rather than null, so this branch always
            // runs; with an empty category the search is skipped and index falls back from -1 to
            // 0.
            if (getSelectedCategory() != null && pagerAdapter != null) {
                String category = getSelectedCategory();
                List<NewsTabItem> tabItems = pagerAdapter.items;
                index = -1;
                if (tabItems != null && !TextUtils.isEmpty(category)) {
                    for (int i = 0; i < tabItems.size(); i++) {
                        NewsTabItem tabItem = tabItems.get(i);
                        if (tabItem != null) {
                            NewsPagerSlidingTab.oOoOO00o_2 tab = tabItem.tab;
                            // Matches the category against each tab's oO00oOo0 field and takes the
                            // first hit.
                            if (tab != null && category.equals(tab.oO00oOo0)) {
                                index = i;
                                break;
                            }
                        }
                    }
                }
                if (index < 0) {
                    index = 0;
                }
            }
            this.currentIndex = index;
            // When the arguments carry a particular key, the page stored under another key is
            // opened without animation; otherwise the page found above is selected.
            boolean searchFlag = getArguments() != null
                    && getArguments().containsKey(Base64XorKt.decode(new byte[]{}, 125));
            if (searchFlag) {
                viewPager.setCurrentItem(getArguments().getInt(NativeStringDecoder.decode(new byte[]{}, 98)), false);
            } else {
                viewPager.setCurrentItem(currentIndex);
            }
        }

        // 设置指示器
        tabStrip.setViewPager(viewPager);
        // The tab strip forwards page changes to pageChangeListener, which is how currentIndex
        // follows user swipes.
        tabStrip.setOnPageChangeListener(pageChangeListener);
        tabStrip.setRoundCornor(true);
        tabStrip.setEnableIndicatorAnim(true);
        String indicatorColor = AppSettings.getInstance().store.indicatorColor;
        String defaultColor = Base64XorKt.decode(new byte[]{}, 254);
        float density = ScreenUtil.density;
        // fall back to the default color when the configured one can't be parsed
        try {
            // Color.parseColor throws on a null or malformed string, so this trial parse decides
            // whether to use the fallback color.
            Color.parseColor(indicatorColor);
        } catch (Throwable e) {
            indicatorColor = defaultColor;
        }
        tabStrip.setIndicatorColor(Color.parseColor(indicatorColor));
        // The indicator is 20 dp wide, converted to pixels for the current screen.
        tabStrip.setIndicatorWidth(ScreenUtil.dpToPx(20.0F));
    }

    @Override
    public void onDataLoaded(boolean isLoading, List items) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // An empty scene is passed when no params are set.
        String scene = "";
        if (params != null) {
            scene = params.mScene;
        }
        channels.clear();
        List<ItemConfig.Pair2> newsChannels = new ArrayList<>();
        List<ItemConfig.Pair2> allChannels = AppSettings.getInstance().loadItems(scene);
        if (allChannels != null && !allChannels.isEmpty()) {
            for (ItemConfig.Pair2 channel : allChannels) {
                // Keeps only the entries whose key equals one fixed value, ignoring case; null
                // entries are skipped.
                if (channel != null && NativeStringDecoder.decode(new byte[]{}, 181).equalsIgnoreCase(channel.key)) {
                    newsChannels.add(channel);
                }
            }
        }
        channels.addAll(newsChannels);

        // Registered here and removed in detach, so the listener lives between those two calls.
        EventBus.getInstance().register(newsEventListener);
    }

    @Override
    public void dispatchUserVisibleHint(boolean visible) {
        super.dispatchUserVisibleHint(visible);
        // Forwards the hint to the page holder at currentIndex only; other pages are not told.
        if (pagerAdapter != null && currentIndex >= 0) {
            BaseFragment bf = pagerAdapter.getHolder(currentIndex);
            if (bf != null) {
                bf.dispatchUserVisibleHint(visible);
            }
        }
    }

    @Override
    public void dispatchPrimaryChange(boolean isPrimary) {
        super.dispatchPrimaryChange(isPrimary);
        if (pagerAdapter != null && currentIndex >= 0) {
            BaseFragment bf = pagerAdapter.getHolder(currentIndex);
            if (bf != null) {
                bf.dispatchPrimaryChange(isPrimary);
            }
        }
    }

    @Override
    public void destroy() {
        if (params != null) {
            // The ad cache listener is keyed by the params object's hash code, so the same params
            // instance must be present here as when it was added.
            AdCache.getInstance().removeListener(params.hashCode());
        }
    }

    /**
     * Yields the oO00oOo0 field of the tab at selectedIndex, or an empty string when selectedIndex
     * is negative or that tab has no value.
     */
    public String getSelectedCategory() {
        String category = null;
        if (!TextUtils.isEmpty(category)) {
            return category;
        }

        category = "";
        if (selectedIndex >= 0) {
            NewsPagerSlidingTab.oOoOO00o_2 tab = pagerAdapter.a(selectedIndex);
            if (tab != null && tab.oO00oOo0 != null) {
                category = tab.oO00oOo0;
            }
        }
        return category;
    }

    @Override
    public void detach() {
        super.detach();
        EventBus eventBus = EventBus.getInstance();
        try {
            // Removes the listener directly from the bus's subscriber collection; any error during
            // removal is swallowed.
            eventBus.subscribers.remove(newsEventListener);
        } catch (Throwable e) {
        }
    }

    @Override
    public void refresh() {
        // Does nothing while the host activity is missing or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        NewsTabPagerAdapter tabPagerAdapter = pagerAdapter;
        if (tabPagerAdapter != null) {
            // Only the page at currentIndex is refreshed.
            tabPagerAdapter.notifyHolderChanged(currentIndex);
        }
    }

    @Override
    public void scrollToTop() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        NewsTabPagerAdapter tabPagerAdapter = pagerAdapter;
        if (tabPagerAdapter != null) {
            int index = currentIndex;
            // Looks up the fragment for the current page; it may be absent if that page was never
            // created.
            NewsOneTabFragment fragment = tabPagerAdapter.holders.get(index);
            if (fragment != null) {
                LinearLayoutManager layoutManager = fragment.layoutManager;
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(0);
                }
            }
        }
    }

    public Subscriber newsEventListener = new Subscriber() {
        @Override
        public void onEvent(TimedEvent event) {
            // Ignores every event type except ConfigChangedEvent.
            if (!(event instanceof ConfigChangedEvent)) {
                return;
            }

            if (pagerAdapter == null) {
                return;
            }
            int tabIndex = -1;
            // Finds the first tab whose title matches either of two fixed titles; if none matches,
            // the event is dropped.
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                NewsPagerSlidingTab.oOoOO00o_2 cell = pagerAdapter.a(i);
                if (Base64XorKt.decode(new byte[]{}, 11).contentEquals(cell.ooOoOooo)
                        || Base64XorKt.decode(new byte[]{}, 16).contentEquals(cell.ooOoOooo)) {
                    tabIndex = i;
                    break;
                }
            }
            if (tabIndex < 0) {
                return;
            }
            // Type 1 sets one fixed title on that tab and any other type sets another, then only
            // that tab's holder is notified.
            if (((ConfigChangedEvent) event).type == 1) {
                pagerAdapter.a(tabIndex).ooOoOooo(NativeStringDecoder.decode(new byte[]{}, 24));
                pagerAdapter.notifyHolderChanged(tabIndex);
            } else {
                pagerAdapter.a(tabIndex).ooOoOooo(Base64XorKt.decode(new byte[]{}, 98));
                pagerAdapter.notifyHolderChanged(tabIndex);
            }
        }
    };
}
