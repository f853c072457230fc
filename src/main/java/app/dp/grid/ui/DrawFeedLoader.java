/*
 * Loads pages of feed items through StatReporter and adds ad placeholders to them at positions
 * read from AppSettings. It then hands the merged list to the attached AdViewModel and reports
 * progress to the grid listener in DPWidgetGridParams. If a result arrives before the cache holds
 * its first ad, the result is parked in pendingResult and released by handler message 1, which
 * comes after a delay or as soon as loadListener sees an AdCacheWriter event whose key matches
 * requestId. The requesting flag blocks overlapping loads until delivery or error, and the cadence
 * counters carry over between pages so ad spacing continues across them. attach must run before
 * results can reach a view; release undoes it.
 */
package app.dp.grid.ui;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.cache.AdCache;
import ad.cache.AdMessageHandler;
import ad.cache.CacheKey;
import ad.cache.EventReporter;
import app.ad.express.draw.feed.store.AdCacheWriter;
import app.ad.parse.EventRecord;
import app.ads.config2.AppSettings;
import app.cache.util.Logger2;
import app.cache.util.WeakHandler;
import app.eventbus.EventBus;
import app.eventbus.Subscriber;
import app.eventbus.TimedEvent;
import app.net.model2.ItemsResponse;
import app.net.util.Callback2;
import app.net.util.ErrorMessage;
import app.net.util.StatReporter;
import app.telemetry.model.ListingItem;
import app.telemetry.model.ReservedAlpha;
import app.text.builder.TextHelper;
import app.ui.fragment.delegate.Attachable;
import app.ui.fragment.delegate.FragmentLifecycle;
import app.ui.fragment.delegate.ViewRefHolder;
import app.util.crypto.Base64XorKt;

public class DrawFeedLoader extends ViewRefHolder implements WeakHandler.MessageListener, Attachable {
    /**
     * Runs onMessage on the main looper; the only message used is what 1, the deferred-delivery
     * signal.
     */
    public WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);

    /**
     * Compared with AdCacheWriter.key in loadListener; set from adParams.key by setAdParams.
     */
    public String requestId;
    public String slotId;

    // result held back until the first ad is ready or the wait times out
    public PendingRequest pendingResult;

    /**
     * True from the start of doRequest until a result is delivered, directly or through message 1,
     * or until onError runs; while true, doRequest returns at once.
     */
    public boolean requesting = false;
    /**
     * Picks the first of three request URLs and is cleared on the first successful response.
     */
    public boolean firstLoad = true;

    /**
     * Cadence stages: insertFirstAd is cleared at the first placement attempt and insertLaterAd at
     * the second, after which every placement uses laterAdIndex. A refreshed success sets both
     * again.
     */
    public boolean insertFirstAd = true;
    public boolean insertLaterAd = true;

    /**
     * itemCount counts items since the last placed placeholder or refresh; position is the running
     * index in the merged lists, starting at -1 so the first item gets 0.
     */
    public int itemCount = 0;
    public int position = -1;

    public DPWidgetGridParams gridParams;

    /**
     * Identifies the ad cache slot checked by hasItemAt and reported on fill failures.
     */
    public CacheKey adParams;

    /**
     * Clears the view, unsubscribes loadListener and clears queued work with a null token, which
     * on an Android Handler removes every pending message and callback.
     */
    @Override
    public void release() {
        view = null;
        EventBus eventBus = EventBus.getInstance();
        try {
            eventBus.subscribers.remove(loadListener);
        } catch (Throwable ignored) {
            // removal failures are ignored
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Always a refresh with insertAd false; paging only changes the record label.
     */
    public void requestFeed(boolean paging) {
        doRequest(true, paging, false);
    }

    /**
     * Returns a new list with a ReservedAlpha placeholder placed just before the item that reaches
     * a threshold, or null for null input. The first placeholder needs itemCount to reach
     * firstPos, the second cycleSize - 1, and later ones laterPos - 1; a placed placeholder resets
     * itemCount to 0 and advances adIndex, which starts at 0 on every call. Example on a fresh
     * loader with firstPos 3, cycleSize 5, laterPos 6: placeholders go before item 3, item 7, then
     * every fifth item after that.
     */
    public final List<Object> insertAds(List<ListingItem> listingItems) {
        if (listingItems == null) {
            return null;
        }
        int firstPos = AppSettings.getInstance().store.firstAdIndex;
        int laterPos = AppSettings.getInstance().store.laterAdIndex;
        int cycleSize = AppSettings.getInstance().store.cycleAdIndex;
        // Card style 2 takes all three indices from the grid-prefixed settings instead.
        if (gridParams != null && gridParams.mCardStyle == 2) {
            firstPos = AppSettings.getInstance().store.gridFirstAdIndex;
            laterPos = AppSettings.getInstance().store.gridLaterAdIndex;
            cycleSize = AppSettings.getInstance().store.gridCycleAdIndex;
        }
        int adIndex = 0;
        ArrayList<Object> newLists = new ArrayList<>();
        for (ListingItem movieDetail : listingItems) {
            itemCount++;
            position++;
            // A missed placement still clears the stage flag but keeps itemCount, so the next item
            // may meet the next stage's threshold at once and retry at the same adIndex.
            if (insertFirstAd && itemCount >= firstPos) {
                insertFirstAd = false;
                if (AdCache.getInstance().hasItemAt(adParams, adIndex)) {
                    itemCount = 0;
                    newLists.add(new ReservedAlpha());
                    adIndex++;
                    // position also steps past the placeholder, so the item added next keeps its
                    // own index.
                    position++;
                } else {
                    reportFillFail(firstPos, laterPos, cycleSize);
                }
            } else {
                if (!insertFirstAd && insertLaterAd && itemCount >= cycleSize - 1) {
                    insertLaterAd = false;
                    if (AdCache.getInstance().hasItemAt(adParams, adIndex)) {
                        itemCount = 0;
                        newLists.add(new ReservedAlpha());
                        adIndex++;
                        position++;
                    } else {
                        reportFillFail(firstPos, laterPos, cycleSize);
                    }
                } else if (!insertFirstAd && !insertLaterAd && itemCount >= laterPos - 1) {
                    if (AdCache.getInstance().hasItemAt(adParams, adIndex)) {
                        itemCount = 0;
                        newLists.add(new ReservedAlpha());
                        adIndex++;
                        position++;
                    } else {
                        reportFillFail(firstPos, laterPos, cycleSize);
                    }
                }
            }
            newLists.add(movieDetail);
        }
        return newLists;
    }

    /**
     * Reports the cadence and current position to EventReporter, then, when a grid ad listener and
     * adParams both exist, passes the slot key and the three indices to onDPAdFillFail.
     */
    public final void reportFillFail(int firstPos, int laterPos, int cycleSize) {
        EventReporter.getInstance().reportBounds(adParams, firstPos, laterPos, cycleSize, position);
        if (gridParams != null && gridParams.mAdListener != null && adParams != null) {
            Map<String, Object> extra = new HashMap<>();
            extra.put(Base64XorKt.decode(new byte[]{}, 156), adParams.key);
            extra.put(NativeStringDecoder.decode(new byte[]{}, 26), firstPos);
            extra.put(Base64XorKt.decode(new byte[]{}, 192), laterPos);
            extra.put(Base64XorKt.decode(new byte[]{}, 165), cycleSize);
            gridParams.mAdListener.onDPAdFillFail(extra);
        }
    }

    /**
     * Registered in attach. A matching AdCacheWriter event cancels the pending timeout,
     * unsubscribes this listener and posts message 1 at once, so a parked result goes out as soon
     * as its ad is written. Events with other keys, or any event while requestId is null, are
     * ignored.
     */
    public Subscriber loadListener = new Subscriber() {
        @Override
        public void onEvent(TimedEvent obj) {
            if (obj instanceof AdCacheWriter) {
                AdCacheWriter event = (AdCacheWriter) obj;
                if (requestId != null && requestId.equals(event.key)) {
                    handler.removeMessages(1);
                    EventBus eventBus = EventBus.getInstance();
                    try {
                        eventBus.subscribers.remove(this);
                    } catch (Throwable ignored) {
                        // removal failures are ignored
                    }
                    handler.sendEmptyMessage(1);
                }
            }
        }
    };

    /**
     * A null adParams leaves requestId unchanged.
     */
    public void setAdParams(CacheKey adParams) {
        this.adParams = adParams;
        if (adParams != null) {
            this.requestId = adParams.key;
        }
    }

    /**
     * Starts a load unless one is running. The URL depends on firstLoad and then refresh, and the
     * record label on paging; refresh and insertAd are captured by the callback and returned
     * through onResult.
     */
    public final void doRequest(final boolean refresh, boolean paging, final boolean insertAd) {
        if (requesting) {
            return;
        }
        requesting = true;
        if (gridParams != null && gridParams.mListener != null) {
            gridParams.mListener.onDPRequestStart(null);
            Logger2.error(NativeStringDecoder.decode(new byte[]{}, 161), Base64XorKt.decode(new byte[]{}, 67), null);
        }
        String requestUrl = firstLoad
                ? Base64XorKt.decode(new byte[]{}, 78)
                : (refresh ? Base64XorKt.decode(new byte[]{}, 203) : NativeStringDecoder.decode(new byte[]{}, 240));
        StatReporter reporter = StatReporter.getInstance();
        Callback2 callback = new Callback2() {
            @Override
            public void onSuccess(final Object response) {
                final ItemsResponse itemsResponse = (ItemsResponse) response;
                firstLoad = false;
                Logger2.error(NativeStringDecoder.decode(new byte[]{}, 219),
                        NativeStringDecoder.decode(new byte[]{}, 210) + itemsResponse.getItems().size(), null);
                // A refresh restarts the cadence and drops any result still parked, so a later
                // wait cannot deliver an older page.
                if (refresh) {
                    insertFirstAd = true;
                    insertLaterAd = true;
                    itemCount = 0;
                    pendingResult = null;
                }

                // With insertFirstAd set and no cache entry at index 0, the result is parked:
                // requesting stays true until message 1 arrives from loadListener or after
                // getInitialDelay() plus 500 ms. Otherwise loadListener is removed, and only
                // attach registers it again.
                if (insertFirstAd && !AdCache.getInstance().hasItemAt(adParams, 0)) {
                    // wait for the first ad before delivering the result
                    pendingResult = new PendingRequest(refresh, insertAd, itemsResponse);
                    handler.sendEmptyMessageDelayed(1, AdMessageHandler.getInstance().getInitialDelay() + 500L);
                } else {
                    EventBus eventBus = EventBus.getInstance();
                    try {
                        eventBus.subscribers.remove(loadListener);
                    } catch (Throwable ignored) {
                        // removal failures are ignored
                    }
                    requesting = false;
                    if (view != null) {
                        ((AdViewModel) view).onResult(0, refresh, insertAd, insertAds(itemsResponse.getItems()));
                    }
                }
                // The grid listener hears of every success whether or not delivery was deferred;
                // an empty item list is reported as failure code -3.
                if (gridParams != null && gridParams.mListener != null) {
                    List<ListingItem> movies = itemsResponse.getItems();
                    if (movies.isEmpty()) {
                        gridParams.mListener.onDPRequestFail(-3, ErrorMessage.getMessage(-3), null);
                        Logger2.error(Base64XorKt.decode(new byte[]{}, 150),
                                NativeStringDecoder.decode(new byte[]{}, 17) + ErrorMessage.getMessage(-3), null);
                    } else {
                        final ArrayList<Map<String, Object>> list = new ArrayList<>();
                        Map<String, Object> map = new HashMap<>();
                        for (final ListingItem m : movies) {
                            map.put(NativeStringDecoder.decode(new byte[]{}, 248), itemsResponse.code);
                            map.put(NativeStringDecoder.decode(new byte[]{}, 177), m.endTime);
                            map.put(NativeStringDecoder.decode(new byte[]{}, 216), m.label);
                            TextHelper.putHolderValue(m, map, NativeStringDecoder.decode(new byte[]{}, 189));
                            TextHelper.putHolderSecondary(m, map, Base64XorKt.decode(new byte[]{}, 57));
                            map.put(Base64XorKt.decode(new byte[]{}, 129), m.retryCount);
                            if (m.meta != null) {
                                map.put(Base64XorKt.decode(new byte[]{}, 150), m.meta.value);
                            }
                            map.put(Base64XorKt.decode(new byte[]{}, 23), m.resolvePath());
                            map.put(Base64XorKt.decode(new byte[]{}, 95), m.active);
                            // The helper's return value replaces map, so the next item fills the
                            // map it hands back; list goes to the helper here and then to
                            // onDPRequestSuccess.
                            map = TextHelper.putAndAddNewMap(map, Base64XorKt.decode(new byte[]{}, 35), m.comments, list, map);
                        }
                        gridParams.mListener.onDPRequestSuccess(list);
                        // logs every reported entry; the helper returns the next index
                        for (int i = 0; i < list.size(); ) {
                            String tag = NativeStringDecoder.decode(new byte[]{}, 84);
                            StringBuilder builder = new StringBuilder();
                            TextHelper.appendTextAndInt(new byte[]{}, 224, builder, i);
                            i = TextHelper.logMapAndSum((Map) TextHelper.appendTextAndGet(new byte[]{}, 11, builder, list, i),
                                    builder, tag, null, i, 1);
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg, @Nullable Object response) {
                // response may be null; that decides whether the listener gets an extra map
                // carrying the response code.
                ItemsResponse itemsResponse = (ItemsResponse) response;
                String tag = NativeStringDecoder.decode(new byte[]{}, 142);
                StringBuilder builder = new StringBuilder();
                TextHelper.appendTextAndInt(new byte[]{}, 62, builder, code);
                Logger2.error(tag, builder.append(Base64XorKt.decode(new byte[]{}, 113)).append(String.valueOf(msg)).toString(), null);
                // Clears requesting and gives the view a null list with the error code.
                requesting = false;
                if (view != null) {
                    ((AdViewModel) view).onResult(code, refresh, insertAd, null);
                }
                if (gridParams != null && gridParams.mListener != null) {
                    if (itemsResponse == null) {
                        gridParams.mListener.onDPRequestFail(code, msg, null);
                        String failTag = NativeStringDecoder.decode(new byte[]{}, 34);
                        StringBuilder failBuilder = new StringBuilder();
                        TextHelper.appendLabelAndInt(new byte[]{}, 201, failBuilder, code);
                        TextHelper.appendTextAndLog(new byte[]{}, 14, failBuilder, msg, failTag, null);
                    } else {
                        Map<String, Object> extra = new HashMap<>();
                        extra.put(NativeStringDecoder.decode(new byte[]{}, 69), itemsResponse.code);
                        gridParams.mListener.onDPRequestFail(code, msg, extra);
                        String failTag = NativeStringDecoder.decode(new byte[]{}, 39);
                        StringBuilder failBuilder = new StringBuilder();
                        TextHelper.appendTextAndInt(new byte[]{}, 121, failBuilder, code);
                        TextHelper.appendTextAndString(new byte[]{}, 181, failBuilder, msg);
                        TextHelper.appendMapAndLog(new byte[]{}, 89, failBuilder, extra, failTag, null);
                    }
                }
            }
        };
        // The load is described as an EventRecord and sent through StatReporter; the callback
        // above finishes it on either path.
        EventRecord record = EventRecord.createEmpty();
        record.url = requestUrl;
        record.category = gridParams.mScene;
        record.action = slotId;
        record.label = paging
                ? Base64XorKt.decode(new byte[]{}, 51)
                : Base64XorKt.decode(new byte[]{}, 133);
        reporter.reportEvent(callback, record, null);
    }

    @Override
    public void attach(FragmentLifecycle v) {
        // The view is cast to AdViewModel here and again on every delivery.
        view = (AdViewModel) v;
        EventBus.getInstance().register(loadListener);
    }

    @Override
    public void onMessage(Message msg) {
        // Message 1 ends a deferred wait: it clears requesting and, if the view and a parked
        // result both exist, runs insertAds on the result and delivers it as a success. With
        // nothing parked it only clears requesting.
        switch (msg.what) {
            case 1:
                // Drops any other queued message 1, so an event and a timeout that were both
                // queued lead to one delivery.
                handler.removeMessages(1);
                requesting = false;
                if (view != null && pendingResult != null) {
                    Logger2.error(NativeStringDecoder.decode(new byte[]{}, 151),
                            NativeStringDecoder.decode(new byte[]{}, 157), null);
                    ((AdViewModel) view).onResult(0, pendingResult.refresh,
                            pendingResult.insertAd, insertAds(pendingResult.result.getItems()));
                    pendingResult = null;
                }
                break;
        }
    }

    /**
     * Holds the arguments needed to finish a deferred onResult call.
     */
    public static class PendingRequest {
        public boolean refresh;
        public boolean insertAd;
        public ItemsResponse result;

        public PendingRequest(boolean refresh, boolean insertAd, ItemsResponse result) {
            this.refresh = refresh;
            this.insertAd = insertAd;
            this.result = result;
        }
    }
}
