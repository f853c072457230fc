/*
 * Shows one tab of a news feed: it builds the list, pull-to-refresh and load-more views, asks a
 * NewsDrawFeed presenter for pages of news, and renders the results through NewsListAdapter with
 * short status toasts. onCreate picks sourceType from whether fragment arguments exist and builds
 * the CacheKey used for ad fetching. createPresenter and initPresenter both configure the
 * presenter from those same fields. onShow and onHide bracket a visible session: onShow starts
 * exposure tracking and may issue the first refresh, while onHide reports per-item stay times and
 * the session length, then clears the per-position maps. Item visibility callbacks feed
 * recordItemShow and reportStayTime, which share three maps keyed by adapter position.
 */
package app.news.item.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.DPToastType;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPLoadingView;
import com.bytedance.sdk.dp.core.view.news.DPNewsErrorView;
import com.bytedance.sdk.dp.core.view.news.DPNewsLoadMoreView;
import com.bytedance.sdk.dp.core.view.news.DPNewsRefreshView;
import com.bytedance.sdk.dp.core.view.refresh.DPRefreshLayout;
import com.x.q.ksPA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.cache.AdCache;
import ad.cache.CacheKey;
import app.core.sdk.ui.list.adapter.ItemAdapter;
import app.ui.fragment.delegate.Attachable;
import app.ui.fragment.delegate.DelegateBase;
import app.eventbus.EventBus;
import app.eventbus.Subscriber;
import app.eventbus.TimedEvent;
import app.feed.sdk.internal.core.decoration.DividerDecoration;
import app.feed.sdk.internal.core.events.ExpandedChangedEvent;
import app.feed.sdk.internal.core.events.HiddenChangedEvent;
import app.cleanup.AppContextHolder;
import app.cleanup.LuckViewHolder;
import app.cleanup.ViewExposureTracker;
import app.analytics.event2.EventBuilder;
import app.telemetry.model.ListingItem;
import app.ads.config2.AppSettings;
import app.thread.pool.ThreadPoolManager;
import app.cache.util.FeatureFlags;
import app.cache.util.Logger2;
import app.cache.util.NetworkUtils;
import app.cache.util.ScreenUtil;
import app.cache.util.ToastHelper;
import app.cache.util.WeakHandler;
import app.ui.dislike.Transaction2;
import app.scroll.recycler.ItemVisibilityTracker;
import app.scroll.recycler.PagingScrollListener;

/**
 * Acts as the handler's MessageListener, but onMessage is empty, so the handler is only used to
 * run delayed runnables such as NoticeHider.
 */
public class NewsOneTabFragment extends DelegateBase implements UserVisibilityListener, WeakHandler.MessageListener {
    /**
     * Passed by reference to the reporter, exposure tracker, CacheKey and presenter, so all of
     * them see the one entry the constructor puts here.
     */
    public Map<String, Object> extraParams;
    /**
     * Bound to the main looper; detach removes every pending callback so no NoticeHider runs after
     * the view is torn down.
     */
    public final WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);

    /**
     * True between onShow and onHide; gates the initial show recording, stay-time reporting and
     * the refresh in initPresenter.
     */
    public boolean resumed = false;
    /**
     * Set once onShow has issued its first refresh so later shows don't refresh again; detach
     * resets it so a re-attach refreshes anew.
     */
    public boolean pendingRefresh = false;
    /**
     * Set as the last step of onViewCreated and cleared in detach; initPresenter only requests
     * news once this is true.
     */
    public boolean viewCreated = false;

    /**
     * Set in onCreate to 1 when arguments exist and 2 otherwise; 2 also adds the luck view and
     * sets the presenter's isPreload flag.
     */
    public int sourceType = 1;

    /**
     * Wall-clock millis at which each position became visible; 0 marks a start time already
     * consumed by a report.
     */
    public Map<Integer, Long> firstVisibleTimes = new HashMap<>();
    /**
     * Longest stay duration reported so far per position, sent alongside each new duration.
     */
    public Map<Integer, Long> maxStayTimes = new HashMap<>();
    /**
     * Position to the endTime of the ListingItem tagged on that row's view, used as the item id in
     * stay-time events.
     */
    public Map<Integer, Long> itemIdMap = new HashMap<>();

    @NonNull
    public DPWidgetNewsParams widgetParams;
    /**
     * Comes from the arguments or from widgetParams.mChannelCategory; it is passed to every
     * requestNews call.
     */
    public String channelCategory;
    /**
     * Built in onCreate and shared with the adapter, the presenter and AdCache, so onCreate must
     * run before onViewCreated or createPresenter.
     */
    public CacheKey feedParams;
    /**
     * Created in onCreate; reportStayTime reads its pageId and extras.
     */
    public NewsEventReporter feedSource;
    /**
     * Starts at 1; onShow compares it with the current recommendMode and forces a refresh when
     * they differ, and onHide snapshots the current mode.
     */
    public int lastUpdateMode = 1;

    public RecyclerView recyclerView;
    public DPNewsErrorView errorView;
    public DPLoadingView loadingView;
    public DPRefreshLayout refreshLayout;
    public DPNewsRefreshView refreshView;
    public DPNewsLoadMoreView loadMoreView;
    public LinearLayoutManager layoutManager;
    public NewsListAdapter newsAdapter;
    /**
     * The toast is a RelativeLayout holding one Button; each show method resizes the button and
     * recolors its background.
     */
    public RelativeLayout toastLayout;
    public Button toastButton;
    public GradientDrawable toastBackground;

    /**
     * Created once in onCreate; started in onShow, stopped in onHide and detach, and told to
     * report on scroll idle.
     */
    public ViewExposureTracker adController;

    /**
     * elapsedRealtime at the last onShow, or -1 when no session is open; onHide reports only when
     * it is positive and then resets it.
     */
    public long resumeTime = -1L;

    /**
     * Puts the single extraParams entry, whose value is chosen by mIsOutside, before any other
     * lifecycle step can read the map.
     */
    public NewsOneTabFragment(@NonNull DPWidgetNewsParams params) {
        widgetParams = params;
        extraParams = new HashMap<>();
        extraParams.put(ksPA.ooOoOooo(new byte[]{}, 156), params.mIsOutside ? ksPA.ooOoOooo(new byte[]{}, 33)
                : oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(new byte[]{}, 35));
    }

    /**
     * Given to the adapter; a null view removes the item at once, otherwise the dislike UI is
     * anchored on the view and the item is removed only after the user confirms, followed by a
     * toast.
     */
    public NewsListAdapter.ResultFactory dislikeListener = new NewsListAdapter.ResultFactory() {
        @Override
        public void onResult(View view, final Object data) {
            if (view == null) {
                newsAdapter.removeItem(data);
                return;
            }
            app.ui.dislike.ItemAdapter.getInstance().showDislike(getActivity(), view, new Transaction2.DislikeListener() {
                @Override
                public void onDisliked() {
                    newsAdapter.removeItem(data);
                    ToastHelper.showSimpleToast(getActivity(),
                            AppContextHolder.appContext.getResources().getString(R.string.ttdp_dislike_toast), DPToastType.NONE);
                }
            });
        }
    };

    /**
     * Registered in initPresenter and removed in detach; when the fragment is inactive it drops
     * events, otherwise it copies the hidden or expanded flag onto the item with the matching id.
     */
    public final Subscriber eventListener = new Subscriber() {
        @Override
        public void onEvent(TimedEvent event) {
            if (!isActive()) return;
            if (event instanceof HiddenChangedEvent) {
                HiddenChangedEvent changedEvent = (HiddenChangedEvent) event;
                NewsListAdapter adapter = newsAdapter;
                if (adapter != null) {
                    long itemId = changedEvent.itemId;
                    boolean hidden = changedEvent.hidden;
                    // Ids of zero or below are skipped, as is a lookup while the adapter has no
                    // item list.
                    if (itemId > 0L && adapter.items != null) {
                        ListingItem item = adapter.findItemById(itemId);
                        if (item != null) {
                            item.hidden = hidden;
                        }
                    }
                }
            } else if (event instanceof ExpandedChangedEvent) {
                ExpandedChangedEvent changedEvent = (ExpandedChangedEvent) event;
                NewsListAdapter adapter = newsAdapter;
                if (adapter != null) {
                    long itemId = changedEvent.itemId;
                    boolean expanded = changedEvent.expanded;
                    // Same guard as the hidden case: only a positive id with a loaded item list is
                    // looked up.
                    if (itemId > 0L && adapter.items != null) {
                        ListingItem item = adapter.findItemById(itemId);
                        if (item != null) {
                            item.expanded = expanded;
                        }
                    }
                }
            }
        }
    };

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_news_frag_one_tab;
    }

    /**
     * Wires every view and listener; fields built in onCreate, such as feedParams and
     * channelCategory, must already be set.
     */
    @Override
    @RequiresApi(api = 23)
    public void onViewCreated(View rootView) {
        // The luck view is only added for sourceType 2, the case with no fragment arguments.
        if (sourceType == 2) {
            addLuckView(LuckViewHolder.createLuckView(getContext(), DPLuck.SCENE_NEWS_FEED_ONE_TAB));
        }

        recyclerView = (RecyclerView) findViewById(R.id.ttdp_news_rv);
        refreshLayout = (DPRefreshLayout) findViewById(R.id.ttdp_news_refresh_layout);
        errorView = (DPNewsErrorView) findViewById(R.id.ttdp_news_error_view);
        loadingView = (DPLoadingView) findViewById(R.id.ttdp_news_loading_view);

        toastLayout = (RelativeLayout) findViewById(R.id.ttdp_news_error_toast_layout);
        toastButton = (Button) findViewById(R.id.ttdp_news_error_toast_text);
        // The button background must be a GradientDrawable for this cast; the toast methods later
        // recolor it.
        toastBackground = (GradientDrawable) toastButton.getBackground();

        // Pull-to-refresh is wired only when mShowRefreshAnim is set; a refresh requests the first
        // page, which replaces the list.
        if (widgetParams != null && widgetParams.mShowRefreshAnim) {
            refreshLayout.setOnRefreshListener(new DPRefreshLayout.oOO0OOoo_2() {
                @Override
                public void a() {
                    ((NewsDrawFeed) presenter).requestNews(true, channelCategory, sourceType);
                }
            });
            refreshView = (DPNewsRefreshView) LayoutInflater.from(getContext()).inflate(R.layout.ttdp_news_refresh_view, refreshLayout, false);
            refreshLayout.setRefreshView(refreshView);
        }

        // Load-more is always wired and requests the next page with firstRefresh false, which
        // appends to the list.
        loadMoreView = (DPNewsLoadMoreView) LayoutInflater.from(getContext()).inflate(R.layout.ttdp_news_loadmore_view, refreshLayout, false);
        refreshLayout.setLoadView(loadMoreView);
        refreshLayout.setOnLoadListener(new DPRefreshLayout.o00OOOOo_2() {
            @Override
            public void a() {
                ((NewsDrawFeed) presenter).requestNews(false, channelCategory, sourceType);
            }
        });

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        newsAdapter = new NewsListAdapter(dislikeListener, feedParams, widgetParams, channelCategory);
        recyclerView.setLayoutManager(layoutManager);
        DividerDecoration itemDecoration = new DividerDecoration(LinearLayoutManager.VERTICAL);
        // Dividers are inset 16 dp on both sides.
        itemDecoration.leftPadding = ScreenUtil.dpToPx(16.0F);
        itemDecoration.rightPadding = ScreenUtil.dpToPx(16.0F);
        itemDecoration.setDividerColor(getResources().getColor(R.color.ttdp_news_item_divider_color));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(newsAdapter);

        // A row becoming visible starts its stay timer; a row leaving the screen reports its stay
        // time.
        ItemVisibilityTracker visibilityTracker = new ItemVisibilityTracker();
        visibilityTracker.attach(recyclerView, new ItemVisibilityTracker.ItemVisibleCallback() {
            @Override
            public void onItemVisible(boolean isVisible, int itemIndex) {
                if (isVisible) {
                    recordItemShow(itemIndex);
                } else {
                    reportStayTime(itemIndex);
                }
            }
        });
        // Reaching the end of the list requests the next page, the same as load-more; scrolling to
        // the top is forwarded to the host listener.
        recyclerView.addOnScrollListener(new PagingScrollListener() {
            @Override
            public void onReachedEnd() {
                super.onReachedEnd();
                ((NewsDrawFeed) presenter).requestNews(false, channelCategory, sourceType);
            }

            @Override
            public void onScrollToTop() {
                if (widgetParams != null && widgetParams.mListener != null) {
                    widgetParams.mListener.onDPNewsScrollTop(null);
                }
            }

            @Override
            public int getPreloadCount() {
                // Returns 3 to the paging listener as its preload count.
                return 3;
            }

            @Override
            public void onScrollIdle() {
                // adController can be null if its creation in onCreate threw, hence the check
                // before reporting exposure.
                if (adController != null) {
                    adController.report(widgetParams.mScene);
                }
            }
        });
        // Installs an empty event listener on the adapter.
        newsAdapter.listener = new ItemAdapter.ItemEventListener() {};
        // Keeps the empty or no-network tip in sync with the adapter's item count; detach
        // unregisters it.
        newsAdapter.registerAdapterDataObserver(adapterObserver);

        // When connected, retry requests the first page and hides the error view; when offline, it
        // shows the network error toast and hides it after 1.5 s.
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkConnected(getContext())) {
                    if (presenter != null) {
                        ((NewsDrawFeed) presenter).requestNews(true, channelCategory, sourceType);
                        errorView.setVisibility(View.GONE);
                    }
                } else {
                    showErrorToast();
                    handler.postDelayed(new NoticeHider(NewsOneTabFragment.this), 1500L);
                }
            }
        });
        // Set last so checks in onShow and initPresenter only pass once all views are wired.
        viewCreated = true;
    }

    /**
     * Arguments present means the category comes from them and sourceType is 1; otherwise it comes
     * from widgetParams, or a fixed fallback when widgetParams is null, and sourceType is 2.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            channelCategory = getArguments().getString(oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(new byte[]{}, 237));
            sourceType = 1;
        } else {
            channelCategory = widgetParams == null ? ksPA.ooOoOooo(new byte[]{}, 157) : widgetParams.mChannelCategory;
            sourceType = 2;
        }

        // A failure while building the reporter or tracker is logged and swallowed, so feedSource
        // or adController may stay null.
        try {
            feedSource = new NewsEventReporter(channelCategory, extraParams);

            // Initialize exposure controller
            if (adController == null) {
                // sourceType is always 1 or 2 at this point, so the default name is replaced in
                // both branches.
                String sourceName = oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(new byte[]{}, 1);
                if (sourceType == 1) {
                    sourceName = ksPA.ooOoOooo(new byte[]{}, 147);
                } else if (sourceType == 2) {
                    sourceName = oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(new byte[]{}, 162);
                }
                adController = new ViewExposureTracker(getHostContext(), channelCategory, sourceName, extraParams);
            }
        } catch (Throwable e) {
            Logger2.error(oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(new byte[]{}, 199),
                    ksPA.ooOoOooo(new byte[]{}, 80), null);
        }

        // The CacheKey index is widgetParams.hashCode(), the same value destroy uses to remove the
        // AdCache listener.
        String adId = widgetParams == null ? "" : widgetParams.mNewsListAdCodeId;
        int index = widgetParams == null ? 0 : widgetParams.hashCode();
        int padding = widgetParams == null ? 0 : widgetParams.mPadding;
        CacheKey cacheKey = new CacheKey(widgetParams == null ? "" : widgetParams.mScene);
        cacheKey.key = adId;
        cacheKey.extras = extraParams;
        cacheKey.index = index;
        cacheKey.extra = channelCategory;
        // Screen size must be initialized before screenWidth is read below.
        ScreenUtil.initScreenSize(AppContextHolder.appContext);
        // Usable width is the screen width in dp minus mPadding on both sides; with a 360 dp
        // screen and mPadding 12, the type is 336.
        cacheKey.type = ScreenUtil.pxToDp(ScreenUtil.screenWidth) - padding * 2;
        cacheKey.id = 0;
        cacheKey.version = 2;
        feedParams = cacheKey;

        // Request ad
        AdCache.getInstance().fetchAd(2, feedParams,
                widgetParams == null ? null : widgetParams.mAdListener);
        // resumed is normally still false here, so this check only runs if onShow came before
        // onCreate.
        if (resumed && !FeatureFlags.matchesConfig(channelCategory)) {
            AdCache.getInstance().hasItemAt(feedParams, 0);
        }
        AdCache.getInstance().preloadAd(2, feedParams,
                widgetParams == null ? null : widgetParams.mAdListener);
    }

    /**
     * Copies the same fields into a new NewsDrawFeed that initPresenter copies again; isPreload is
     * true only for sourceType 2.
     */
    @Override
    public Attachable createPresenter() {
        NewsDrawFeed NewsDrawFeed = new NewsDrawFeed();
        DPWidgetNewsParams params = widgetParams;
        String channelCategory = this.channelCategory;
        NewsEventReporter eventEngine = feedSource;
        boolean isOutsideWidget = sourceType == 2;
        Map<String, Object> extraParams = this.extraParams;
        NewsDrawFeed.isPreload = isOutsideWidget;
        NewsDrawFeed.eventReporter = eventEngine;
        NewsDrawFeed.category = channelCategory;
        NewsDrawFeed.newsParams = params;
        NewsDrawFeed.extraParams = extraParams;
        NewsDrawFeed.setAdRecord(feedParams);
        return NewsDrawFeed;
    }

    /**
     * Re-applies the presenter fields so values set after creation take effect, subscribes to the
     * event bus, and refreshes at once if the fragment is already showing with its view built.
     */
    @Override
    public void initPresenter() {
        super.initPresenter();
        EventBus.getInstance().register(eventListener);
        if (presenter != null) {
            NewsDrawFeed NewsDrawFeed = (NewsDrawFeed) presenter;
            DPWidgetNewsParams params = widgetParams;
            String channelCategory = this.channelCategory;
            NewsEventReporter eventEngine = feedSource;
            boolean isOutsideWidget = sourceType == 2;
            Map<String, Object> extraParams = this.extraParams;
            NewsDrawFeed.isPreload = isOutsideWidget;
            NewsDrawFeed.eventReporter = eventEngine;
            NewsDrawFeed.category = channelCategory;
            NewsDrawFeed.newsParams = params;
            NewsDrawFeed.extraParams = extraParams;
            NewsDrawFeed.setAdRecord(feedParams);
        }
        if (resumed && viewCreated && presenter != null) {
            NewsDrawFeed NewsDrawFeed = (NewsDrawFeed) presenter;
            NewsDrawFeed.requestNews(true, channelCategory, sourceType);
        }
    }

    /**
     * Removes the AdCache listener keyed by widgetParams.hashCode(), matching cacheKey.index from
     * onCreate.
     */
    @Override
    public void destroy() {
        if (widgetParams != null) {
            AdCache.getInstance().removeListener(widgetParams.hashCode());
        }
    }

    /**
     * Removes the subscriber straight from the bus's subscriber collection, ignoring any error,
     * then resets the flags so a re-attach refreshes again and drops pending handler callbacks.
     */
    @Override
    public void detach() {
        super.detach();
        EventBus eventBus = EventBus.getInstance();
        try {
            eventBus.subscribers.remove(eventListener);
        } catch (Throwable e) {
            // ignore failures when removing the subscriber
        }
        pendingRefresh = false;
        viewCreated = false;
        handler.removeCallbacksAndMessages(null);
        if (adController != null) {
            adController.stopTracking();
        }
        if (newsAdapter != null) {
            newsAdapter.unregisterAdapterDataObserver(adapterObserver);
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        // Start of the visible session whose length onHide reports.
        resumeTime = SystemClock.elapsedRealtime();
        // Record show time of the visible items
        if (!resumed) {
            if (layoutManager != null) {
                int first = layoutManager.findFirstVisibleItemPosition();
                int last = layoutManager.findLastVisibleItemPosition();
                for (int i = first; i <= last; i++) {
                    recordItemShow(i);
                }
            }
        }
        resumed = true;

        // Request data
        if (presenter != null && !pendingRefresh) {
            // Check ad
            if (!FeatureFlags.matchesConfig(channelCategory)) {
                AdCache.getInstance().hasItemAt(feedParams, 0);
            }
            // Request data
            if (NetworkUtils.isNetworkConnected(getContext()) || !viewCreated) {
                errorView.setVisibility(View.GONE);
                ((NewsDrawFeed) presenter).requestNews(true, channelCategory, sourceType);
                pendingRefresh = true;
            } else {
                errorView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
            }
        }
        if (adController != null) {
            adController.startTracking(widgetParams.mScene);
        }

        // A recommendMode change while hidden forces a refresh; for example, the initial value 1
        // against a stored mode 0 refreshes on the first show, in addition to the pendingRefresh
        // request.
        if (lastUpdateMode != AppSettings.getInstance().store.recommendMode) {
            if (presenter != null) {
                ((NewsDrawFeed) presenter).requestNews(true, channelCategory, sourceType);
            }
            lastUpdateMode = AppSettings.getInstance().store.recommendMode;
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        // Report stay time
        if (resumed && layoutManager != null) {
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();

            for (int i = first; i <= last; i++) {
                reportStayTime(i);
            }
        }
        // Clearing the maps makes the next session start every position fresh.
        itemIdMap.clear();
        firstVisibleTimes.clear();
        maxStayTimes.clear();
        resumed = false;
        if (adController != null) {
            adController.stopTracking();
        }
        lastUpdateMode = AppSettings.getInstance().store.recommendMode;

        // Reports the session length; shown at 10,000 ms and hidden at 25,500 ms, it reports a
        // duration of 15,500.
        if (channelCategory != null && resumeTime > 0L) {
            long duration = SystemClock.elapsedRealtime() - resumeTime;
            String tabName = channelCategory;
            String scene = widgetParams.mScene;
            Map<String, Object> extras = extraParams;
            Logger2.error(ksPA.ooOoOooo(new byte[]{}, 191),
                    oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(new byte[]{}, 106) + duration, null);
            EventBuilder builder = new EventBuilder(tabName, ksPA.ooOoOooo(new byte[]{}, 143), scene, extras);
            builder.putString(ksPA.ooOoOooo(new byte[]{}, 1), tabName);
            builder.putLong(oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(new byte[]{}, 19), duration);
            builder.putString(oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(new byte[]{}, 113),
                    oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(new byte[]{}, 193));
            builder.putString(oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(new byte[]{}, 161),
                    ksPA.ooOoOooo(new byte[]{}, 190));
            builder.report();
            resumeTime = -1L;
        }
    }

    /**
     * firstRefresh marks a page that replaces the list; this method notifies the host, picks a
     * toast, stops the refresh indicators, sends ad info and then fills the adapter.
     */
    @Override
    public void onDataLoaded(boolean firstRefresh, List data) {
        if (firstRefresh && widgetParams != null && widgetParams.mListener != null) {
            try {
                widgetParams.mListener.onDPRefreshFinish();
                Logger2.error(ksPA.ooOoOooo(new byte[]{}, 85),
                        oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(new byte[]{}, 111), null);
            } catch (Throwable t) {
                Logger2.warn(ksPA.ooOoOooo(new byte[]{}, 229), ksPA.ooOoOooo(new byte[]{}, 252), t);
            }
        }
        // First refresh with null data shows the error toast when offline, else the no-update
        // toast; empty data shows no-update; non-empty data shows a count toast; a later page
        // while offline shows the error toast.
        if (firstRefresh && data == null) {
            if (!NetworkUtils.isNetworkConnected(getContext())) {
                showErrorToast();
            } else {
                showNoUpdateToast();
            }
        } else if (firstRefresh && data.isEmpty()) {
            showNoUpdateToast();
        } else if (firstRefresh && !data.isEmpty()) {
            if (data.isEmpty()) {
                showNoUpdateToast();
            }
            // The count toast formats the item count into its text, for example 8 items gives the
            // template filled with 8; the template depends on whether recommendMode is 1.
            int count = data.size();
            toastButton.setText(String.format(getResources().getString(AppSettings.getInstance().store.recommendMode == 1 ?
                    R.string.ttdp_news_update_toast_text_for_recommendation : R.string.ttdp_news_update_toast_text), count));
            toastButton.setLayoutParams(new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.ttdp_news_update_toast_width), (int) getResources().getDimension(R.dimen.ttdp_news_toast_height)));
            toastButton.setTextColor(Color.parseColor(AppSettings.getInstance().getBackgroundColor()));
            toastBackground.setColor(Color.parseColor(AppSettings.getInstance().getTextColor()));
            setToastVisible(true);
        } else if (!firstRefresh && !NetworkUtils.isNetworkConnected(getContext())) {
            showErrorToast();
        }
        // Both indicators are stopped and the toast is hidden 1.5 s later by NoticeHider, whatever
        // the outcome.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        handler.postDelayed(new NoticeHider(this), 1500L);

        loadingView.setVisibility(View.GONE);
        if (data != null && !data.isEmpty()) {
            // Callback ad info
            boolean reportAd = widgetParams.mListener != null
                    && (AppSettings.getInstance().store.adMode != 0);
            if (reportAd) {
                List<Map<String, Object>> infos = new ArrayList<>();
                for (Object bean : data) {
                    if (!(bean instanceof ListingItem)) continue;
                    ListingItem feedBean = (ListingItem) bean;
                    if (feedBean.isFolder()) continue;

                    Map<String, Object> adInfo = new HashMap<>();
                    adInfo.put(ksPA.ooOoOooo(new byte[]{}, 82), feedBean.endTime);
                    adInfo.put(oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(new byte[]{}, 216), feedBean.language);
                    adInfo.put(oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(new byte[]{}, 114), feedBean.mimeType);
                    adInfo.put(oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(new byte[]{}, 4), channelCategory);
                    infos.add(adInfo);
                }
                ThreadPoolManager.getInstance().execute(new AdContext(this, infos));
            }

            // A first refresh clears old items before adding, so a refresh replaces the list; null
            // or empty data never reaches this block, so the old list stays.
            if (firstRefresh && newsAdapter.getItemCount() > 0) {
                newsAdapter.clear();
            }
            newsAdapter.addItems(data);
        }
    }

    /**
     * With widgetParams present but mShowRefreshAnim off, the toast is always hidden whatever
     * visible says.
     */
    public final void setToastVisible(boolean visible) {
        if (widgetParams != null && !widgetParams.mShowRefreshAnim) {
            toastLayout.setVisibility(View.GONE);
        } else {
            toastLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Text color comes from getBackgroundColor and fill from getTextColor; both must be strings
     * Color.parseColor accepts, or it throws IllegalArgumentException.
     */
    public final void showNoUpdateToast() {
        toastButton.setText(getResources().getString(R.string.ttdp_news_no_update_toast_text));
        toastButton.setLayoutParams(new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.ttdp_news_no_update_toast_width), (int) getResources().getDimension(R.dimen.ttdp_news_toast_height)));
        toastButton.setTextColor(Color.parseColor(AppSettings.getInstance().getBackgroundColor()));
        toastBackground.setColor(Color.parseColor(AppSettings.getInstance().getTextColor()));
        setToastVisible(true);
    }

    /**
     * The error toast uses its own width dimension and takes its colors from the header and
     * secondary colors.
     */
    public final void showErrorToast() {
        toastButton.setText(getResources().getString(R.string.ttdp_news_error_toast_text));
        toastButton.setLayoutParams(new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.ttdp_news_error_toast_width), (int) getResources().getDimension(R.dimen.ttdp_news_toast_height)));
        toastButton.setTextColor(Color.parseColor(AppSettings.getInstance().getHeaderColor()));
        toastBackground.setColor(Color.parseColor(AppSettings.getInstance().getSecondaryColor()));
        setToastVisible(true);
    }

    /**
     * Skips when the activity is gone or finishing; otherwise it requests the first page through
     * the presenter.
     */
    @Override
    public void refresh() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        NewsDrawFeed NewsDrawFeed = (NewsDrawFeed) presenter;
        NewsDrawFeed.requestNews(true, channelCategory, sourceType);
    }

    @Override
    public void scrollToTop() {
        // Jumps to the first row without animation.
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    @Override
    public void onMessage(Message msg) {

    }

    /**
     * Keeps the earliest start time; 0 counts as unset because reportStayTime writes 0 after
     * reporting. The item id is captured only once the row's view is laid out and tagged with a
     * ListingItem; otherwise a later call tries again.
     */
    public final void recordItemShow(int position) {
        Long firstVisibleTime = firstVisibleTimes.get(position);
        if (firstVisibleTime == null || firstVisibleTime == 0) {
            firstVisibleTimes.put(position, System.currentTimeMillis());
        }
        if (itemIdMap.get(position) == null) {
            if (layoutManager != null) {
                View itemView = layoutManager.findViewByPosition(position);
                if (itemView != null) {
                    Object tag = itemView.getTag();
                    if (tag instanceof ListingItem) {
                        itemIdMap.put(position, ((ListingItem) tag).endTime);
                    }
                }
            }
        }
    }

    /**
     * Without a start time the duration is 0 and nothing is reported. Only stays over 1000 ms are
     * reported: a start at 5,000 and an end at 7,300 reports 2,300 and then resets the start to 0.
     * A shorter stay keeps its start, so the next hide measures from that same start.
     */
    public final void reportStayTime(int position) {
        Long firstVisibleTime = firstVisibleTimes.get(position);
        if (firstVisibleTime == null || firstVisibleTime == 0) {
            firstVisibleTime = System.currentTimeMillis();
            firstVisibleTimes.put(position, firstVisibleTime);
        }
        long duration = System.currentTimeMillis() - firstVisibleTime;
        Long maxStayTime = maxStayTimes.get(position);
        // The first duration seeds the maximum even when it is too short to report.
        if (maxStayTime == null) {
            maxStayTime = duration;
            maxStayTimes.put(position, maxStayTime);
        }
        if (duration > 1000L) {
            maxStayTime = Math.max(duration, maxStayTime);
            maxStayTimes.put(position, maxStayTime);

            NewsEventReporter eventEngine = feedSource;
            // -1 means no id was captured; the event is sent only with a non-empty pageId and a
            // known id, otherwise an error is logged.
            long itemId = itemIdMap.get(position) == null ?
                    -1L : itemIdMap.get(position);
            long pastTime = maxStayTime;
            long shownTime = duration;
            String scene = widgetParams == null ? "" : widgetParams.mScene;
            if (!TextUtils.isEmpty(eventEngine.pageId) && itemId != -1L) {
                String tag = NewsEventReporter.labelOf(eventEngine.pageId);
                EventBuilder builder = new EventBuilder(eventEngine.pageId,
                        oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(new byte[]{}, 42), scene, eventEngine.extras);
                builder.putString(ksPA.ooOoOooo(new byte[]{}, 38), eventEngine.pageId);
                builder.putLong(ksPA.ooOoOooo(new byte[]{}, 10), itemId);
                builder.putLong(ksPA.ooOoOooo(new byte[]{}, 51), shownTime);
                builder.putLong(ksPA.ooOoOooo(new byte[]{}, 114), pastTime);
                // This field is always sent as 0.
                builder.putLong(oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(new byte[]{}, 132), 0L);
                builder.putString(oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(new byte[]{}, 216), tag);
                builder.report();
            } else {
                Logger2.error(oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(new byte[]{}, 122),
                        oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(new byte[]{}, 55), null);
            }
            // Marks the start as consumed so the next visible period is timed from its own
            // recordItemShow.
            firstVisibleTimes.put(position, 0L);
        }
    }

    /**
     * Changes, inserts and removals all re-check the empty state; moves and in-place range updates
     * are not overridden.
     */
    public final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }

        private void updateEmptyState() {
            NewsOneTabFragment.updateEmptyState(NewsOneTabFragment.this);
        }
    };

    /**
     * Returns early without an adapter or with a gone or finishing activity. An empty list while
     * connected shows the no-data tip with true; every other case, a non-empty list included, sets
     * the no-network tip with false.
     */
    public static void updateEmptyState(NewsOneTabFragment fragment) {
        if (fragment.newsAdapter == null ||
                fragment.getActivity() == null || fragment.getActivity().isFinishing()) return;

        if (fragment.newsAdapter.getItemCount() == 0 && NetworkUtils.isNetworkConnected(fragment.getContext())) {
            fragment.errorView.setTipText(fragment.getResources().getString(R.string.ttdp_news_no_data));
            fragment.errorView.o0Oo0ooo(true);
        } else {
            fragment.errorView.setTipText(fragment.getResources().getString(R.string.ttdp_news_no_network_tip));
            fragment.errorView.o0Oo0ooo(false);
        }
    }
}
