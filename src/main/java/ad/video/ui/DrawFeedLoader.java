/*
 * Loads pages of a draw-style video feed through StatReporter, inserts ad placeholders between the
 * returned items at positions taken from AppSettings, and reports request start, success and
 * failure to the listener held in DPWidgetDrawParams. Calls start in loadNext or tryLoadMore and
 * reach requestFeed, which builds an EventRecord and a Callback2. On success the callback either
 * hands the wrapItems output to the attached AdapterCallback at once, or parks it in pendingResult
 * and schedules message 1. The parked batch is delivered by onMessage, which runs when the delay
 * expires or when fetchCallback sees a matching ad-cache event. The requesting flag allows one
 * request at a time, and canLoadHead, canLoadTail, loadedCount and positionOffset carry ad-slot
 * progress across pages.
 */
package ad.video.ui;

import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import ad.cache.CacheKey;
import ad.cache.EventReporter;
import ad.cache.AdCache;
import ad.cache.AdMessageHandler;
import ad.cache.SdkUtils;
import app.eventbus.EventBus;
import app.eventbus.Subscriber;
import app.eventbus.TimedEvent;
import app.ad.express.draw.feed.store.AdCacheWriter;
import app.dp.widgetfactory.LiveServiceProxy;
import app.analytics.event2.EventBuilder;
import app.telemetry.model.ListingItem;
import app.net.util.Callback2;
import app.net.util.ErrorMessage;
import app.net.util.StatReporter;
import app.ad.parse.EventRecord;
import app.ui.fragment.delegate.Attachable;
import app.ui.fragment.delegate.FragmentLifecycle;
import app.ui.fragment.delegate.ViewRefHolder;
import app.net.model2.ItemsResponse;
import app.ads.config2.AppSettings;
import app.cache.util.FeatureFlags;
import app.cache.util.Logger2;
import app.cache.util.Reflector;
import app.cache.util.WeakHandler;
import app.text.builder.TextHelper;
import app.text.strings.codec.impl.StringCodec;

/**
 * attach must run before any request, because requestFeed and its callback cast view to
 * AdapterCallback and, in several places, call it without a null check.
 */
public class DrawFeedLoader extends ViewRefHolder implements WeakHandler.MessageListener, Attachable {

    public DPWidgetDrawParams drawParams;
    /**
     * Sent with the next request only, then cleared so the same items are not sent twice.
     */
    public JSONArray pendingArray;
    public String requestKey;
    public int feedCount;
    public CacheKey campaignKey;
    public Map<String, Object> extraParams;
    public CacheKey referrerKey;
    /**
     * Indexes of folder items, joined into one string, that go into the request's Info and are
     * rebuilt after each successful page.
     */
    public String unreadIndexes;
    /**
     * A successful batch held back until an ad is cached or the wait times out, and cleared once
     * onMessage delivers it or a refresh response arrives.
     */
    public AdContext pendingResult;
    public String adSlotInfo;
    public String dataKey;
    public String eventSource;
    public int pageIndex;
    public int contentType;
    public String lastTag;
    public long startTime;
    public CacheKey nativeAd;
    /**
     * True until the first ad slot of the current list has been tried, whether or not an ad was
     * placed there.
     */
    public boolean canLoadHead = true;
    /**
     * True until the second ad slot has been tried; after that, ads recur every adInterval items.
     */
    public boolean canLoadTail = true;
    /**
     * Guards requestFeed so a new request is dropped while one is in flight; it stays true while a
     * result is parked in pendingResult.
     */
    public boolean requesting = false;
    /**
     * Items counted since the last inserted ad, or since the list start, used to decide the next
     * ad slot.
     */
    public int loadedCount = 0;
    /**
     * Starts at -1, so the first wrapped item makes it 0; it grows by one for each item and for
     * each inserted ad.
     */
    public int positionOffset = -1;
    public boolean isFirstLoad = true;
    public boolean canLoadMore = true;
    /**
     * Set when loadNext defers its request because the ad SDK is not ready yet, and cleared when
     * loadNext issues a request.
     */
    public boolean autoLoading = false;
    /**
     * Batch counter stamped into each item's flags and sent as the request index; it is
     * incremented after every non-null response.
     */
    public int insertedCount = 0;
    /**
     * Bound to the main looper, so onMessage and the deliveries it makes run on the UI thread.
     */
    public WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);

    /**
     * Does nothing when there are no draw params or no listener. Without a response, the listener
     * gets a null map; with one, it gets a single-entry map holding response.code. Each path then
     * logs the code and message.
     */
    public static void notifyRequestFail(DrawFeedLoader instance, int paramsInt, String errorBody, ItemsResponse response) {
        DPWidgetDrawParams params = instance.drawParams;
        if (params != null) {
            IDPDrawListener listener = params.mListener;
            if (listener != null) {
                if (response == null) {
                    listener.onDPRequestFail(paramsInt, errorBody, null);
                    String tag = StringCodec.decode(new byte[]{}, 170);
                    StringBuilder builder = new StringBuilder();
                    TextHelper.appendDecodedInt(new byte[]{}, 13, builder, paramsInt);
                    TextHelper.appendAndLog(new byte[]{}, 104, builder, errorBody, tag, null);
                } else {
                    HashMap<String, Object> responseBody = new HashMap<>();
                    responseBody.put(StringCodec.decode(new byte[]{}, 247), response.code);
                    instance.drawParams.mListener.onDPRequestFail(paramsInt, errorBody, responseBody);
                    String tag = StringCodec.decode(new byte[]{}, 3);
                    StringBuilder builder = new StringBuilder();
                    TextHelper.appendDecodedNumber(new byte[]{}, 123, builder, paramsInt);
                    TextHelper.appendDecodedText(new byte[]{}, 89, builder, errorBody);
                    TextHelper.appendMapAndLog(new byte[]{}, 246, builder, responseBody, tag, null);
                }
            }
        }
    }

    /**
     * Drops the view, unsubscribes fetchCallback and removes every pending handler message, so a
     * parked batch is never delivered after release.
     */
    @Override
    public void release() {
        view = null;
        EventBus eventBus = EventBus.getInstance();
        Subscriber callback = this.fetchCallback;
        try {
            eventBus.subscribers.remove(callback);
        } catch (Throwable ignored) {
            // unsubscribing is best effort
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Issues a refresh request right away unless sdkWaitMode is 1, the tracker is not ready, and
     * an ad SDK is present but not yet initialized; in that case it only records the wait and sets
     * autoLoading.
     */
    public void loadNext(boolean refresh) {
        AdMessageHandler tracker = AdMessageHandler.getInstance();
        int sdkWaitMode = AppSettings.getInstance().store.sdkWaitMode;
        // wait for the ad SDK to finish initializing before the first request
        boolean waitForSdk = sdkWaitMode == 1 && !tracker.ready
                && SdkUtils.hasAdSdk()
                && !SdkUtils.isSdkInitialized();
        if (!waitForSdk) {
            // hasNextPage is true here, so requestFeed resets the paging state and the callback
            // resets the ad-slot state.
            this.requestFeed(true, refresh, false);
            autoLoading = false;
            AdMessageHandler initTracker = AdMessageHandler.getInstance();
            // Reports once per AdMessageHandler instance how long the SDK took to become usable;
            // initTracker.loaded stops later repeats. For example, a deferral stamped at 1000 ms
            // and a load at 1600 ms gives an elapsed value of 600.
            if (SdkUtils.hasAdSdk() && !initTracker.loaded) {
                long elapsed = 0L;
                if (initTracker.startTime > 0L) {
                    elapsed = SystemClock.elapsedRealtime() - initTracker.startTime;
                }

                String eventName = NativeStringDecoder.decode(new byte[]{}, 84);
                EventBuilder event = new EventBuilder("", eventName, "", null);
                event.putInt(NativeStringDecoder.decode(new byte[]{}, 123), SdkUtils.isSdkInitialized() ? 1 : 0);
                event.putLong(NativeStringDecoder.decode(new byte[]{}, 235), elapsed);
                String availableKey = NativeStringDecoder.decode(new byte[]{}, 201);
                int available;
                // The availability flag is 1 only when the class is present and the reflective
                // method returns true; any exception during the lookup or call yields 0.
                if (SdkUtils.isClassAvailable(NativeStringDecoder.decode(new byte[]{}, 138))) {
                    try {
                        Reflector reflector = Reflector.forName(StringCodec.decode(new byte[]{}, 246));
                        reflector.findMethod(NativeStringDecoder.decode(new byte[]{}, 173));
                        available = ((Boolean) reflector.invokeMethod(null)).booleanValue() ? 1 : 0;
                    } catch (Throwable e) {
                        available = 0;
                    }
                } else {
                    available = 0;
                }
                event.putInt(availableKey, available);
                event.putString(NativeStringDecoder.decode(new byte[]{}, 101), SdkUtils.getSdkVersion());
                event.putInt(StringCodec.decode(new byte[]{}, 119),
                        SdkUtils.isClassAvailable(StringCodec.decode(new byte[]{}, 110))
                                || SdkUtils.isClassAvailable(StringCodec.decode(new byte[]{}, 33)) ? 1 : 0);
                event.report();
                Logger2.error(NativeStringDecoder.decode(new byte[]{}, 142),
                        NativeStringDecoder.decode(new byte[]{}, 217) + elapsed, null);
                // Marks the report as done, so later calls skip this block and the deferral branch
                // stops overwriting startTime.
                initTracker.loaded = true;
            }

            Logger2.error(NativeStringDecoder.decode(new byte[]{}, 120), StringCodec.decode(new byte[]{}, 176), null);
        } else {
            AdMessageHandler initTracker = AdMessageHandler.getInstance();
            long now = SystemClock.elapsedRealtime();
            // Each deferred call made before the report overwrites startTime, so elapsed is
            // measured from the most recent deferral.
            if (!initTracker.loaded) {
                initTracker.startTime = now;
            }

            Logger2.error(NativeStringDecoder.decode(new byte[]{}, 150), StringCodec.decode(new byte[]{}, 59), null);
            this.autoLoading = true;
        }
    }

    /**
     * Resets loadedCount so the next slot is counted from this ad. It appends a ChargeRepository
     * placeholder when FeatureFlags.shouldApply accepts the ad code ids, otherwise a BaseNativeAd;
     * null params pass nulls for both ids.
     */
    public final void addLoadingItem(List<Object> result) {
        loadedCount = 0;
        DPWidgetDrawParams params = drawParams;
        if (FeatureFlags.shouldApply(params == null ? null : params.mAdCodeId, params != null ? params.mNativeAdCodeId : null)) {
            result.add(new ChargeRepository());
        } else {
            result.add(new BaseNativeAd());
        }

    }

    /**
     * Always reports the slot bounds to EventReporter, but calls onDPAdFillFail only when an ad
     * listener and nativeAd exist. wrapItems passes firstAdIndex, adInterval and secondAdIndex in
     * the head, tail and opsType positions.
     */
    public final void reportAdFillFail(int head, int tail, int opsType) {
        EventReporter.getInstance().reportBounds(this.nativeAd, head, tail, opsType, positionOffset);
        if (drawParams != null && drawParams.mAdListener != null && nativeAd != null) {
            HashMap<String, Object> fillFailInfo = new HashMap<>();
            fillFailInfo.put(StringCodec.decode(new byte[]{}, 227), nativeAd.key);
            fillFailInfo.put(StringCodec.decode(new byte[]{}, 148), head);
            fillFailInfo.put(NativeStringDecoder.decode(new byte[]{}, 210), tail);
            fillFailInfo.put(NativeStringDecoder.decode(new byte[]{}, 33), opsType);
            drawParams.mAdListener.onDPAdFillFail(fillFailInfo);
        }

    }

    /**
     * Requests a next page only while the last response said more data exists; preLoad marks a
     * prefetch, which does not set the view's has-more state.
     */
    public void tryLoadMore(boolean preLoad) {
        if (canLoadMore) {
            requestFeed(false, false, preLoad);
        }
    }

    /**
     * Returns null for null input. For live content (contentType 2), or when the feature flag is
     * on, it copies the items unchanged; otherwise it interleaves ad placeholders wherever AdCache
     * has an ad ready.
     */
    public List<Object> wrapItems(List<ListingItem> item) {
        if (item == null) {
            return null;
        } else {
            boolean isLive = this.contentType == 2;
            if (!FeatureFlags.isFeatureEnabled() && !isLive) {
                int firstPosition = AppSettings.getInstance().store.firstAdIndex;
                int interval = AppSettings.getInstance().store.adInterval;
                int secondPosition = AppSettings.getInstance().store.secondAdIndex;
                List<Object> result = new ArrayList<>();
                // Restarts at 0 on each call, so the cache lookups for every page begin at the
                // cache's first entry.
                int adIndex = 0;

                // Example with firstAdIndex 3, secondAdIndex 5, adInterval 4, a fresh state and
                // ads cached: item 3 reaches count 3 and gets the head ad, which resets the count;
                // item 7 reaches 4 (5 - 1) and gets the second ad; item 10 reaches 3 (4 - 1) and
                // gets a recurring ad. Each ad goes before the item that triggered it.
                for (ListingItem listingItem : item) {
                    int count = loadedCount + 1;
                    loadedCount = count;
                    this.positionOffset++;
                    // Captured before the head branch can clear the flag, so the item that ends
                    // the head phase is not also checked against the tail threshold.
                    boolean headPending = this.canLoadHead;
                    if (headPending && count >= firstPosition) {
                        this.canLoadHead = false;
                        if (AdCache.getInstance().hasItemAt(nativeAd, adIndex)) {
                            addLoadingItem(result);
                            ++adIndex;
                            ++positionOffset;
                        } else {
                            this.reportAdFillFail(firstPosition, interval, secondPosition);
                        }
                    } else if (!headPending && this.canLoadTail && count >= secondPosition - 1) {
                        this.canLoadTail = false;
                        if (AdCache.getInstance().hasItemAt(nativeAd, adIndex)) {
                            addLoadingItem(result);
                            ++adIndex;
                            ++positionOffset;
                        } else {
                            this.reportAdFillFail(firstPosition, interval, secondPosition);
                        }
                    } else if (!headPending && !this.canLoadTail && count >= interval - 1) {
                        if (AdCache.getInstance().hasItemAt(nativeAd, adIndex)) {
                            addLoadingItem(result);
                            ++adIndex;
                            ++positionOffset;
                        } else {
                            this.reportAdFillFail(firstPosition, interval, secondPosition);
                        }
                    }

                    result.add(listingItem);
                }

                return result;
            } else {
                List<Object> result = new ArrayList<>();

                for (ListingItem listingItem : item) {
                    result.add(listingItem);
                }

                return result;
            }
        }
    }

    /**
     * hasNextPage means a refresh from the top, and fromRefresh only selects the request's scene
     * label. When neither hasNextPage nor preLoad is set, this is a user load-more and the view is
     * told more data is coming.
     */
    public final void requestFeed(boolean hasNextPage, boolean fromRefresh, boolean preLoad) {
        if (!hasNextPage && !preLoad) {
            FragmentLifecycle currentView = this.view;
            if (currentView != null) {
                ((AdapterCallback) currentView).setHasMore(true);
            }
        }

        if (!requesting) {
            requesting = true;
            DPWidgetDrawParams params = drawParams;
            if (params != null) {
                IDPDrawListener listener = params.mListener;
                if (listener != null) {
                    listener.onDPRequestStart(null);
                    Logger2.error(NativeStringDecoder.decode(new byte[]{}, 176), StringCodec.decode(new byte[]{}, 166), null);
                }
            }

            String requestType;
            // The first load takes precedence over the refresh/load-more distinction when choosing
            // the request type.
            if (isFirstLoad) {
                requestType = NativeStringDecoder.decode(new byte[]{}, 181);
            } else if (hasNextPage) {
                requestType = NativeStringDecoder.decode(new byte[]{}, 78);
            } else {
                requestType = NativeStringDecoder.decode(new byte[]{}, 162);
            }

            String loaderName = null;
            String pendingItems = null;
            String referrerAdInfo = null;
            String campaignAdInfo = null;
            // Live content sends no ad loader names; for contentType 0, the referrer and campaign
            // loader names are added only when their slots are not -1.
            if (contentType != 2) {
                loaderName = AdCache.getInstance().getLoaderName(nativeAd);
                if (pendingArray != null && pendingArray.length() > 0) {
                    pendingItems = pendingArray.toString();
                    pendingArray = null;
                }

                if (contentType == 0) {
                    if (AppSettings.getInstance().store.referrerAdSlot != -1) {
                        referrerAdInfo = AdCache.getInstance().getLoaderName(referrerKey);
                    }

                    if (AppSettings.getInstance().store.campaignAdSlot != -1) {
                        campaignAdInfo = AdCache.getInstance().getLoaderName(campaignKey);
                    }
                }
            }

            boolean resetPaging = false;
            // The first load and refreshes start paging over; other calls advance pageIndex and
            // send the view's current item count.
            if (isFirstLoad || hasNextPage) {
                resetPaging = true;
            }

            if (resetPaging) {
                this.pageIndex = 0;
                this.lastTag = null;
                this.unreadIndexes = null;
                // On the first load, items already in the view count toward feedCount and their
                // folder positions are sent; a refresh sends 0 and no indexes.
                this.feedCount = isFirstLoad ? ((AdapterCallback) view).getTotal() : 0;
                if (isFirstLoad && ((AdapterCallback) view).getTotal() > 0) {
                    StringBuilder indexBuilder = new StringBuilder();

                    for (int index = 0; index < ((AdapterCallback) view).getTotal(); ++index) {
                        Object viewItem = ((AdapterCallback) view).getItem(index);
                        if (viewItem instanceof ListingItem && ((ListingItem) viewItem).isFolder()) {
                            indexBuilder.append(index);
                            indexBuilder.append(StringCodec.decode(new byte[]{}, 149));
                        }
                    }

                    unreadIndexes = indexBuilder.toString();
                    // Removes one trailing character when the built string ends with the suffix it
                    // is checked against, which is only possible when something was appended.
                    if (unreadIndexes != null && unreadIndexes.endsWith(NativeStringDecoder.decode(new byte[]{}, 153))) {
                        unreadIndexes = unreadIndexes.substring(0, unreadIndexes.length() - 1);
                    }
                }
            } else {
                ++pageIndex;
                feedCount = ((AdapterCallback) view).getTotal();
            }

            StatReporter reporter = StatReporter.getInstance();
            // Copied into a final local so the anonymous callback can read whether this request
            // reset paging.
            final boolean resetIndexes = resetPaging;
            Callback2 callback = new Callback2() {
                @Override
                public void onSuccess(Object result) {
                    // Every path in onSuccess clears the has-more state on the view, and
                    // isFirstLoad is cleared even when the response is null.
                    ItemsResponse response = (ItemsResponse) result;
                    FragmentLifecycle currentView = view;
                    if (currentView != null) {
                        ((AdapterCallback) currentView).setHasMore(false);
                    }

                    isFirstLoad = false;
                    // A null response is handled like an error with code -3: requesting is
                    // released, the view gets no items, and the listener is notified.
                    if (response == null) {
                        requesting = false;
                        FragmentLifecycle failedView = view;
                        if (failedView != null) {
                            ((AdapterCallback) failedView).onDataLoaded(-3, hasNextPage, preLoad, null);
                        }

                        DrawFeedLoader.notifyRequestFail(DrawFeedLoader.this, -3, ErrorMessage.getMessage(-3), null);
                    } else {
                        // Outside live mode, items for which isFile() is true are removed from the
                        // response before any counting or delivery.
                        if (!LiveServiceProxy.instance.checkLive()) {
                            Logger2.debug(StringCodec.decode(new byte[]{}, 155),
                                    NativeStringDecoder.decode(new byte[]{}, 192) + response.getItems().size());
                            Iterator<ListingItem> iterator = response.getItems().iterator();

                            while (iterator.hasNext()) {
                                if (iterator.next().isFile()) {
                                    iterator.remove();
                                }
                            }

                            Logger2.debug(StringCodec.decode(new byte[]{}, 26),
                                    StringCodec.decode(new byte[]{}, 129) + response.getItems().size());
                        }

                        // canLoadMore takes the server's hasMore value, which gates later
                        // tryLoadMore calls.
                        boolean hasMore = canLoadMore = response.hasMore;
                        if (currentView != null) {
                            ((AdapterCallback) currentView).setRefreshing(hasMore);
                        }
                        if (resetIndexes) {
                            lastTag = response.code;
                        }

                        if (!response.getItems().isEmpty()) {
                            StringBuilder indexBuilder = new StringBuilder();
                            // A refresh, or a missing view, numbers items from 0; a load-more
                            // numbers them from the view's current total, so indexes stay
                            // positions in the full list.
                            int index = hasNextPage || currentView == null ? 0 : ((AdapterCallback) currentView).getTotal();

                            for (ListingItem listingItem : response.getItems()) {
                                if (listingItem != null) {
                                    // Every item in this batch gets the same batch number, and the
                                    // counter moves on afterwards.
                                    listingItem.flags = insertedCount;
                                    if (listingItem.isFolder()) {
                                        indexBuilder.append(index);
                                        indexBuilder.append(NativeStringDecoder.decode(new byte[]{}, 242));
                                    }
                                }
                                ++index;
                            }

                            unreadIndexes = indexBuilder.toString();
                            if (unreadIndexes != null && unreadIndexes.endsWith(StringCodec.decode(new byte[]{}, 101))) {
                                unreadIndexes = unreadIndexes.substring(0, unreadIndexes.length() - 1);
                            }
                        }

                        ++insertedCount;
                        Logger2.error(StringCodec.decode(new byte[]{}, 221),
                                NativeStringDecoder.decode(new byte[]{}, 67) + response.getItems().size(), null);
                        // A refresh starts a new list, so the ad slots begin again with the head
                        // slot and any parked batch is discarded.
                        if (hasNextPage) {
                            canLoadHead = true;
                            canLoadTail = true;
                            loadedCount = 0;
                            pendingResult = null;
                        }

                        boolean featureEnabled = FeatureFlags.isFeatureEnabled();
                        // hold the result until the first ad is cached or the wait times out
                        if (contentType != 2 && !featureEnabled && canLoadHead
                                && !AdCache.getInstance().hasItemAt(nativeAd, 0)) {
                            pendingResult = new AdContext(hasNextPage, preLoad, response.getItems());
                            handler.sendEmptyMessageDelayed(1, AdMessageHandler.getInstance().getInitialDelay() + 500L);
                        } else {
                            // No wait is needed, so the cache-event subscription is dropped and
                            // the batch is delivered right away with code 0.
                            EventBus eventBus = EventBus.getInstance();
                            Subscriber subscriber = fetchCallback;
                            try {
                                eventBus.subscribers.remove(subscriber);
                            } catch (Throwable ignored) {
                                // unsubscribing is best effort
                            }
                            requesting = false;
                            FragmentLifecycle loadedView = view;
                            if (loadedView != null) {
                                ((AdapterCallback) loadedView).onDataLoaded(0, hasNextPage, preLoad, wrapItems(response.getItems()));
                            }
                        }

                        DPWidgetDrawParams params = drawParams;
                        if (params != null && params.mListener != null) {
                            List<ListingItem> items = response.getItems();
                            // An empty batch is reported to the listener as failure -3, even
                            // though the view received code 0 with an empty list.
                            if (items.isEmpty()) {
                                drawParams.mListener.onDPRequestFail(-3, ErrorMessage.getMessage(-3), null);
                                String tag = NativeStringDecoder.decode(new byte[]{}, 175);
                                StringBuilder logBuilder = new StringBuilder();
                                TextHelper.appendIntAndLog(new byte[]{}, 243, logBuilder, -3, tag, null);
                            } else {
                                ArrayList<Map<String, Object>> itemInfos = new ArrayList<>();
                                // Each pass fills the current map and passes it, with the list, to
                                // TextHelper.putAndAddNewMap; the map it returns is the one filled
                                // for the next item.
                                HashMap itemInfo = new HashMap<>();

                                for (ListingItem listingItem : items) {
                                    itemInfo.put(NativeStringDecoder.decode(new byte[]{}, 0), response.code);
                                    itemInfo.put(StringCodec.decode(new byte[]{}, 190), listingItem.endTime);
                                    itemInfo.put(StringCodec.decode(new byte[]{}, 200), listingItem.mimeType);
                                    TextHelper.putItemValue(listingItem, itemInfo, NativeStringDecoder.decode(new byte[]{}, 199));
                                    TextHelper.putItemExtra(listingItem, itemInfo, NativeStringDecoder.decode(new byte[]{}, 76));
                                    itemInfo.put(NativeStringDecoder.decode(new byte[]{}, 253), listingItem.retryCount);
                                    if (listingItem.meta != null) {
                                        itemInfo.put(StringCodec.decode(new byte[]{}, 146), listingItem.meta.id);
                                    }

                                    itemInfo.put(StringCodec.decode(new byte[]{}, 206), listingItem.resolvePath());
                                    itemInfo.put(StringCodec.decode(new byte[]{}, 240), listingItem.active);
                                    itemInfo = TextHelper.putAndAddNewMap(itemInfo, NativeStringDecoder.decode(new byte[]{}, 153),
                                            listingItem.comments, itemInfos, itemInfo);
                                }

                                drawParams.mListener.onDPRequestSuccess(itemInfos);

                                // The index only advances through the value returned by
                                // appendMapLogAndAdvance, called with a step of 1, so the loop
                                // relies on it to end.
                                for (int index = 0; index < itemInfos.size(); ) {
                                    String tag = StringCodec.decode(new byte[]{}, 53);
                                    StringBuilder logBuilder = new StringBuilder();
                                    TextHelper.appendDecodedInt(new byte[]{}, 216, logBuilder, index);
                                    index = TextHelper.appendMapLogAndAdvance(
                                            (Map) TextHelper.appendAndGet(new byte[]{}, 77, logBuilder, itemInfos, index),
                                            logBuilder, tag, null, index, 1);
                                }
                            }
                        }
                    }

                }

                @Override
                public void onError(int code, String message, @Nullable Object data) {
                    // The error payload is cast to ItemsResponse and passed on, so
                    // notifyRequestFail can attach its code when one exists.
                    ItemsResponse response = (ItemsResponse) data;
                    String tag = StringCodec.decode(new byte[]{}, 195);
                    StringBuilder logBuilder = new StringBuilder();
                    TextHelper.appendDecodedInt(new byte[]{}, 152, logBuilder, code);
                    TextHelper.appendTextAndLog(new byte[]{}, 55, logBuilder, message, tag, null);
                    FragmentLifecycle currentView = view;
                    if (currentView != null) {
                        ((AdapterCallback) currentView).setHasMore(false);
                    }

                    // Releasing requesting before telling the view lets it retry from inside
                    // onDataLoaded.
                    requesting = false;
                    FragmentLifecycle failedView = view;
                    if (failedView != null) {
                        ((AdapterCallback) failedView).onDataLoaded(code, hasNextPage, preLoad, null);
                    }

                    DrawFeedLoader.notifyRequestFail(DrawFeedLoader.this, code, message, response);
                }
            };

            EventRecord request = EventRecord.createEmpty();
            request.url = requestType;
            request.source = loaderName;
            request.extra = pendingItems;
            request.category = eventSource;
            request.path = dataKey;
            request.action = adSlotInfo;
            request.referrer = referrerAdInfo;
            request.campaign = campaignAdInfo;
            request.hidden = this.contentType == 2;
            // contentType 100 forces level 2; every other type reads drawParams, which must be
            // non-null here.
            request.level = this.contentType != 100 ? drawParams.mDrawContentType : 2;
            request.timestamp = ((AdapterCallback) view).getLastId();
            request.duration = startTime;
            request.index = insertedCount;
            request.detail = new EventRecord.Info(pageIndex, lastTag, feedCount, unreadIndexes);
            // Refresh and non-refresh requests each use their own single-byte input and index to
            // produce the scene label.
            byte[] sceneBytes = new byte[1];
            int sceneIndex;
            if (fromRefresh) {
                sceneBytes[0] = -63;
                sceneIndex = 126;
            } else {
                sceneBytes[0] = 102;
                sceneIndex = 51;
            }
            request.label = NativeStringDecoder.decode(sceneBytes, sceneIndex);
            // The outcome of this request arrives only through the callback defined above.
            reporter.reportEvent(callback, request, extraParams);
        }
    }

    /**
     * Registers fetchCallback on every attach; release and delivery paths remove it.
     */
    @Override
    public void attach(FragmentLifecycle attach) {
        view = (AdapterCallback) attach;
        EventBus.getInstance().register(fetchCallback);
    }

    /**
     * Message 1 comes either from the timeout or from fetchCallback. It removes any queued
     * duplicate, always clears requesting, and delivers the parked batch with code 0 when a view
     * exists.
     */
    @Override
    public void onMessage(Message message) {
        if (message.what == 1) {
            handler.removeMessages(1);
            requesting = false;
            if (view != null && pendingResult != null) {
                Logger2.error(NativeStringDecoder.decode(new byte[]{}, 12), NativeStringDecoder.decode(new byte[]{}, 56), null);
                AdapterCallback currentView = (AdapterCallback) view;
                AdContext result = pendingResult;
                // The batch is wrapped only now, so wrapItems can use ads cached during the wait.
                currentView.onDataLoaded(0, result.refresh, result.loadMore, wrapItems(result.items));
                pendingResult = null;
            }
        }

    }

    /**
     * Ignores events when requestKey is null or does not match. On a match it cancels the timeout,
     * unsubscribes itself and posts message 1 right away, so delivery goes through onMessage on
     * the main looper.
     */
    public Subscriber fetchCallback = new Subscriber() {
        @Override
        public void onEvent(TimedEvent event) {
            if (event instanceof AdCacheWriter) {
                AdCacheWriter cacheEvent = (AdCacheWriter) event;
                String key = requestKey;
                if (key != null && key.equals(cacheEvent.key)) {
                    handler.removeMessages(1);
                    EventBus eventBus = EventBus.getInstance();
                    try {
                        eventBus.subscribers.remove(this);
                    } catch (Throwable ignored) {
                        // unsubscribing is best effort
                    }
                    handler.sendEmptyMessage(1);
                }
            }

        }
    };

    /**
     * Holds a deferred batch with the request flags it needs to be delivered later; the
     * constructor takes refresh before loadMore.
     */
    public static class AdContext {
        public List<ListingItem> items;
        public boolean loadMore;
        public boolean refresh;

        public AdContext(boolean refresh, boolean loadMore, List<ListingItem> items) {
            this.items = items;
            this.loadMore = loadMore;
            this.refresh = refresh;
        }
    }
}
