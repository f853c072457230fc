/*
 * Handles the outcome of a card item request on behalf of a LiveCardPresenter, writing loading,
 * cache and pending-result flags straight into the presenter's public fields. On success the items
 * either go to the view at once or are staged as a pending result that the presenter's handler
 * receives as message 1 after 500 ms. The request's timing record is looked up and removed by this
 * callback's hashCode() and logged with its elapsed time. The listener in the presenter's params
 * then gets a failure or a list of per-item maps.
 */
package app.livecard.presenter;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import app.ads.config2.AppSettings;
import app.cache.util.Logger2;
import app.eventbus.EventBus;
import app.eventbus.Subscriber;
import app.net.model2.BaseResponse;
import app.net.model2.ItemsResponse;
import app.net.util.Callback2;
import app.net.util.ErrorMessage;
import app.telemetry.model.ListingItem;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;
import ad.cache.AdCache;

import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance serves one request; useCache is handed back to onLoaded as fromCache and decides
 * whether the pending result is reset.
 */
public class LiveCardCallback implements Callback2 {

    public final LiveCardPresenter owner;
    public final boolean useCache;

    public LiveCardCallback(LiveCardPresenter owner, boolean useCache) {
        this.owner = owner;
        this.useCache = useCache;
    }

    @Override
    public void onSuccess(Object object) {
        ItemsResponse response = (ItemsResponse) object;
        // Cleared on every success, whichever path the result takes below.
        owner.cacheEnabled = false;

        String tag = Base64XorKt.decodeText(new byte[]{}, 27);
        String msg = NativeStringDecoder.decode(new byte[]{}, 82) + response.getItems().size();
        Logger2.error(tag, msg, null);

        owner.loading = false;
        // For the cache path, refresh is re-enabled and any earlier staged result is dropped, so
        // the check below can stage this one.
        if (useCache) {
            owner.refreshEnabled = true;
            owner.pendingResult = null;
        }
        if (owner.cardData != null) {
            // Elapsed time runs from record.startTime, and error code 0 marks success; removing
            // the entry stops finished requests from piling up in requestRecords.
            LiveCardPresenter.RequestRecord record = owner.getRequestRecord(hashCode());
            owner.requestRecords.remove(Integer.valueOf(hashCode()));
            owner.cardData.logEvent(SystemClock.elapsedRealtime() - record.startTime, record.mode,
                    0, owner.params.mScene);
        }
        // skipCache is true when displayMode is 1, refresh is off, or the ad cache already holds
        // an item at index 0 for cardCallback; e.g. displayMode 2, refreshEnabled true and no
        // cached item gives false, so the result is staged.
        boolean defaultMode =
                AppSettings.getInstance().store.displayMode == 1;
        boolean skipCache = defaultMode || !owner.refreshEnabled ||
                AdCache.getInstance().hasItemAt(owner.cardCallback, 0);
        if (!skipCache) {
            owner.pendingResult = new LiveCardPresenter.PendingResult(useCache, response);
            // Message 1 fires after 500 ms; a newer success before then overwrites pendingResult.
            owner.handler.sendEmptyMessageDelayed(1, 500);
        } else {
            // Immediate delivery: the presenter's receiver is unsubscribed first and any exception
            // from the removal is swallowed, so delivery still happens.
            EventBus eventBus = EventBus.getInstance();
            Subscriber receiver = owner.receiver;
            try {
                eventBus.subscribers.remove(receiver);
            } catch (Throwable ignored) {
            }
            owner.loading = false;
            if (owner.view != null) {
                ((ResultListener) owner.view).onLoaded(useCache, owner.toObjectList(response.getItems()));
            }
        }
        if (owner.params != null && owner.params.mListener != null) {
            List<ListingItem> items = response.getItems();
            // An empty item list is reported to the listener as failure code -3 with its matching
            // message and no data.
            if (items.isEmpty()) {
                owner.params.mListener.onDPRequestFail(-3, ErrorMessage.getMessage(-3), null);
                String tag1 = Base64XorKt.decodeText(new byte[]{}, 169);
                StringBuilder msg1 = new StringBuilder();
                TextHelper.logDecodedNumberError(new byte[]{}, 9, msg1, -3, tag1, null);
            } else {
                // Each item fills a map with the response code and item fields; the map returned
                // by putAndAddNewMap replaces the current one and is filled for the next item.
                ArrayList<Map<String, Object>> result = new ArrayList<>();
                Map<String, Object> map = new HashMap<>();
                for (ListingItem item : items) {
                    map.put(Base64XorKt.decodeText(new byte[]{}, 51), response.code);
                    map.put(Base64XorKt.decodeText(new byte[]{}, 237), item.endTime);
                    map.put(NativeStringDecoder.decode(new byte[]{}, 240), item.mimeType);
                    TextHelper.putHolderValue(item, map, Base64XorKt.decodeText(new byte[]{},
                            175));
                    TextHelper.putHolderSecondary(item, map,
                            NativeStringDecoder.decode(new byte[]{}, 78));
                    map.put(Base64XorKt.decodeText(new byte[]{}, 136), item.retryCount);
                    // The meta id key is written only when the item has meta.
                    if (item.meta != null) map.put(Base64XorKt.decodeText(new byte[]{}, 42),
                            item.meta.id);
                    map.put(NativeStringDecoder.decode(new byte[]{}, 140), item.resolvePath());
                    map.put(NativeStringDecoder.decode(new byte[]{}, 158), item.active);
                    map = TextHelper.putAndAddNewMap(map,
                            NativeStringDecoder.decode(new byte[]{}, 37),
                            item.comments, result, map);
                }
                // The listener gets the whole list before any entry is logged.
                owner.params.mListener.onDPRequestSuccess(result);
                String tag1 = null;
                StringBuilder msg1 = null;
                for (int index = 0; index < result.size(); ) {
                    tag1 = NativeStringDecoder.decode(new byte[]{}, 105);
                    msg1 = new StringBuilder();
                    TextHelper.appendDecodedNumber(new byte[]{}, 180, msg1, index);
                    Map<String, Object> dest = (Map<String, Object>) TextHelper.appendDecodedAndGet(new byte[]{}, 6,
                            msg1, result, index);
                    // logs the entry and returns the next index
                    index = TextHelper.logMapAndAdvance(dest, msg1, tag1, null, index, 1);
                }
            }
        }
    }

    @Override
    public void onError(int err, String message, @Nullable Object object) {
        // The response may be null; it decides below whether the listener receives extra data.
        BaseResponse response = (ItemsResponse) object;
        String tag = Base64XorKt.decodeText(new byte[]{}, 235);
        StringBuilder msg = new StringBuilder();
        TextHelper.appendDecodedNumber(new byte[]{}, 19, msg, err);
        TextHelper.logErrorWithMessage(new byte[]{}, 91, msg, message, tag, null);
        // Same timing bookkeeping as onSuccess, but the request's err is logged instead of 0.
        owner.loading = false;
        if (owner.cardData != null) {
            LiveCardPresenter.RequestRecord record = owner.getRequestRecord(hashCode());
            owner.requestRecords.remove(Integer.valueOf(hashCode()));
            owner.cardData.logEvent(SystemClock.elapsedRealtime() - record.startTime, record.mode,
                    err, owner.params.mScene);
        }
        // A null result tells the view that loading failed.
        if (owner.view != null) ((ResultListener) owner.view).onLoaded(useCache, null);
        if (owner.params != null && owner.params.mListener != null) {
            // Without a response object the listener gets only err and message; otherwise a map
            // carrying response.code is added.
            if (response == null) {
                owner.params.mListener.onDPRequestFail(err, message, null);
                String tag01 = Base64XorKt.decodeText(new byte[]{}, 29);
                StringBuilder msg01 = new StringBuilder();
                TextHelper.appendDecodedNumber(new byte[]{}, 79, msg01, err);
                TextHelper.logDecodedError(new byte[]{}, 33, msg01, message,
                        tag01, null);
            } else {
                HashMap<String, Object> data = new HashMap<>();
                data.put(NativeStringDecoder.decode(new byte[]{}, 60), response.code);
                owner.params.mListener.onDPRequestFail(err, message, data);
                String tag01 = Base64XorKt.decodeText(new byte[]{}, 30);
                StringBuilder msg01 = new StringBuilder();
                TextHelper.appendIntValue(new byte[]{}, 81, msg01, err);
                TextHelper.appendDecodedWithSuffix(new byte[]{}, 152, msg01, message);
                TextHelper.logDecodedMapError(new byte[]{}, 229, msg01,
                        data, tag01, null);
            }
        }
    }
}
