package ad.video.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.adapter.api.ItemView;
import app.feed.nativedata.FeedItemData;
import app.sdk.feed.core.base.widget.AnimationHelper;
import app.share.dislike.DislikeDialog;
import app.telemetry.model.ListingItem;
import app.ui.fragment.delegate.BaseFragment;
import app.ui.fragment.delegate.DelegateBase;

/**
 * 沉浸式视频流页面: the draw (full-screen video) feed widget that the widget factory hands out: a vertical pager of
 * feed pages, with the page listener, the auto-play timer and the swipe guide.
 */
public class DrawFragment extends DelegateBase<DrawFeedLoader> implements AdapterCallback {
    public DPWidgetDrawParams drawParams;
    public Map<String, Object> params;
    public ViewPager pager;
    public DrawFeedAdapter adapter;
    public PageListener pageListener;
    public AutoPlayHelper autoPlayHelper;
    public AnimationHelper adManager;
    public View container;
    public DislikeDialog dialog;
    public BaseFragment overlay;
    public BaseFragment activeReport;
    public boolean adActive;
    public FeedItemData awakeInfo;
    public RequestParams paramCache = new RequestParams();
    public int currentPosition;
    public int drawType;
    public int pageType;
    public int lastRequestType;
    public String listKey;
    public String scene;
    public String loadState;
    /** The feed owner reported with each video's progress (0: none). */
    public long ownerId;
    /** The red-packet timer shown over the feed, if any. */
    public ItemView timerView;
    public LoadStateHandler handler;
    public long startTime = -1;
    public boolean isBlocked;
    public boolean loadCancelled;
    public boolean wantsPreload;
    public boolean isPreloading;
    public ListingItem currentItem;
    public final Set<ListingItem> seenItems = new HashSet<>();
    public List<ListingItem> cachedItems = new ArrayList<>();

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_frag_draw;
    }

    @Override
    public void initViews(View root) {
        container = root;
        if (drawParams != null) {
            scene = drawParams.mScene;
            drawType = drawParams.mDrawContentType;
            listKey = drawParams.mChannelCategory;
        }
        pageListener = new PageListener(this);
        autoPlayHelper = new AutoPlayHelper(pageListener);
        adapter = new DrawFeedAdapter(getContext(), params);
        adapter.drawParams = drawParams;
        adapter.listener = pageListener;
        adapter.channelId = listKey;
        pager = new ViewPager(root.getContext());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pageListener.reportPageStay(adapter.getItem(currentPosition));
                currentPosition = position;
                Object item = adapter.getItem(position);
                if (item instanceof ListingItem) {
                    currentItem = (ListingItem) item;
                    seenItems.add(currentItem);
                }
                autoPlayHelper.reset();
                startTime = System.currentTimeMillis();
                isBlocked = false;
            }
        });
        ((ViewGroup) root).addView(pager, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public DrawFeedLoader createPresenter() {
        DrawFeedLoader loader = new DrawFeedLoader();
        loader.drawParams = drawParams;
        loader.adSlotInfo = listKey;
        loader.eventSource = scene;
        paramCache.setParams(scene, listKey, params);
        return loader;
    }

    /** The feed asks for its first page once the loader is attached. */
    @Override
    public void initPresenter() {
        super.initPresenter();
        presenter.loadNext(false);
    }

    @Override
    public int getTotal() {
        return adapter.getCount();
    }

    @Override
    public long getLastId() {
        Object last = adapter.getItem(adapter.getCount() - 1);
        return last instanceof ListingItem ? ((ListingItem) last).groupId : 0;
    }

    /** Loaded items: a first page replaces the feed, a next page follows it. */
    @Override
    public void onDataLoaded(int code, boolean firstPage, boolean preLoad, List items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        if (firstPage) {
            adapter.replaceItems(items, null);
        } else {
            adapter.items.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public void setHasMore(boolean hasMore) {
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
    }

    @Override
    public void onResume() {
        startTime = System.currentTimeMillis();
        isBlocked = false;
        autoPlayHelper.resume();
    }

    @Override
    public void onPause() {
        autoPlayHelper.pause();
        pageListener.reportPageStay(adapter.getItem(currentPosition));
    }

    /** The swipe guide shows on a feed that is on screen and has pages. */
    public boolean canShowGuide() {
        return isActive() && adapter != null && adapter.getCount() > 0;
    }

    public Context resolveContext() {
        return getContext();
    }

    /** Pages on screen show their items again (the current one was marked disliked). */
    public static void notifyVisibleHolders(DrawFragment fragment) {
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }

    /** A disliked video leaves the feed: the next item takes its page. */
    public static void insertNextItem(DrawFragment fragment) {
        if (fragment.adapter != null) {
            fragment.adapter.removeItem(fragment.currentPosition);
        }
    }

    /** Height in dp kept free under a page's controls: the host's bottom offset, never below 0. */
    public static int getBottomBarHeight(int type, int bottomOffset) {
        return Math.max(bottomOffset, 0);
    }
}
