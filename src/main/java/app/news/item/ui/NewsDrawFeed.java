/*
 * Loads pages of news items for a vertically swiped feed, interleaves ad placeholders into each
 * page, and reports load results to the host listener and to telemetry. requestNews builds a
 * Callback2 and hands it, with an EventRecord, to StatReporter; the callback either delivers the
 * items to the attached view at once or parks them in pendingRequest until an ad is cached. A
 * deferred delivery is finished by message 1 on the main-thread handler, sent either after a
 * timeout or by the event-bus subscriber when an AdCacheWriter event with the matching key
 * arrives. insertAdPlaceholders uses the armed flags and counters shared across pages to decide
 * where head, tail and middle ad slots go.
 */
package app.news.item.ui;

import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.x.q.NativeStringDecoder;

import ad.cache.AdCache;
import ad.cache.AdMessageHandler;
import ad.cache.CacheKey;
import ad.cache.EventReporter;
import app.ads.config2.AppSettings;
import app.cleanup.AppContextHolder;
import app.ui.fragment.delegate.Attachable;
import app.ui.fragment.delegate.BaseFragment;
import app.ui.fragment.delegate.FragmentLifecycle;
import app.ui.fragment.delegate.ViewRefHolder;
import app.eventbus.EventBus;
import app.eventbus.Subscriber;
import app.eventbus.TimedEvent;
import app.telemetry.model.ListingItem;
import app.telemetry.model.ReservedAlpha;
import app.net.util.Callback2;
import app.net.util.ErrorMessage;
import app.net.util.StatReporter;
import app.ad.parse.EventRecord;
import app.net.model2.ItemsResponse;
import app.cache.util.FeatureFlags;
import app.cache.util.Logger2;
import app.cache.util.ScreenUtil;
import app.cache.util.WeakHandler;
import app.ad.express.draw.feed.store.AdCacheWriter;
import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 新闻竖滑列表 ：加载数据、广告与列表对齐
 */
public class NewsDrawFeed extends ViewRefHolder implements Attachable, WeakHandler.MessageListener {

    //是否正在加载
    public boolean isLoading = false;
    //是否需要插入头部广告
    public boolean adSlotArmed = true;
    //是否需要插入尾部广告
    public boolean adTailArmed = true;
    //自上次插入广告以来已展示的非广告项数
    public int itemsSinceAd = 0;
    // 当前加载到列表的第几项
    public int itemIndex = -1;
    //当前页码
    public int pageIndex = 1;
    //是否第一次加载
    public boolean firstPage = true;
    /**
     * Category of the feed; compared by FeatureFlags.matchesConfig to decide whether ads are
     * inserted at all, and copied into the ad cache key.
     */
    public String category;
    public DPWidgetNewsParams newsParams;
    /**
     * Key of the ad cache entry this feed reads; built on demand by setAdRecord when none is
     * supplied.
     */
    public CacheKey adRecord;
    /**
     * Copy of adRecord.key, used by the subscriber to accept only cache events for this feed's
     * ads.
     */
    public String adCodeId;
    //额外的参数
    public Map<String, Object> extraParams;

    /**
     * Bound to the main looper with this object as listener, so onMessage, and thus deferred
     * delivery, always runs on the main thread.
     */
    public WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);
    /**
     * Timing state per in-flight request, keyed by the callback's hashCode; entries are created in
     * requestNews and removed when the callback completes.
     */
    public Map<Integer, RequestState> requests = new ConcurrentHashMap<>();
    public NewsEventReporter eventReporter;
    /**
     * Sent to the event reporter as 1 when true and 0 otherwise.
     */
    public boolean isPreload = false;
    /**
     * A successful response held back until an ad is available or the wait times out; cleared once
     * delivered or when a refresh succeeds.
     */
    public PendingRequest pendingRequest;

    @Override
    public void release() {
        // Dropping the view stops later callbacks and messages from delivering data to a detached
        // fragment.
        view = null;
        EventBus eventBus = EventBus.getInstance();
        try {
            eventBus.subscribers.remove(subscriber);
        } catch (Throwable ignored) {
        }
        // Passing null removes every queued message, including a pending delayed message 1, so no
        // deferred delivery fires after release.
        handler.removeCallbacksAndMessages(null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void requestNews(final boolean first, final String category, final int type) {
        // Only one request runs at a time; isLoading is cleared in onSuccess, onError or
        // onMessage.
        if (isLoading) {
            return;
        }
        isLoading = true;

        // 下拉刷新
        if (first) {
            Logger2.error(Base64XorKt.decodeText(new byte[]{}, 95), Base64XorKt.decodeText(new byte[]{}, 123), null);
            if (newsParams != null && newsParams.mListener != null) {
                newsParams.mListener.onDPRefreshStart();
            }
        }

        if (newsParams != null && newsParams.mListener != null) {
            newsParams.mListener.onDPRequestStart(null);
            Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 249), Base64XorKt.decodeText(new byte[]{}, 107), null);
        }

        // 0：首次加载，1：刷新，2：加载更多
        int refreshType;
        String refreshMode;
        // Chooses the load type: the very first load (0) resets to page 1, a pull-to-refresh after
        // that (1) advances pageIndex by one, and any other call (2) reuses the current page
        // number.
        if (firstPage) {
            refreshType = 0;
            refreshMode = NativeStringDecoder.decodeString(new byte[]{}, 61);
            pageIndex = 1;
        } else if (first) {
            refreshType = 1;
            refreshMode = NativeStringDecoder.decodeString(new byte[]{}, 81);
            pageIndex = pageIndex + 1;
        } else {
            refreshType = 2;
            refreshMode = NativeStringDecoder.decodeString(new byte[]{}, 154);
        }
        String source = null;
        AppSettings settings = AppSettings.getInstance();
        // The loader name is only attached when the stored mode is 1 and the category equals one
        // specific decoded value; otherwise source stays null.
        if (settings.store.mode == 1 && category != null && category.equals(Base64XorKt.decodeText(new byte[]{}, 196))) {
            source = AdCache.getInstance().getLoaderName(adRecord);
        }
        // Raw Callback2 typed on ItemsResponse; inside it, unqualified hashCode() is the
        // callback's own, matching the key used at the end of requestNews.
        Callback2 callback = new Callback2<ItemsResponse>() {

            @Override
            public void onSuccess(ItemsResponse response) {
                firstPage = false;
                Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 224), NativeStringDecoder.decodeString(new byte[]{}, 93) + response.getItems().size(), null);
                isLoading = false;
                // A refresh re-arms the head and tail ad slots and restarts the spacing count, so
                // the new list gets ads laid out as if from the start.
                if (first) {
                    adSlotArmed = true;
                    adTailArmed = true;
                    itemsSinceAd = 0;
                    pendingRequest = null;
                }
                if (eventReporter != null) {
                    // Reads and removes the timing entry, then reports elapsed milliseconds, the
                    // load type and error code 0.
                    RequestState requestState = getRequestState(hashCode());
                    requests.remove(hashCode());
                    eventReporter.report(SystemClock.elapsedRealtime() - requestState.startTime, requestState.loadType, isPreload ? 1 : 0, 0, newsParams.mScene);
                }

                // When ads apply, the head slot is still armed and the cache has no ad at slot 0,
                // delivery is postponed by the ad handler's initial delay plus 500 ms to give the
                // ad time to arrive.
                if (!FeatureFlags.matchesConfig(category) && adSlotArmed && !AdCache.getInstance().hasItemAt(adRecord, 0)) {
                    // 广告未就绪时延迟下发列表数据
                    pendingRequest = new PendingRequest(first, response);
                    handler.sendEmptyMessageDelayed(1, AdMessageHandler.getInstance().getInitialDelay() + 500L);
                } else {
                    EventBus eventBus = EventBus.getInstance();
                    try {
                        // Delivering now means no cache event is needed, so the subscriber is
                        // removed from the bus.
                        eventBus.subscribers.remove(subscriber);
                    } catch (Throwable ignored) {
                    }
                    isLoading = false;
                    if (NewsDrawFeed.this.view != null) {
                        // 回调
                        UserVisibilityListener v = (UserVisibilityListener) NewsDrawFeed.this.view;
                        // The attached view must implement UserVisibilityListener; it receives the
                        // refresh flag and the items with ad placeholders inserted.
                        v.onDataLoaded(first, insertAdPlaceholders(response.getItems()));
                    }
                }

                if (newsParams == null || newsParams.mListener == null) {
                    return;
                }
                List<ListingItem> items = response.getItems();
                // An empty page is reported to the host as failure code -3 with its standard
                // message, even though the request itself succeeded.
                if (items.isEmpty()) {
                    newsParams.mListener.onDPRequestFail(-3, ErrorMessage.getMessage(-3), null);
                    String tag = Base64XorKt.decodeText(new byte[]{}, 219);
                    StringBuilder builder = new StringBuilder();
                    TextHelper.appendCodeAndLog(new byte[]{}, 70, builder, -3, tag, null);
                } else {
                    // Each item is flattened into a map of response code and item fields; the
                    // helper at the end of each pass receives the list and returns the map the
                    // next item writes into.
                    List<Map<String, Object>> datas = new ArrayList<>();
                    Map<String, Object> data = new HashMap<>();
                    for (ListingItem item : items) {
                        data.put(Base64XorKt.decodeText(new byte[]{}, 192), response.code);
                        data.put(Base64XorKt.decodeText(new byte[]{}, 232), item.endTime);
                        data.put(NativeStringDecoder.decodeString(new byte[]{}, 22), item.mimeType);
                        TextHelper.putHolderValue(item, data, NativeStringDecoder.decodeString(new byte[]{}, 233));
                        TextHelper.putHolderSecondary(item, data, Base64XorKt.decodeText(new byte[]{}, 241));
                        data.put(NativeStringDecoder.decodeString(new byte[]{}, 53), item.retryCount);
                        if (item.meta != null) {
                            data.put(NativeStringDecoder.decodeString(new byte[]{}, 46), item.meta.value);
                        }
                        data.put(NativeStringDecoder.decodeString(new byte[]{}, 58), item.resolvePath());
                        data.put(Base64XorKt.decodeText(new byte[]{}, 197), item.active);
                        data = TextHelper.putAndAddNewMap(data, NativeStringDecoder.decodeString(new byte[]{}, 74), item.comments, datas, data);
                    }
                    newsParams.mListener.onDPRequestSuccess(datas);
                    // The loop has no increment of its own; it advances only through the index
                    // returned by logMapAndSum, which is given a step of 1.
                    for (int i = 0; i < datas.size(); ) {
                        String tag = Base64XorKt.decodeText(new byte[]{}, 158);
                        StringBuilder builder = new StringBuilder();
                        TextHelper.appendNumber(new byte[]{}, 87, builder, i);
                        data = (Map<String, Object>) TextHelper.appendAndGetItem(new byte[]{}, 207, builder, datas, i);
                        i = TextHelper.logMapAndSum(data, builder, tag, null, i, 1);
                    }
                }
            }

            @Override
            public void onError(int code, String msg, @Nullable ItemsResponse response) {
                String tag = NativeStringDecoder.decodeString(new byte[]{}, 15);
                StringBuilder builder = new StringBuilder();
                TextHelper.appendIntValue(new byte[]{}, 137, builder, code);
                TextHelper.appendMessageAndLog(new byte[]{-46, -14}, 255, builder, msg, tag, null);

                isLoading = false;

                if (eventReporter != null) {
                    RequestState requestState = getRequestState(hashCode());
                    requests.remove(hashCode());
                    // Same timing report as on success, but with the error code in place of 0.
                    eventReporter.report(SystemClock.elapsedRealtime() - requestState.startTime, requestState.loadType, isPreload ? 1 : 0, code, newsParams.mScene);
                }

                if (NewsDrawFeed.this.view != null) {
                    // 回调
                    UserVisibilityListener v = (UserVisibilityListener) NewsDrawFeed.this.view;
                    // A null list tells the view that this load failed.
                    v.onDataLoaded(first, null);
                }

                if (newsParams != null && newsParams.mListener != null) {
                    // Without a response the host gets only code and message; with one, a map
                    // holding the response code is passed as well.
                    if (response == null) {
                        newsParams.mListener.onDPRequestFail(code, msg, null);
                        String errorTag = Base64XorKt.decodeText(new byte[]{}, 228);
                        StringBuilder errorBuilder = new StringBuilder();
                        TextHelper.appendIntValue(new byte[]{}, 108, errorBuilder, code);
                        TextHelper.appendErrorAndLog(new byte[]{}, 113, errorBuilder, msg, errorTag, null);
                    } else {
                        Map<String, Object> data = new HashMap<>();
                        data.put(Base64XorKt.decodeText(new byte[]{}, 223), response.code);
                        newsParams.mListener.onDPRequestFail(code, msg, data);
                        String errorTag = Base64XorKt.decodeText(new byte[]{}, 31);
                        StringBuilder errorBuilder = new StringBuilder();
                        TextHelper.appendNumber(new byte[]{}, 88, errorBuilder, code);
                        TextHelper.appendText(new byte[]{}, 43, errorBuilder, msg);
                        TextHelper.appendMapAndLog(new byte[]{}, 135, errorBuilder, data, errorTag, null);
                    }
                }
            }

        };

        // Timing starts before the request is handed off, so the reported duration covers the
        // whole round trip.
        RequestState requestState = getRequestState(callback.hashCode());
        requestState.startTime = SystemClock.elapsedRealtime();
        requestState.loadType = refreshType;

        EventRecord event = EventRecord.createEmpty();
        event.source = source;
        event.action = category;
        event.path = refreshMode;
        event.index = pageIndex;

        // Only types 1 and 2 hand the callback to StatReporter; type 2 also sets a title on the
        // event.
        if (type == 2) {
            StatReporter stat = StatReporter.getInstance();
            event.title = Base64XorKt.decodeText(new byte[]{}, 103);
            event.category = newsParams.mScene;
            stat.reportEvent(callback, event, extraParams);
        } else if (type == 1) {
            StatReporter stat = StatReporter.getInstance();
            event.category = newsParams.mScene;
            stat.reportEvent(callback, event, extraParams);
        }
    }

    @NonNull
    public final RequestState getRequestState(int hashCode) {
        RequestState requestState = requests.get(hashCode);
        if (requestState == null) {
            requestState = new RequestState();
            requests.put(hashCode, requestState);
        }
        return requestState;
    }

    /**
     * 插入广告
     */
    public final List<Object> insertAdPlaceholders(List<ListingItem> items) {
        // A null list stays null, which the view reads as no data.
        if (items == null) {
            return null;
        }
        // For categories matched by the feature flag config, items are copied unchanged with no ad
        // slots.
        if (FeatureFlags.matchesConfig(category)) {
            List<Object> result = new ArrayList<>();
            for (ListingItem item : items) {
                result.add(item);
            }
            return result;
        }

        int headSlot = AppSettings.getInstance().store.headSlot;
        int interval = AppSettings.getInstance().store.interval;
        int tailSlot = AppSettings.getInstance().store.tailSlot;

        // 首部广告位置
        if (adSlotArmed) {
            int lastIndex = items.size();
            for (int i = 0; i < items.size(); i++) {
                ListingItem item = items.get(i);
                if (!item.active && !item.matchesTag()) {
                    lastIndex = i;
                    break;
                }
            }
            int head = lastIndex + 1;
            headSlot = Math.max(headSlot, head);
        }

        List<Object> result = new ArrayList<>();

        // Counts placeholders inserted in this batch; it is the slot index checked in the ad
        // cache.
        int i = 0;
        for (ListingItem item : items) {
            //更新广告序号
            this.itemsSinceAd += 1;
            this.itemIndex += 1;

            // With headSlot 4 and a fresh count, the fourth item reaches 4 and the head
            // placeholder is placed just before it, after three items.
            if (adSlotArmed && itemsSinceAd >= headSlot) {
                // The head slot is disarmed even if no ad is cached, so a miss skips the head ad
                // rather than retrying it.
                adSlotArmed = false;

                if (AdCache.getInstance().hasItemAt(adRecord, i)) {
                    itemsSinceAd = 0;
                    result.add(new ReservedAlpha());
                    i += 1;
                    itemIndex += 1;
                } else {
                    reportAdFillFail(headSlot, interval, tailSlot);
                }
            } else if (!adSlotArmed && adTailArmed && itemsSinceAd >= tailSlot - 1) {
                //插入尾部广告
                adTailArmed = false;
                if (AdCache.getInstance().hasItemAt(adRecord, i)) {
                    itemsSinceAd = 0;
                    result.add(new ReservedAlpha());
                    i += 1;
                    itemIndex += 1;
                } else {
                    reportAdFillFail(headSlot, interval, tailSlot);
                }
            } else if (!adSlotArmed && !adTailArmed && itemsSinceAd >= interval - 1) {
                //插入中部广告
                if (AdCache.getInstance().hasItemAt(adRecord, i)) {
                    itemsSinceAd = 0;
                    result.add(new ReservedAlpha());
                    i += 1;
                    itemIndex += 1;
                } else {
                    reportAdFillFail(headSlot, interval, tailSlot);
                }
            }

            // The item always follows any placeholder added for it, so placeholders sit before the
            // item that triggered them.
            result.add(item);
        }
        return result;
    }

    public final void reportAdFillFail(int headSlot, int interval, int tailSlot) {
        // Reports the slot settings and the current list position; the host's ad listener is told
        // only when it and the ad record exist.
        EventReporter.getInstance().reportBounds(adRecord, headSlot, interval, tailSlot, itemIndex);

        if (newsParams != null && newsParams.mAdListener != null && adRecord != null) {
            Map<String, Object> map = new HashMap<>();
            map.put(NativeStringDecoder.decodeString(new byte[]{}, 225), adRecord.key);
            map.put(Base64XorKt.decodeText(new byte[]{}, 103), headSlot);
            map.put(Base64XorKt.decodeText(new byte[]{}, 204), interval);
            map.put(NativeStringDecoder.decodeString(new byte[]{}, 238), tailSlot);
            newsParams.mAdListener.onDPAdFillFail(map);
        }
    }

    @Override
    public void onMessage(Message msg) {
        // Message 1 ends a deferred delivery, whether it came from the timeout or from the
        // subscriber.
        if (msg.what == 1) {
            // Drops any other queued message 1 so the pending page is delivered once.
            handler.removeMessages(1);
            isLoading = false;
            // Without a view or a parked response there is nothing to deliver, but isLoading is
            // still cleared so new requests can start.
            if (view != null && pendingRequest != null) {
                Logger2.error(Base64XorKt.decodeText(new byte[]{}, 112), Base64XorKt.decodeText(new byte[]{}, 46), null);
                UserVisibilityListener v = (UserVisibilityListener) view;
                v.onDataLoaded(pendingRequest.refresh, insertAdPlaceholders(pendingRequest.response.getItems()));
                pendingRequest = null;
            }
        }
    }

    @Override
    public void attach(FragmentLifecycle view) {
        // The lifecycle object must be a BaseFragment, and for delivery also a
        // UserVisibilityListener.
        this.view = (BaseFragment) view;
        // The subscriber is registered here and removed on release, on immediate delivery, or on
        // its first matching event.
        EventBus.getInstance().register(subscriber);
    }

    public void setAdRecord(CacheKey adRecord) {
        // When no record is given, one is built from the news params and an ad preload is started;
        // the key's type is the screen width in dp minus padding on both sides, so a 360 dp screen
        // with padding 12 gives 336.
        if (adRecord == null && newsParams != null) {
            CacheKey record = new CacheKey(newsParams.mScene);
            record.key = newsParams.mNewsListAdCodeId;
            record.extras = extraParams;
            record.index = newsParams.hashCode();
            record.extra = category;
            ScreenUtil.initScreenMetrics(AppContextHolder.appContext);
            record.type = ScreenUtil.pxToDp(ScreenUtil.screenWidth) - newsParams.mPadding * 2;
            record.id = 0;
            this.adRecord = record;

            AdCache cache = AdCache.getInstance();
            cache.preloadAd(2, this.adRecord, newsParams == null ? null : newsParams.mAdListener);
        } else {
            this.adRecord = adRecord;
        }
        // adCodeId stays unchanged when the record ends up null.
        if (this.adRecord != null) {
            this.adCodeId = this.adRecord.key;
        }
    }

    /**
     * Listens for ad cache writes and, for this feed's key only, turns a waiting delayed delivery
     * into an immediate one.
     */
    public Subscriber subscriber = new Subscriber() {
        @Override
        public void onEvent(TimedEvent event) {
            if (event instanceof AdCacheWriter) {
                AdCacheWriter adEvent = (AdCacheWriter) event;
                // Events for other ad codes, or any event while no code is set, are ignored.
                if (adCodeId == null || !adCodeId.equals(adEvent.key)) {
                    return;
                }

                handler.removeMessages(1);
                // 我们只需要获取一次广告数据
                EventBus eventBus = EventBus.getInstance();
                try {
                    eventBus.subscribers.remove(this);
                } catch (Throwable ignored) {
                }
                // 直接获取
                handler.sendEmptyMessage(1);
            }
        }
    };

    /**
     * Start time from elapsedRealtime and load type 0, 1 or 2, as set in requestNews.
     */
    public static class RequestState {
        public long startTime;
        public int loadType;
    }

    /**
     * The refresh flag and response of a postponed successful load, replayed by onMessage.
     */
    public static class PendingRequest {
        public boolean refresh;
        public ItemsResponse response;

        public PendingRequest(boolean refresh, ItemsResponse response) {
            this.refresh = refresh;
            this.response = response;
        }
    }
}
