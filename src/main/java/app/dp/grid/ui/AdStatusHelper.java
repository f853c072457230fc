/*
 * Runs a two-column grid feed screen. onCreate builds the CacheKey and starts ad caching.
 * initViews wires the refresh layout, error view, adapter, layout manager and listeners. Feed
 * loads go through the presenter, cast to DrawFeedLoader, and come back through onResult. Card
 * style 2 switches to a staggered layout with its own margins, ad size and in-place item
 * replacement. Per-position exposure timing lives in three maps, driven by onShow/onHide and
 * visibility callbacks, while network changes, like/ad change events and refresh tasks arrive
 * through callbacks and subscribers registered at lifecycle points and removed in detach.
 */
package app.dp.grid.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.DPToastType;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPGridListener;
import com.bytedance.sdk.dp.IDPLuckListener;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.view.DPErrorView;
import com.bytedance.sdk.dp.core.view.refresh.DPRefreshLayout;
import com.x.q.NativeStringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.cache.AdCache;
import ad.cache.CacheKey;
import app.analytics.event2.EventBuilder;
import app.cache.util.AppInfo;
import app.cache.util.Logger2;
import app.cache.util.NetworkUtils;
import app.cache.util.ScreenUtil;
import app.cache.util.ToastHelper;
import app.cache.util.ValueLookup;
import app.cache.util.WeakHandler;
import app.cleanup.AppContextHolder;
import app.cleanup.LuckViewHolder;
import app.cleanup.ViewExposureTracker;
import app.dp.core.impl.feature.event.AdChangeEvent;
import app.sdk.ads.core.lib.action.AdRefreshTask;
import app.dp.event.LikeChangeEvent;
import app.dp.report.ReportMessages;
import app.eventbus.TimedEvent;
import app.eventbus.EventBus;
import app.eventbus.Subscriber;
import app.network.ExposureRegistry;
import app.network.HttpClient;
import app.scroll.recycler.ItemVisibilityTracker;
import app.scroll.recycler.PagingScrollListener;
import app.telemetry.model.ListingItem;
import app.text.builder.TextHelper;
import app.ui.adapter.BaseAdapter;
import app.ui.adapter2.BaseViewHolder2;
import app.ui.dislike.ItemAdapter;
import app.ui.dislike.Transaction2;
import app.ui.fragment.delegate.DelegateBase;
import app.ui.fragment.delegate.ViewRefHolder;
import app.util.crypto.Base64XorKt;

/**
 * Acts both as the fragment delegate and as the AdViewModel whose refresh, backRefresh,
 * scrollToTop and onResult the loader drives. It also handles the delayed network-error message
 * sent through its own WeakHandler.
 */
public class AdStatusHelper extends DelegateBase implements WeakHandler.MessageListener, AdViewModel {
    public RecyclerView recyclerView;
    public ChildRule adapter;
    public RecyclerView.LayoutManager layoutManager;
    public DPWidgetGridParams gridParams;
    public DPRefreshLayout refreshLayout;
    /**
     * Keyed by adapter position: the millisecond time an item became visible. A value of 0 means
     * no timer is running, so the next start call may set a fresh one.
     */
    public Map<Integer, Long> startTimes = new HashMap<>();
    /**
     * Keyed by adapter position: the largest exposure duration seen so far. It is reported as the
     * maximum next to each new duration.
     */
    public Map<Integer, Long> durations = new HashMap<>();
    /**
     * Keyed by adapter position: the endTime of the ListingItem tagged on that row's view. It is
     * captured once per position and used as the id in exposure reports.
     */
    public Map<Integer, Long> adIds = new HashMap<>();
    public DPErrorView errorView;
    public ProgressBar progressBar;
    /**
     * Message 100 posted here is turned into a network-error toast by onMessage.
     */
    public WeakHandler handler = new WeakHandler(this);
    public CacheKey cacheKey;
    public String sceneId;
    /**
     * The item and holder of the most recent click. They are kept so a later LikeChangeEvent can
     * rewrite the like count on that same row.
     */
    public ListingItem clickedItem;
    public ViewExposureTracker exposureTracker;
    public BaseViewHolder2 itemHolder;

    /**
     * A null view removes the position from the adapter at once. Otherwise the dislike dialog is
     * shown, and the row is removed and the toast shown only after the user confirms.
     */
    public ChildRule.OnDislikeListener itemClickListener = new ChildRule.OnDislikeListener() {
        @Override
        public void onDislike(View view, int i) {
            if (view == null) {
                adapter.removeListener(i);
            } else {
                ItemAdapter.getInstance().showDislike(getActivity(), view, new Transaction2.DislikeListener() {
                    @Override
                    public void onDisliked() {
                        adapter.removeListener(i);
                        ToastHelper.showSimpleToast(getActivity(), AppContextHolder.appContext.getResources().getString(R.string.ttdp_dislike_toast), DPToastType.NONE);
                    }
                });
            }
        }
    };

    /**
     * Registered on each item click. It updates the clicked row's like text, or swaps/removes an
     * item named by an AdChangeEvent.
     */
    public Subscriber eventSubscriber = new Subscriber() {
        @Override
        public void onEvent(TimedEvent event) {
            if (event instanceof LikeChangeEvent) {
                LikeChangeEvent repo = (LikeChangeEvent) event;
                // Items are matched by endTime, the same field used as the item id in clicks and
                // exposure reports. The like text is clickedItem.priority passed through
                // AppInfo.formatCount with 2, plus a fixed suffix.
                if (clickedItem != null && itemHolder != null && repo.itemId == clickedItem.endTime) {
                    itemHolder.setText4(R.id.ttdp_grid_item_like,
                             AppInfo.formatCount(clickedItem.priority, 2) + NativeStringDecoder.decodeString(new byte[]{}, 153)
                            );
                }
            } else if (event instanceof AdChangeEvent) {
                AdChangeEvent adEvent = (AdChangeEvent) event;
                ListingItem newItem = adEvent.newData;
                ListingItem oldItem = adEvent.oldData;
                // Without the old item there is nothing to look up, so the event is ignored even
                // if it carries a new item.
                if (oldItem == null) return;
                if (adapter != null) {
                    // Linear search of the adapter list. Only the first ListingItem with a
                    // matching endTime is used, and non-ListingItem rows are skipped.
                    int index = -1;
                    List<Object> items = adapter.items;
                    for (int i = 0; i < items.size(); i++) {
                        Object o = items.get(i);
                        if (o instanceof ListingItem && oldItem.endTime == ((ListingItem) o).endTime) {
                            index = i;
                            break;
                        }
                    }
                    if (index >= 0) {
                        // Card style 2 deletes the row directly and then reinserts newItem at the
                        // same index. Other styles go through removeListener and insert no
                        // replacement.
                        if (gridParams.mCardStyle == 2) {
                            adapter.items.remove(index);
                            adapter.notifyItemRemoved(index);
                        } else {
                            adapter.removeListener(index);
                        }
                    }
                    if (index >= 0 && newItem != null) {
                        if (gridParams.mCardStyle == 2) {
                             adapter.addItem(index, newItem);
                        }
                    }
                    // Runs whether or not a match was found, so every row is rebound after the
                    // change.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Only range-changed notifications are observed. Inserts and removals alone do not toggle the
     * progress bar here.
     */
    public RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Skips the update once the activity is gone or finishing, since the views may no
            // longer be usable.
            if (adapter == null || getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (adapter.getItemCount() > 0) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Registered with ExposureRegistry in onShow and unregistered in onHide and detach. The first
     * argument is compared against the current network type when deciding to reload.
     */
    public final HttpClient httpCallback = new HttpClient() {
        @Override
        public void onNetworkStatus(int i, int networkType) {
            if (!NetworkUtils.isNetworkConnected(getContext())) {
                // While offline, o0Oo0ooo gets true only when i is 0. Message 100 is posted either
                // way, so the network-error toast appears 2000 ms later unless connectivity
                // returns first.
                if (i != 0) {
                    errorView.o0Oo0ooo(false);
                } else {
                    errorView.o0Oo0ooo(true);
                }
                handler.sendEmptyMessageDelayed(100, 2000L);
            } else {
                // Back online: the pending error toast is cancelled, and o0Oo0ooo gets false, the
                // value onResult passes when the list has items.
                handler.removeMessages(100);
                errorView.o0Oo0ooo(false);
                if (networkType != 1) {
                    ToastHelper.showSimpleToast(getActivity(), getResources().getString(R.string.ttdp_str_no_wifi_tip), DPToastType.NONE);
                }
                // Reloads only when the two types differ, the list is empty and the device is
                // still connected. onPause passes the same type twice, so its call never reaches
                // this reload.
                if (networkType != i && adapter != null && adapter.getItemCount() <= 0 && NetworkUtils.isNetworkConnected(getContext())) {
                    ((DrawFeedLoader) presenter).requestFeed(false);
                }
            }
        }
    };

    /**
     * Registered in onPause. On each AdRefreshTask it recomputes sceneId and pushes it into the
     * cache key, presenter and ad binders.
     */
    public final Subscriber refreshSubscriber = new Subscriber() {
        @Override
        public void onEvent(TimedEvent event) {
            if (event instanceof AdRefreshTask) {
                refreshSceneIdAndPresenter();
            }
        }
    };

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_frag_grid;
    }

    @Override
    public void onMessage(Message msg) {
        // 100 is the only message this handler acts on; it is posted by httpCallback while
        // offline.
        if (msg.what == 100) {
            ToastHelper.showSimpleToast(getActivity(), getResources().getString(R.string.ttdp_str_network_error), DPToastType.NETWORK_ERROR);
        }
    }

    @Override
    public void refresh() {
        // Skipped when the activity is missing or finishing; otherwise it asks the loader for a
        // feed with false.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((DrawFeedLoader) presenter).requestFeed(false);
        }
    }

    @Override
    public void backRefresh() {
        // Same as refresh, but it also shows the back tip toast and passes true to requestFeed.
        if (getActivity() != null && !getActivity().isFinishing() && presenter != null) {
            ToastHelper.showSimpleToast(getActivity(), getResources().getString(R.string.ttdp_back_tip), DPToastType.NONE);
            ((DrawFeedLoader) presenter).requestFeed(true);
        }
    }

    @Override
    public void scrollToTop() {
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    @Override
    public void destroy() {
        // Uses gridParams.hashCode(), the same value onCreate stores in cacheKey.index for this
        // grid's ad cache entry.
        if (gridParams != null) {
             AdCache.getInstance().removeListener(gridParams.hashCode());
        }
    }

    @Override
    public ViewRefHolder createPresenter() {
        // The loader gets gridParams, sceneId and cacheKey as they stand now.
        // refreshSceneIdAndPresenter and onPause copy newer values in later.
        DrawFeedLoader loader = new DrawFeedLoader();
        loader.gridParams = gridParams;
        loader.slotId = sceneId;
        loader.setAdParams(cacheKey);
        return loader;
    }

    @Override
    public void onHide() {
        super.onHide();
        // Close the visibility timers of the items still on screen.
        int firstVisible = -1;
        int lastVisible = -2;
        if (layoutManager instanceof GridLayoutManager) {
            firstVisible = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
            lastVisible = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            final int[] positions = ItemVisibilityTracker.getStaggeredEdgePositions((StaggeredGridLayoutManager) layoutManager);
            firstVisible = positions[0];
            lastVisible = positions[1];
        }
        // Ending every visible position lets items still on screen report their exposure when the
        // page is hidden.
        for (int i = firstVisible; i <= lastVisible; i++) {
            endItemTracking(i);
        }
        // Mirrors the register in onShow so network callbacks stop while hidden.
        ExposureRegistry.unregister(httpCallback);
        if (exposureTracker != null) {
            exposureTracker.stopTracking();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void detach() {
        super.detach();
        // Each removal sits in its own catch-all block so a failure in one does not stop the
        // remaining cleanup steps.
        EventBus bus = EventBus.getInstance();
        try {
            bus.subscribers.remove(refreshSubscriber);
        } catch (Throwable e) {}
        ExposureRegistry.unregister(httpCallback);
        EventBus bus1 = EventBus.getInstance();
        try {
            bus1.subscribers.remove(eventSubscriber);
        } catch (Throwable e) {}
        // Undoes the registerAdapterDataObserver done at the end of initViews.
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(dataObserver);
        }
        if (exposureTracker != null) {
            exposureTracker.stopTracking();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before cacheKey is built on the first call, so at that point only sceneId is set.
        // cacheKey.extra is filled below instead.
        refreshSceneIdAndPresenter();
        String adCodeId = gridParams == null ? "" : gridParams.mGridAdCodeId;
        int key = gridParams == null ? 0 : gridParams.hashCode();
        ScreenUtil.initScreenMetrics(AppContextHolder.appContext);
        // Half the screen width in dp. Card style 2 subtracts 22 and scales the height by about
        // 1.615; for a 180 dp half width that gives width 158 and height (int)(158 × 1.6149733) =
        // 255. Other styles keep height 0.
        int adWidth = ScreenUtil.pxToDp(ScreenUtil.screenWidth / 2f);
        int adHeight = 0;
        if (gridParams != null && gridParams.mCardStyle == 2) {
            adWidth -= 22;
            adHeight = (int) (adWidth * 1.6149733f); // Aspect ratio
        }
        String mScene = gridParams == null? "" : gridParams.mScene;
        cacheKey = new CacheKey(mScene);
        // extra is set to null and then to sceneId. index holds the gridParams hash that destroy
        // uses. type and id carry the ad width and height computed above.
        cacheKey.key = adCodeId;
        cacheKey.extra = null;
        cacheKey.index = key;
        cacheKey.extra = sceneId;
        cacheKey.type = adWidth;
        cacheKey.id = adHeight;

        // The key is handed to AdCache together with the grid's ad listener, then the same key is
        // passed to refreshLoader.
        AdCache.getInstance().fetchAd(2, cacheKey, 
                               gridParams == null ? null : gridParams.mAdListener);
        AdCache.getInstance().refreshLoader(cacheKey);

        // The tracker's scenario string depends on the card style. The tracker is created only
        // once, so later onCreate calls keep the first one.
        String scenarioKey = Base64XorKt.decodeText(new byte[]{}, 219);
        if (gridParams.mCardStyle == 2) {
            scenarioKey = NativeStringDecoder.decodeString(new byte[]{}, 1);
        }
        if (exposureTracker == null) {
            exposureTracker = new ViewExposureTracker(activity, sceneId, scenarioKey, null);
        }
    }

    @Override
    public void initViews(View root) {
        // The refresh layout has both second floor and pull refresh turned off, so only its load
        // listener, which calls doRequest(false, false, false), starts a load from it.
        setSceneLabel(LuckViewHolder.createLuckView(getContext(), DPLuck.SCENE_GRID));
        refreshLayout = (DPRefreshLayout) findView(R.id.ttdp_grid_refresh);
        refreshLayout.setIsCanSecondFloor(false);
        refreshLayout.setRefreshEnable(false);

        refreshLayout.setOnLoadListener(new DPRefreshLayout.o00OOOOo_2() {
            @Override
            public void a() {
                ((DrawFeedLoader) presenter).doRequest(false, false, false);
            }
        });

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
        // Card style 2 insets the list by 10 dp on each side; other styles use no side margin.
        if (gridParams.mCardStyle == 2) {
            layoutParams.leftMargin = ScreenUtil.dpToPx(10.0f);
            layoutParams.rightMargin = ScreenUtil.dpToPx(10.0f);
        } else {
            layoutParams.leftMargin = ScreenUtil.dpToPx(0.0f);
            layoutParams.rightMargin = ScreenUtil.dpToPx(0.0f);
        }
        refreshLayout.setLayoutParams(layoutParams);

        progressBar = (ProgressBar) findView(R.id.ttdp_grid_progress);
        errorView = (DPErrorView) findView(R.id.ttdp_grid_error_view);
        // Retry only hides the error view and reloads when connected. Otherwise it leaves the view
        // as is and shows the no-network toast.
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkConnected(AppContextHolder.appContext)) {
                    errorView.o0Oo0ooo(false);
                    ((DrawFeedLoader) presenter).requestFeed(false);
                } else {
                    ToastHelper.showSimpleToast(getActivity(), getResources().getString(R.string.ttdp_str_no_network_tip), DPToastType.NONE);
                }
            }
        });

        recyclerView = (RecyclerView) findView(R.id.ttdp_grid_recycler_view);
        // The adapter receives the cacheKey and sceneId set in onCreate.
        // refreshSceneIdAndPresenter later updates the key on its ad binders.
        adapter = new ChildRule(getContext(), itemClickListener, gridParams, recyclerView, cacheKey, sceneId);
        recyclerView.setAdapter(adapter);

        if (gridParams.mCardStyle == 2) {
            // Two vertical spans (1 is VERTICAL) with gap strategy 0, GAP_HANDLING_NONE. Move
            // animations are zeroed so items do not visibly slide when spans change.
            layoutManager = new StaggeredGridLayoutManager(2, 1);
            ((StaggeredGridLayoutManager) layoutManager).setGapStrategy(0);
            RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
            if (animator != null) {
                animator.setMoveDuration(0L);
            }
        } else {
            // Other styles use a fixed two-column GridLayoutManager plus the shared ItemDecoration
            // for spacing.
            layoutManager = new GridLayoutManager(getContext(), 2);
            recyclerView.addItemDecoration(new app.ui.adapter2.ItemDecoration(getContext()));
        }
        recyclerView.setLayoutManager(layoutManager);

        // Reaching the end loads more with doRequest(false, false, true), and getPreloadCount
        // returns 4 to the listener. In the staggered layout, spans are reassigned on every scroll
        // state change.
        recyclerView.addOnScrollListener(new PagingScrollListener() {
            @Override
            public void onReachedEnd() {
                super.onReachedEnd();
                ((DrawFeedLoader) presenter).doRequest(false, false, true);
            }

            @Override
            public int getPreloadCount() {
                return 4;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    ((StaggeredGridLayoutManager) layoutManager).invalidateSpanAssignments();
                }
            }
            
            @Override
            public void onScrollIdle() {
                // Once scrolling stops, the exposure tracker reports for the grid's scene.
                if (exposureTracker != null) {
                    exposureTracker.report(gridParams.mScene);
                }
            }
        });

        adapter.listener = new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object data, BaseViewHolder2 holder, int position) {
                // Only ListingItem rows open the player; any other data type is ignored.
                if (!(data instanceof ListingItem)) {
                    return;
                }
                ListingItem item = (ListingItem) data;
                Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 238), Base64XorKt.decodeText(new byte[]{}, 82), null);
                // Both branches pass the same values to DPDrawPlayActivity through its static
                // fields before starting it, not through the Intent. The only difference is oOooO:
                // 11 for card style 2 and 1 otherwise.
                if (gridParams.mCardStyle == 2) {
                    String drawCode = gridParams.mDrawAdCodeId;
                    String drawNat = gridParams.mDrawNativeAdCodeId;
                    String scene = gridParams.mScene;
                    IDPGridListener listener = gridParams.mListener;
                    IDPAdListener adListener = gridParams.mAdListener;
                    float topPad = gridParams.mReportTopPadding;

                    DPDrawPlayActivity.O0 = item;
                    DPDrawPlayActivity.oO0Oo000 = drawCode;
                    DPDrawPlayActivity.ooO0o00o = drawNat;
                    DPDrawPlayActivity.oOooO = 11;
                    DPDrawPlayActivity.OOOO = scene;
                    DPDrawPlayActivity.oO00oO0 = listener;
                    DPDrawPlayActivity.ooOOOOOo = adListener;
                    DPDrawPlayActivity.o0oooOO0 = topPad;
                    // FLAG_ACTIVITY_NEW_TASK is needed because the start uses the application
                    // context rather than an activity.
                    TextHelper.startActivityWithFlags(AppContextHolder.appContext, DPDrawPlayActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    String drawCode = gridParams.mDrawAdCodeId;
                    String drawNat = gridParams.mDrawNativeAdCodeId;
                    String scene = gridParams.mScene;
                    IDPGridListener listener = gridParams.mListener;
                    IDPAdListener adListener = gridParams.mAdListener;
                    float topPad = gridParams.mReportTopPadding;

                    DPDrawPlayActivity.O0 = item;
                    DPDrawPlayActivity.oO0Oo000 = drawCode;
                    DPDrawPlayActivity.ooO0o00o = drawNat;
                    DPDrawPlayActivity.oOooO = 1;
                    DPDrawPlayActivity.OOOO = scene;
                    DPDrawPlayActivity.oO00oO0 = listener;
                    DPDrawPlayActivity.ooOOOOOo = adListener;
                    DPDrawPlayActivity.o0oooOO0 = topPad;
                    
                    TextHelper.startActivityWithFlags(AppContextHolder.appContext, DPDrawPlayActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                
                // The item and holder are kept, and eventSubscriber is registered, so like changes
                // made in the player can update this row afterwards.
                clickedItem = item;
                itemHolder = holder;
                EventBus.getInstance().register(eventSubscriber);
                
                // The click payload has a single entry holding the item's endTime. It goes to the
                // grid listener and, when set, to the luck listener.
                HashMap<String, Object> settings = new HashMap<>();
                settings.put(NativeStringDecoder.decodeString(new byte[]{}, 64), item.endTime);
                if (gridParams != null && gridParams.mListener != null) {
                    gridParams.mListener.onDPGridItemClick(settings);
                }
                IDPLuckListener luckListener = LuckViewHolder.listener;
                if (luckListener != null) {
                    luckListener.onDPGridItemClick(settings);
                }
            }

            @Override
            public boolean onItemLongClick(View v, Object data, BaseViewHolder2 holder, int position) {
                return false;
            }
        };

        adapter.registerAdapterDataObserver(dataObserver);

        // Visibility changes from the tracker start or end each position's exposure timer.
        new ItemVisibilityTracker().attach(recyclerView, new ItemVisibilityTracker.ItemVisibleCallback() {
            @Override
            public void onItemVisible(boolean isVisible, int item) {
                if (isVisible) {
                    startItemTracking(item);
                } else {
                    endItemTracking(item);
                }
            }
        });
    }

    /**
     * A start time is only set when none is running (null or 0), so repeated visible callbacks
     * keep the first start.
     */
    public final void startItemTracking(int i) {
        Long startTime = startTimes.get(i);
        if (startTime == null || startTime == 0L) {
            startTimes.put(i, System.currentTimeMillis());
        }

        // The item id is captured once per position from the laid-out view's tag. If the view is
        // not laid out or the tag is not a ListingItem, the id stays absent and endItemTracking
        // skips the report.
        if (adIds.get(i) == null) {
            if (layoutManager != null) {
                View view = layoutManager.findViewByPosition(i);
                if (view != null) {
                    Object tag = view.getTag();
                    if (tag instanceof ListingItem) {
                        ListingItem feedItem = (ListingItem) tag;
                        adIds.put(i, feedItem.endTime);
                    }
                }
            }
        }
    }

    /**
     * Ending a timer that never started starts it now, which gives a duration of 0 and no report.
     */
    public final void endItemTracking(int i) {
        Long startTime = startTimes.get(i);
        if (startTime == null || startTime == 0L) {
            startTime = System.currentTimeMillis();
            startTimes.put(i, startTime);
        }
        long currentTime = System.currentTimeMillis();
        long duration = currentTime - startTime;
        Long maxDuration = durations.get(i);
        // The first end call seeds the maximum with the current duration.
        if (maxDuration == null) {
            maxDuration = duration;
            durations.put(i, maxDuration);
        }

        // Only exposures over 1000 ms are reported and reset. Shorter ones leave the start time
        // running, so a later end is measured from the original start. For example, shown at 0,
        // hidden at 600 (no report), shown again, hidden at 5400 reports 5400.
        if (duration > 1000L) {
            long exposureMax = Math.max(duration, maxDuration);
            durations.put(i, exposureMax);

            // Double-checked creation makes sure GridItemReporter.instance exists before
            // reporting.
            if (GridItemReporter.instance == null) {
                synchronized (GridItemReporter.class) {
                    if (GridItemReporter.instance == null) {
                        GridItemReporter.instance = new GridItemReporter();
                    }
                }
            }
            String scene = sceneId;
            Long adIdLong = adIds.get(i);
            long adId = adIdLong == null ? -1L : adIdLong.longValue();
            String rating = gridParams == null ? "" : gridParams.mScene;
            
            // A report needs a non-empty scene and a captured id; -1 marks a position whose id was
            // never captured. Otherwise only an error is logged, but the timer is still reset
            // below.
            if (!TextUtils.isEmpty(scene) && adId != -1L) {
                String eventName = Base64XorKt.decodeText(new byte[]{}, 25);
                EventBuilder builder = new EventBuilder(scene, eventName, rating, null);
                builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 103), scene);
                builder.putLong(NativeStringDecoder.decodeString(new byte[]{}, 181), adId);
                builder.putLong(Base64XorKt.decodeText(new byte[]{}, 3), duration);
                builder.putLong(Base64XorKt.decodeText(new byte[]{}, 167), exposureMax);
                builder.report();
                StringBuilder logBuilder = new StringBuilder();
                TextHelper.appendDecoded(new byte[]{}, 149, logBuilder, adId);
                TextHelper.appendDecoded(new byte[]{}, 94, logBuilder, duration);
                Logger2.debug(null, logBuilder.append(Base64XorKt.decodeText(new byte[]{}, 178)).append(exposureMax).toString());
            } else {
                Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 157), NativeStringDecoder.decodeString(new byte[]{}, 144), null);
            }
            startTimes.put(i, 0L);
        }
    }

    /**
     * Resolves sceneId from the grid's scene by case-insensitive lookup, with a fixed fallback.
     * Each holder of the scene then gets the update: cacheKey.extra, the loader, and the adapter's
     * ad binder for the current card style.
     */
    public final void refreshSceneIdAndPresenter() {
        String rawScene = gridParams == null ? "" : gridParams.mScene;
        sceneId = ValueLookup.findValueIgnoreCase(rawScene);
        if (TextUtils.isEmpty(sceneId)) {
            sceneId = Base64XorKt.decodeText(new byte[]{}, 198);
        }
        // cacheKey is still null on the first call from onCreate, so the key steps below are
        // skipped then.
        CacheKey key = cacheKey;
        if (key != null) {
            key.extra = sceneId;
        }
        if (presenter != null) {
            DrawFeedLoader loader = (DrawFeedLoader) presenter;
            loader.gridParams = gridParams;
            loader.slotId = sceneId;
            loader.setAdParams(key);
        }
        ChildRule adapter = this.adapter;
        if (adapter != null) {
            CacheKey adapterKey = cacheKey;
            if (!TextUtils.isEmpty(sceneId)) {
                // Only the binder used by the current card style gets the key, and it is the same
                // cacheKey object whose extra was just updated.
                if (adapter.gridParams.mCardStyle == 2) {
                    AdViewBinder binder = adapter.staggeredAdBinder;
                    if (binder != null && adapterKey != null) {
                        binder.cacheKey = adapterKey;
                    }
                } else {
                    AdViewBinder binder = adapter.gridAdBinder;
                    if (binder != null && adapterKey != null) {
                        binder.cacheKey = adapterKey;
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The refresh subscriber is registered here and removed only in detach.
        EventBus.getInstance().register(refreshSubscriber);
        if (presenter != null) {
            DrawFeedLoader loader = (DrawFeedLoader) presenter;
            loader.gridParams = gridParams;
            loader.slotId = sceneId;
            loader.setAdParams(cacheKey);
        }
        // Passing the same network type twice lets httpCallback update the error view and pending
        // toast without triggering its own reload. The feed request follows directly.
        int nt = NetworkUtils.getNetworkType2(getContext());
        httpCallback.onNetworkStatus(nt, nt);
        ((DrawFeedLoader) presenter).requestFeed(false);
    }

    @Override
    public void onShow() {
        super.onShow();
        // Start the visibility timers of the items already on screen.
        int firstVisible = -1;
        int lastVisible = -2;
        if (layoutManager instanceof GridLayoutManager) {
            firstVisible = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
            lastVisible = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            final int[] positions = ItemVisibilityTracker.getStaggeredEdgePositions((StaggeredGridLayoutManager) layoutManager);
            firstVisible = positions[0];
            lastVisible = positions[1];
        }
        // Starts timers for positions already on screen, since the visibility tracker reports only
        // changes.
        for (int i = firstVisible; i <= lastVisible; i++) {
            startItemTracking(i);
        }
        ExposureRegistry.register(httpCallback);
        if (gridParams != null && gridParams.mListener != null) {
            gridParams.mListener.onDPClientShow(null);
        }
        if (exposureTracker != null) {
            exposureTracker.startTracking(gridParams.mScene);
        }
        // Reloads on show only when connected, the list is empty and a presenter exists.
        if (NetworkUtils.isNetworkConnected(getContext())) {
            if (adapter != null && adapter.getItemCount() <= 0 && presenter != null) {
                ((DrawFeedLoader) presenter).requestFeed(false);
            }
        }
        if (sceneId != null && gridParams != null) {
            ReportMessages.report(sceneId, null, gridParams.mScene,
                    Base64XorKt.decodeText(new byte[]{}, 152), "",
                    Base64XorKt.decodeText(new byte[]{}, 92), null);
        }
        // Reassigns staggered spans so items laid out while hidden are placed again.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            ((StaggeredGridLayoutManager) layoutManager).invalidateSpanAssignments();
        }
    }

    @Override
    public void onResult(int i, boolean isRefresh, boolean showErrorToast, List items) {
        // Codes -4 and -1 show the retry toast only when showErrorToast is false.
        if ((i == -4 || i == -1) && !showErrorToast) {
            ToastHelper.showSimpleToast(getActivity(), getResources().getString(R.string.ttdp_str_network_error_retry), DPToastType.NONE);
        }
        if (isRefresh && gridParams != null && gridParams.mListener != null) {
            // A listener that throws is only logged, so the indicators and list below are still
            // updated.
            try {
                gridParams.mListener.onDPRefreshFinish();
                Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 188), Base64XorKt.decodeText(new byte[]{}, 230), null);
            } catch (Throwable th) {
                Logger2.warn(Base64XorKt.decodeText(new byte[]{}, 134), NativeStringDecoder.decodeString(new byte[]{}, 50), th);
            }
        }
        // Both indicators are cleared on every result, including failures.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);

        // A refresh that returns nothing keeps the old items. A non-empty refresh replaces them
        // and scrolls back to the top, while a non-empty load-more appends.
        if (items != null && !items.isEmpty()) {
            if (isRefresh) {
                adapter.clearItems();
            }
            adapter.addAll(items);
            if (isRefresh) {
                recyclerView.scrollToPosition(0); // Scroll to top on refresh
            }
        }
        if (adapter != null) {
            // The error view follows the final item count, and the progress bar is hidden when the
            // list is empty, so only the error state shows.
            boolean shouldShowError = adapter.getItemCount() <= 0;
            errorView.o0Oo0ooo(shouldShowError);
            if (shouldShowError) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }
}
