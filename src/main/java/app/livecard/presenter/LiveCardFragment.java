/*
 * Shows a vertically scrolling, paged RecyclerView of card rows and ad rows, and times how long
 * each row stays on screen. LiveCardPresenter fetches data on first resume, pull-to-refresh,
 * load-more and retry, and returns results through onLoaded, which shows a toast and merges the
 * rows into ItemAdapter. A DelegateResolver picks a holder for each row, and an
 * ItemVisibilityTracker feeds show and hide events into three position-keyed maps that
 * reportItemDuration turns into analytics events. onCreate builds a CacheKey, preloads an ad and
 * registers an event subscriber that detach removes; destroy drops the ad cache listener keyed by
 * the params hash.
 */
package app.livecard.presenter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.sdk.dp.DPWidgetLiveCardParams;
import com.bytedance.sdk.dp.IDPLiveCardListener;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.bulivecard.LiveCardRecyclerView;
import com.bytedance.sdk.dp.core.view.DPLoadingView;
import com.bytedance.sdk.dp.core.view.news.DPNewsErrorView;
import com.bytedance.sdk.dp.core.view.news.DPNewsLoadMoreView;
import com.bytedance.sdk.dp.core.view.news.DPNewsRefreshView;
import com.bytedance.sdk.dp.core.view.refresh.DPRefreshLayout;
import com.x.q.NativeStringDecoder;
import app.util.crypto.Base64XorKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.live.card.ad.LiveAdCardHolder;
import app.live.card.ad.LiveCardViewHolder;
import app.live.card.ad.LiveFollowHolder;
import app.cache.util.Logger2;
import app.cache.util.NetworkUtils;
import app.cache.util.ScreenUtil;
import app.cache.util.SizeLimitedMap;
import app.cache.util.WeakHandler;
import app.eventbus.EventBus;
import app.eventbus.Subscriber;
import app.eventbus.TimedEvent;
import app.analytics.event2.EventBuilder;
import app.ads.config2.AppSettings;
import ad.cache.AdCache;
import ad.cache.CacheKey;
import ad.cache.NativeAd;
import app.cleanup.AppContextHolder;
import app.cleanup.ViewExposureTracker;
import app.scroll.recycler.ItemVisibilityTracker;
import app.scroll.recycler.PagingScrollListener;
import app.ui.fragment.delegate.Attachable;
import app.ui.fragment.delegate.DelegateBase;
import app.adapter.holder.DelegateList;
import app.adapter.holder.DelegateResolver;
import app.adapter.holder.ItemDelegate;
import app.telemetry.model.ListingItem;
import app.core.sdk.ui.list.adapter.ItemAdapter;
import app.core.sdk.ui.list.adapter.ItemDiffCallback;
import app.ui.decoration.SpaceItemDecoration;
import app.sdk.ads.core.lib.action.AdRefreshTask;

public class LiveCardFragment extends DelegateBase implements ResultListener, WeakHandler.MessageListener {
    /**
     * Widget parameters that supply scene, code id, padding, listeners and the refresh-animation
     * flag; many paths check it for null, but onResume and onScrollIdle read mScene from it
     * directly.
     */
    public DPWidgetLiveCardParams liveCardParams;

    public RelativeLayout errorToastLayout;

    public Button toastText;
    // Time at which each position became visible
    public Map<Integer, Long> startTimes = new HashMap();
    public DPLoadingView loadingView;
    public LiveCardRecyclerView recyclerView;

    // Longest visible duration seen per position
    public Map<Integer, Long> durations = new HashMap();

    public DPNewsErrorView errorView;
    // End time taken from the item shown at each position
    public Map<Integer, Long> endTimes = new HashMap();

    /**
     * One map with capacity 30, handed to every LiveAdCardHolder the resolver creates, so all ad
     * holders share it.
     */
    public SizeLimitedMap<LiveAdCardHolder, NativeAd> holderAds = new SizeLimitedMap(30);
    /**
     * Set by onCreate; createPresenter reuses it when present, and it is passed to each
     * LiveAdCardHolder.
     */
    public CacheKey cacheKey;
    public DPRefreshLayout refreshLayout;
    public DPNewsLoadMoreView loadMoreView;
    /**
     * Bound to the main looper with this fragment as listener; it is used here only to post
     * DelayedFinish, because onMessage does nothing.
     */
    public WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);
    /**
     * Registered on the EventBus in onCreate and removed in detach; it reacts only to
     * AdRefreshTask events and only logs, and only while a presenter exists.
     */
    public Subscriber refreshSubscriber = new Subscriber() {
        @Override
        public void onEvent(TimedEvent timedEvent) {
            if (timedEvent instanceof AdRefreshTask) {
                Attachable presenter = LiveCardFragment.this.presenter;
                if (presenter != null) {
                    Logger2.error(Base64XorKt.decodeText(new byte[0], 213), Base64XorKt.decodeText(new byte[0], 231), null);
                }
            }
        }
    };
    public LinearLayoutManager layoutManager;
    public GradientDrawable gradientDrawable;
    public LiveCardRequester requester;
    public DPNewsRefreshView refreshView;

    /**
     * Handed to each LiveAdCardHolder; when an ad is clicked, that item is removed from the
     * adapter, so its row leaves the list.
     */
    public CardMarker cardMarker = new CardMarker() {
        @Override
        public void onAdClicked(ListingItem item) {
            itemAdapter.removeItem(item);
        }
    };
    public ItemAdapter itemAdapter;

    /**
     * Set at the end of onViewCreated; onResume touches views only after this, because they are
     * looked up there.
     */
    public boolean viewCreated = false;
    /**
     * True between onResume and onPause; it stops onResume from recording visible rows twice and
     * makes onPause report only when the list was on screen.
     */
    public boolean visible = false;
    /**
     * Makes onResume start the presenter's first load just once; later resumes take the
     * recyclerView branch instead.
     */
    public boolean initialLoadRequested = false;
    public ViewExposureTracker viewExposureTracker;

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_frag_live_card;
    }

    @Override
    public void onLoaded(boolean isRefresh, List itemList) {
        if (isRefresh) {
            this.recyclerView.o0Oo0ooo(this.recyclerView.o0Oo0ooo, false);
            this.recyclerView.setInit(true);
            // The host's refresh listener is called inside try so an exception thrown by host code
            // is logged and does not stop the list update below.
            if (!(this.liveCardParams == null || this.liveCardParams.mListener == null)) {
                try {
                    this.liveCardParams.mListener.onDPRefreshFinish();
                    Logger2.error(Base64XorKt.decodeText(new byte[0], 194), Base64XorKt.decodeText(new byte[0], 133), null);
                } catch (Throwable th) {
                    Logger2.warn(Base64XorKt.decodeText(new byte[0], 159), Base64XorKt.decodeText(new byte[0], 183), th);
                }
            }
            if (itemList == null) {
                if (NetworkUtils.isNetworkConnected(getContext())) {
                    showNoUpdateToast();
                } else {
                    showErrorToast();
                }
            } else if (itemList.isEmpty()) {
                showNoUpdateToast();
            } else {
                if (itemList.isEmpty()) {
                    showNoUpdateToast();
                }
                this.toastText.setText(String.format(getResources().getString(R.string.ttdp_news_update_toast_text_for_recommendation), new Object[]{Integer.valueOf(itemList.size())}));
                this.toastText.setLayoutParams(new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.ttdp_news_update_toast_width), (int) getResources().getDimension(R.dimen.ttdp_news_toast_height)));
                // The count toast uses the same color pair as the no-update toast, text from
                // getBackgroundColor and fill from getTextColor, which is the reverse of the
                // getter names.
                this.toastText.setTextColor(Color.parseColor(AppSettings.getInstance().getBackgroundColor()));
                this.gradientDrawable.setColor(Color.parseColor(AppSettings.getInstance().getTextColor()));
                setToastVisible(true);
            }
        } else if (!NetworkUtils.isNetworkConnected(getContext())) {
            showErrorToast();
        }
        this.refreshLayout.setRefreshing(false);
        this.refreshLayout.setLoading(false);
        // Posted for every result, toast or not, through the main-looper handler.
        this.handler.postDelayed(new DelayedFinish(this), 1500);
        this.loadingView.setVisibility(View.GONE);
        // Null or empty results leave the adapter unchanged, so a failed refresh keeps the rows
        // already shown.
        if (itemList != null && !itemList.isEmpty()) {
            if (isRefresh) {
                List arrayList = new ArrayList();
                // An EmptyMarker goes at the head of each refreshed list; the resolver maps it to
                // LiveFollowHolder, so a follow row sits above the cards.
                arrayList.add(new EmptyMarker());
                arrayList.addAll(itemList);
                ItemAdapter adapter = this.itemAdapter;
                // partition splits the new rows into items and their matching delegate types; the
                // three branches cover an empty adapter (plain add), an empty result (clear) and a
                // replace with a diff.
                ItemAdapter.ItemChanges partition = adapter.partition(arrayList);
                if (adapter.items.isEmpty()) {
                    adapter.addItems(partition.items);
                } else if (partition.items.isEmpty()) {
                    adapter.clear();
                } else {
                    // Replace the content and let DiffUtil dispatch the changes
                    DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ItemDiffCallback(adapter, partition));
                    adapter.items.clear();
                    adapter.items.addAll(partition.items);
                    adapter.typeRegistry.items.clear();
                    DelegateList delegateList = adapter.typeRegistry;
                    List delegates = partition.itemTypes;
                    delegateList.items.addAll(delegates);
                    result.dispatchUpdatesTo(adapter);
                }
            } else {
                // Pages from load-more are appended after the existing rows with no diff.
                this.itemAdapter.addItems(itemList);
            }
        }
    }

    @Override
    public void refresh() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((LiveCardPresenter) this.presenter).registerListener();
        }
    }

    @Override
    public void scrollToTop() {
        if (this.layoutManager != null) {
            this.layoutManager.scrollToPosition(0);
        }
    }

    @Override
    public Attachable createPresenter() {
        LiveCardPresenter livePresenter = new LiveCardPresenter();
        livePresenter.params = this.liveCardParams;
        livePresenter.cardData = this.requester;
        if (this.cacheKey == null && this.liveCardParams != null) {
            CacheKey cacheKey = new CacheKey(this.liveCardParams.mScene);
            cacheKey.key = this.liveCardParams.mLiveCardCodeId;
            cacheKey.extras = null;
            // index is the params hash; destroy removes the AdCache listener by the same hash, so
            // the two must stay equal.
            cacheKey.index = this.liveCardParams.hashCode();
            cacheKey.extra = NativeStringDecoder.decodeString(new byte[0], 171);
            // Screen metrics are loaded first because screenWidth is read on the next line.
            ScreenUtil.initScreenMetrics(AppContextHolder.app);
            // Card width in dp: the screen width converted to dp, minus padding on both sides. If
            // pxToDp returns 360 and mPadding is 16, type is 360 - 32 = 328.
            cacheKey.type = ScreenUtil.pxToDp(ScreenUtil.screenWidth) - (livePresenter.params.mPadding * 2);
            cacheKey.id = 0;
            livePresenter.cardCallback = cacheKey;
        } else {
            livePresenter.cardCallback = this.cacheKey;
        }
        if (livePresenter.cardCallback != null) {
            livePresenter.cardKey = livePresenter.cardCallback.key;
        }
        return livePresenter;
    }

    @Override
    public void destroy() {
        if (this.liveCardParams != null) {
            AdCache.getInstance().removeListener(this.liveCardParams.hashCode());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.visible && this.layoutManager != null) {
            int findFirstVisibleItemPosition = this.layoutManager.findFirstVisibleItemPosition();
            int findLastVisibleItemPosition = this.layoutManager.findLastVisibleItemPosition();
            // First and last visible positions are inclusive; if the layout has no rows and both
            // are -1, the loop reports position -1 once.
            for (; findFirstVisibleItemPosition <= findLastVisibleItemPosition; findFirstVisibleItemPosition++) {
                reportItemDuration(findFirstVisibleItemPosition);
            }
        }
        this.durations.clear();
        this.startTimes.clear();
        this.endTimes.clear();
        this.visible = false;
        if (this.recyclerView != null) {
            this.recyclerView.o0Oo0ooo(this.recyclerView.o0Oo0ooo, true);
        }
        if (this.viewExposureTracker != null) {
            this.viewExposureTracker.stopTracking();
        }
    }

    // Reports how long the item at the position has been visible, once it exceeds one second
    public final void reportItemDuration(int i) {
        Long startTime = this.startTimes.get(Integer.valueOf(i));
        if (startTime == null || startTime.longValue() == 0) {
            this.startTimes.put(Integer.valueOf(i), Long.valueOf(System.currentTimeMillis()));
            startTime = this.startTimes.get(Integer.valueOf(i));
        }
        long elapsed = System.currentTimeMillis() - startTime.longValue();
        Long duration = this.durations.get(Integer.valueOf(i));
        // The first call for a position stores elapsed as its duration even when it is 1000 or
        // less; the running maximum is updated only in the reporting branch.
        if (duration == null) {
            duration = Long.valueOf(elapsed);
            this.durations.put(Integer.valueOf(i), duration);
        }
        if (elapsed > 1000) {
            Long maxDuration = Long.valueOf(Math.max(elapsed, duration.longValue()));
            this.durations.put(Integer.valueOf(i), maxDuration);
            long endTime;
            Long storedEndTime = this.endTimes.get(Integer.valueOf(i));
            // A missing end time, or one equal to 0, becomes -1, which sends the call to the log
            // branch instead of reporting.
            if (storedEndTime == null || storedEndTime.longValue() == 0) {
                endTime = -1;
            } else {
                endTime = storedEndTime.longValue();
            }
            long maxDurationValue = maxDuration.longValue();
            // Scene falls back to an empty string when params are absent, so the event is built
            // without touching null params.
            String scene = this.liveCardParams == null ? "" : this.liveCardParams.mScene;
            if (endTime == -1) {
                Logger2.error(NativeStringDecoder.decodeString(new byte[0], 17), NativeStringDecoder.decodeString(new byte[0], 138), null);
            } else {
                EventBuilder event = new EventBuilder(NativeStringDecoder.decodeString(new byte[0], 100), Base64XorKt.decodeText(new byte[0], 243), scene, null);
                event.putString(NativeStringDecoder.decodeString(new byte[0], 57), Base64XorKt.decodeText(new byte[0], 106));
                event.putLong(NativeStringDecoder.decodeString(new byte[0], 74), endTime);
                event.putLong(Base64XorKt.decodeText(new byte[0], 33), elapsed);
                event.putLong(NativeStringDecoder.decodeString(new byte[0], 188), maxDurationValue);
                event.putLong(NativeStringDecoder.decodeString(new byte[0], 250), 0);
                event.report();
            }
            // Zero is the "not started" mark that recordItemShown and this method both treat as
            // missing, so the next show records a new start.
            this.startTimes.put(Integer.valueOf(i), Long.valueOf(0));
        }
    }

    @Override
    public void detach() {
        // Removes the subscriber added in onCreate; any throwable from the removal is swallowed so
        // detach still completes.
        super.detach();
        EventBus instance = EventBus.getInstance();
        Subscriber subscriber = this.refreshSubscriber;
        try {
            instance.subscribers.remove(subscriber);
        } catch (Throwable th) {
        }
    }

    /**
     * Sets the network-error text, width and colors on the shared toast button and its background
     * drawable. The drawable comes from onViewCreated, so this must not run earlier.
     */
    public final void showErrorToast() {
        this.toastText.setText(getResources().getString(R.string.ttdp_news_error_toast_text));
        this.toastText.setLayoutParams(new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.ttdp_news_error_toast_width), (int) getResources().getDimension(R.dimen.ttdp_news_toast_height)));
        this.toastText.setTextColor(Color.parseColor(AppSettings.getInstance().getHeaderColor()));
        this.gradientDrawable.setColor(Color.parseColor(AppSettings.getInstance().getSecondaryColor()));
        setToastVisible(true);
    }

    /**
     * Same toast as the error case, with the no-update text and width and the colors that the
     * count toast also uses.
     */
    public final void showNoUpdateToast() {
        this.toastText.setText(getResources().getString(R.string.ttdp_news_no_update_toast_text));
        this.toastText.setLayoutParams(new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.ttdp_news_no_update_toast_width), (int) getResources().getDimension(R.dimen.ttdp_news_toast_height)));
        this.toastText.setTextColor(Color.parseColor(AppSettings.getInstance().getBackgroundColor()));
        this.gradientDrawable.setColor(Color.parseColor(AppSettings.getInstance().getTextColor()));
        setToastVisible(true);
    }

    // Records when the item at the position became visible and its end time
    public final void recordItemShown(int i) {
        Long startTime = this.startTimes.get(Integer.valueOf(i));
        if (startTime == null || startTime.longValue() == 0) {
            this.startTimes.put(Integer.valueOf(i), Long.valueOf(System.currentTimeMillis()));
        }
        // The end time is read once per position, from the ListingItem set as the row view's tag,
        // and only if the view is laid out. A row without such a tag keeps no end time, so its
        // duration is logged and not reported.
        if (this.endTimes.get(Integer.valueOf(i)) == null && this.layoutManager != null) {
            View findViewByPosition = this.layoutManager.findViewByPosition(i);
            if (findViewByPosition != null) {
                Object tag = findViewByPosition.getTag();
                if (tag instanceof ListingItem) {
                    this.endTimes.put(Integer.valueOf(i), ((ListingItem) tag).endTime);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        int padding = 0;
        EventBus.getInstance().register(this.refreshSubscriber);
        // Building the requester and exposure tracker is wrapped so a failure is logged and
        // onCreate goes on; requester or tracker may then stay null.
        try {
            this.requester = new LiveCardRequester();
            if (this.viewExposureTracker == null) {
                ViewExposureTracker viewExposureTracker = new ViewExposureTracker(getContext(), Base64XorKt.decodeText(new byte[0], 219), Base64XorKt.decodeText(new byte[0], 51), null);
                this.viewExposureTracker = viewExposureTracker;
            }

        } catch (Throwable th) {
            Logger2.error(Base64XorKt.decodeText(new byte[0], 147), Base64XorKt.decodeText(new byte[0], 55), null);
        }
        // The key is built and the ad preloaded only when the fragment is visible or has no view
        // yet, which covers a first onCreate before any view exists.
        if (this.visible || getView() == null) {

            String scene;
            String codeId = this.liveCardParams == null ? "" : this.liveCardParams.mLiveCardCodeId;
            int hashCode = this.liveCardParams == null ? 0 : this.liveCardParams.hashCode();
            if (this.liveCardParams != null) {
                padding = this.liveCardParams.mPadding;
            }
            if (this.liveCardParams == null) {
                scene = "";
            } else {
                scene = this.liveCardParams.mScene;
            }
            CacheKey cacheKey = new CacheKey(scene);
            cacheKey.key = codeId;
            cacheKey.extras = null;
            cacheKey.index = hashCode;
            cacheKey.extra = Base64XorKt.decodeText(new byte[0], 85);
            ScreenUtil.initScreenMetrics(AppContextHolder.app);
            // Same width rule as createPresenter: the screen width in dp minus twice the padding,
            // with padding 0 when params are null.
            cacheKey.type = ScreenUtil.pxToDp(ScreenUtil.screenWidth) - (padding * 2);
            cacheKey.id = 0;
            // Version 2 is set only here; the key built in createPresenter leaves version unset.
            cacheKey.version = 2;
            this.cacheKey = cacheKey;
            // Preloads with type 2 and the host's ad listener, or null when params are absent.
            AdCache.getInstance().preloadAd(2, this.cacheKey, this.liveCardParams == null ? null : this.liveCardParams.mAdListener);
        }
    }

    @Override
    public void onViewCreated(View parent) {
        this.errorToastLayout = (RelativeLayout) findViewById(R.id.ttdp_live_error_toast_layout);
        this.toastText = (Button) findViewById(R.id.ttdp_live_error_toast_text);
        this.refreshLayout = (DPRefreshLayout) findViewById(R.id.ttdp_live_card_refresh_layout);
        this.recyclerView = (LiveCardRecyclerView) findViewById(R.id.ttdp_live_card_rv);
        this.errorView = (DPNewsErrorView) findViewById(R.id.ttdp_live_error_view);
        this.loadingView = (DPLoadingView) findViewById(R.id.ttdp_live_loading_view);
        // The toast's background must be a GradientDrawable, because the cast fails otherwise; the
        // toast methods recolor it through this field.
        this.gradientDrawable = (GradientDrawable) this.toastText.getBackground();
        // Pull-to-refresh and its header view are installed only when params exist and ask for the
        // refresh animation; load-more below is installed either way.
        if (!(this.liveCardParams == null || !this.liveCardParams.mShowRefreshAnim)) {
            this.refreshLayout.setOnRefreshListener(new DPRefreshLayout.oOO0OOoo_2() {
                @Override
                public void a() {
                    ((LiveCardPresenter) LiveCardFragment.this.presenter).registerListener();
                }
            });
            this.refreshView = (DPNewsRefreshView) LayoutInflater.from(getContext()).inflate(R.layout.ttdp_news_refresh_view, this.refreshLayout, false);
            this.refreshLayout.setRefreshView(this.refreshView);
        }
        this.loadMoreView = (DPNewsLoadMoreView) LayoutInflater.from(getContext()).inflate(R.layout.ttdp_news_loadmore_view, this.refreshLayout, false);
        this.refreshLayout.setLoadView(this.loadMoreView);
        this.refreshLayout.setOnLoadListener(new DPRefreshLayout.o00OOOOo_2() {
            @Override
            public void a() {
                ((LiveCardPresenter) LiveCardFragment.this.presenter).loadCard();
            }
        });
        this.layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(this.layoutManager);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(1);
        spaceItemDecoration.spacing = ScreenUtil.dpToPx(3.0f);
        spaceItemDecoration.setColor(getResources().getColor(R.color.ttdp_white_color));
        this.recyclerView.addItemDecoration(spaceItemDecoration);
        // Chooses a holder for each row: a ListingItem for which isFile is true gets
        // LiveCardViewHolder, one for which isFolder is true gets LiveAdCardHolder, and
        // EmptyMarker gets LiveFollowHolder. Any other object, or a ListingItem that is neither,
        // resolves to null.
        this.itemAdapter = new ItemAdapter(new DelegateResolver() {
            @Override
            @Nullable
            public ItemDelegate findDelegate(@Nullable Object obj) {
                if (obj instanceof ListingItem) {
                    ListingItem listingItem = (ListingItem) obj;
                    if (listingItem.isFile()) {
                        return new LiveCardViewHolder(listingItem, LiveCardFragment.this.recyclerView);
                    }
                    if (listingItem.isFolder()) {
                        LiveCardFragment liveCardFragment = LiveCardFragment.this;
                        // Ad holders receive this.cacheKey as set by onCreate, the shared
                        // holderAds map and cardMarker, so clicking an ad removes its row.
                        return new LiveAdCardHolder(listingItem, liveCardFragment.liveCardParams, liveCardFragment.cacheKey, liveCardFragment.holderAds, liveCardFragment.cardMarker);
                    }
                } else if (obj instanceof EmptyMarker) {
                    return new LiveFollowHolder((EmptyMarker) obj);
                }
                return null;
            }
        });
        this.recyclerView.setAdapter(this.itemAdapter);
        this.recyclerView.setItemViewCacheSize(10);
        // Show events start a row's timing and hide events report it, so each visible span is
        // measured between these two calls.
        new ItemVisibilityTracker().attach(this.recyclerView, new ItemVisibilityTracker.ItemVisibleCallback() {
            @Override
            public void onItemVisible(boolean shown, int position) {
                if (shown) {
                    LiveCardFragment.this.recordItemShown(position);
                } else {
                    LiveCardFragment.this.reportItemDuration(position);
                }
            }
        });
        // Asks the presenter for the next page when the end is reached, using a preload count of
        // 3.
        this.recyclerView.addOnScrollListener(new PagingScrollListener() {
            @Override
            public void onReachedEnd() {
                super.onReachedEnd();
                ((LiveCardPresenter) LiveCardFragment.this.presenter).loadCard();
            }

            @Override
            public int getPreloadCount() {
                return 3;
            }

            @Override
            public void onScrollToTop() {
                DPWidgetLiveCardParams params = LiveCardFragment.this.liveCardParams;
                if (params != null) {
                    IDPLiveCardListener listener = params.mListener;
                    if (listener != null) {
                        listener.onDPLiveCardScrollTop(null);
                    }
                }
            }

            @Override
            public void onScrollIdle() {
                LiveCardFragment liveCardFragment = LiveCardFragment.this;
                if (liveCardFragment.viewExposureTracker != null) {
                    // An exposure report goes out each time scrolling stops, when a tracker was
                    // created in onCreate.
                    liveCardFragment.viewExposureTracker.report(liveCardFragment.liveCardParams.mScene);
                }
            }
        });
        this.errorView.setRetryListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // When offline, retry shows the error toast and schedules DelayedFinish after 1.5
                // seconds without loading. When online, it reloads and hides the error view,
                // provided a presenter exists.
                if (!NetworkUtils.isNetworkConnected(LiveCardFragment.this.getContext())) {
                    LiveCardFragment.this.showErrorToast();
                    LiveCardFragment.this.handler.postDelayed(new DelayedFinish(LiveCardFragment.this), 1500);
                } else if (LiveCardFragment.this.presenter != null) {
                    ((LiveCardPresenter) LiveCardFragment.this.presenter).registerListener();
                    LiveCardFragment.this.errorView.setVisibility(View.GONE);
                }
            }
        });
        this.viewCreated = true;
    }

    @Override
    public void onMessage(Message msg) {
    }

    public final void setToastVisible(boolean show) {
        // The toast appears only when params are null or mShowRefreshAnim is true; otherwise it is
        // hidden whatever show is.
        if (this.liveCardParams == null || this.liveCardParams.mShowRefreshAnim) {
            this.errorToastLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        } else {
            this.errorToastLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.visible && this.layoutManager != null) {
            int findFirstVisibleItemPosition = this.layoutManager.findFirstVisibleItemPosition();
            int findLastVisibleItemPosition = this.layoutManager.findLastVisibleItemPosition();
            for (; findFirstVisibleItemPosition <= findLastVisibleItemPosition; findFirstVisibleItemPosition++) {
                recordItemShown(findFirstVisibleItemPosition);
            }
        }
        this.visible = true;
        if (this.viewCreated) {
            // A missing presenter, or an initial load already requested, leads to
            // recyclerView.ooOoOooo. Otherwise, being offline shows the error view instead of the
            // spinner, and being online starts the first load once.
            if (this.presenter == null || this.initialLoadRequested) {
                this.recyclerView.ooOoOooo(this.recyclerView.o0Oo0ooo);
            } else if (!NetworkUtils.isNetworkConnected(getContext())) {
                this.errorView.setVisibility(View.VISIBLE);
                this.loadingView.setVisibility(View.GONE);
            } else {
                this.errorView.setVisibility(View.GONE);
                ((LiveCardPresenter) this.presenter).registerListener();
                this.initialLoadRequested = true;
            }
        }
        if (this.viewExposureTracker != null) {
            this.viewExposureTracker.startTracking(this.liveCardParams.mScene);
        }
    }

    /**
     * Calls recyclerView.o0Oo0ooo with true, the same call onPause makes.
     */
    public void onRefreshRequested() {
        this.recyclerView.o0Oo0ooo(this.recyclerView.o0Oo0ooo, true);
    }
}
