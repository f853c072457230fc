/*
 * Receives the result of a banner item request, turns it into a banner ad for the widget factory
 * callback, and reports to the optional listener held in the shared BannerConfig params. On
 * success the response items are filtered to those whose isAvailable is true, and the first one
 * becomes a BannerNativeAd. An empty filtered list is reported as error -3 instead. Both methods
 * clear the config's loading flag and notify the factory callback before checking params and
 * params.mListener, then forward per-item data or the failure to that listener.
 */
package app.widget.banner;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cache.util.Logger2;
import app.net.model2.ItemsResponse;
import app.net.model2.BaseResponse;
import app.net.util.Callback2;
import app.net.util.ErrorMessage;
import app.telemetry.model.ListingItem;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

public class BannerRequestCallback implements Callback2 {

    /**
     * Receives one onSuccess or onError call from each handler method below.
     */
    public final IDPWidgetFactory.Callback callback;
    /**
     * Shared with the caller: its loading flag is reset here whichever way the request ends, and
     * its params and slotId feed the built ad.
     */
    public final BannerConfig config;

    public BannerRequestCallback(BannerConfig config, IDPWidgetFactory.Callback callback) {
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast expects the network layer to deliver an ItemsResponse; any other type throws
        // ClassCastException.
        ItemsResponse response = (ItemsResponse) obj;
        List<ListingItem> items = response.getItems();
        // 只保留可展示的条目
        List<ListingItem> list = new ArrayList<>();
        for (ListingItem item : items) {
            if (item.isAvailable()) {
                list.add(item);
            }
        }
        Logger2.error(Base64XorKt.decodeText(new byte[]{}, 49), Base64XorKt.decodeText(new byte[]{}, 224) + list.size(), null);
        // Example: three items with none available still ends in error -3, even though the raw
        // response was non-empty.
        if (list.size() == 0) {
            config.loading = false;
            callback.onError(-3, ErrorMessage.getMessage(-3));
        } else {
            config.loading = false;
            // Only the first available item is used; items [unavailable A, available B, available
            // C] yield an ad built from B.
            callback.onSuccess(new BannerNativeAd(list.get(0), config.params, config.slotId));
            if (config.params != null && config.params.mListener != null) {
                // The listener report reads the unfiltered response list, so unavailable items are
                // reported too.
                List<ListingItem> arrayList = response.getItems();
                if (arrayList.isEmpty()) {
                    config.params.mListener.onDPRequestFail(-3, ErrorMessage.getMessage(-3), null);
                    Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 17), NativeStringDecoder.decodeString(new byte[]{}, 189) + ErrorMessage.getMessage(-3), null);
                } else {
                    // One field map is filled per raw item; putAndAddNewMap receives the result
                    // list and returns the map that the next iteration fills.
                    List<Map<String, Object>> arrayList2 = new ArrayList<>();
                    HashMap hashMap = new HashMap();
                    for (ListingItem apix : arrayList) {
                        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 246), response.code);
                        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 30), apix.endTime);
                        hashMap.put(Base64XorKt.decodeText(new byte[]{}, 117), apix.mimeType);
                        TextHelper.putHolderValue(apix, hashMap, NativeStringDecoder.decodeString(new byte[]{}, 188));
                        TextHelper.putHolderSecondary(apix, hashMap, NativeStringDecoder.decodeString(new byte[]{}, 37));
                        hashMap.put(Base64XorKt.decodeText(new byte[]{}, 41), apix.retryCount);
                        // meta is optional, so its text key is left out entirely when meta is
                        // null.
                        if (apix.meta != null) {
                            hashMap.put(Base64XorKt.decodeText(new byte[]{}, 102), apix.meta.text);
                        }
                        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 74), apix.resolvePath());
                        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 131), apix.active);
                        hashMap = TextHelper.putAndAddNewMap(hashMap, Base64XorKt.decodeText(new byte[]{}, 176), apix.comments, arrayList2, hashMap);
                    }
                    // The listener receives the list before the per-entry logging loop runs.
                    config.params.mListener.onDPRequestSuccess(arrayList2);
                    // 逐条输出上报数据日志
                    for (int i = 0; i < arrayList2.size(); ) {
                        String logTag = NativeStringDecoder.decodeString(new byte[]{}, 61);
                        StringBuilder sb = new StringBuilder();
                        TextHelper.appendIndex(new byte[]{}, 59, sb, i);
                        Map entry = (Map) TextHelper.appendAndGet(new byte[]{}, 123, sb, arrayList2, i);
                        i = TextHelper.logEntryAndAdvance(entry, sb, logTag, null, i, 1);
                    }
                }
            }
        }
    }

    @Override
    public void onError(int errorCode, String msg, @Nullable Object obj) {
        // obj is nullable; a non-null object that is not an ItemsResponse would throw
        // ClassCastException here.
        BaseResponse baseResponse = (ItemsResponse) obj;
        String logTag = Base64XorKt.decodeText(new byte[]{}, 102);
        StringBuilder sb = new StringBuilder();
        TextHelper.appendIntValue(new byte[]{}, 140, sb, errorCode);
        TextHelper.logErrorWithMessage(new byte[]{}, 25, sb, msg, logTag, null);
        // Loading is cleared and the factory notified before the listener checks, so the early
        // returns below never skip these steps.
        config.loading = false;
        callback.onError(errorCode, msg);
        if (config.params == null) {
            return;
        }
        if (config.params.mListener == null) {
            return;
        }
        // Without a response object the listener gets a null extras map; otherwise it gets a
        // one-entry map carrying the response code.
        if (baseResponse == null) {
            config.params.mListener.onDPRequestFail(errorCode, msg, null);
            String logTag2 = Base64XorKt.decodeText(new byte[]{}, 129);
            StringBuilder sb2 = new StringBuilder();
            TextHelper.appendIntValue(new byte[]{}, 221, sb2, errorCode);
            TextHelper.logErrorMessage(new byte[]{}, 141, sb2, msg, logTag2, null);
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put(NativeStringDecoder.decodeString(new byte[]{}, 18), baseResponse.code);
        config.params.mListener.onDPRequestFail(errorCode, msg, map);
        String logTag3 = Base64XorKt.decodeText(new byte[]{}, 158);
        StringBuilder sb3 = new StringBuilder();
        TextHelper.appendIntValue(new byte[]{}, 220, sb3, errorCode);
        TextHelper.appendDecodedWithSuffix(new byte[]{}, 159, sb3, msg);
        TextHelper.logDecodedMapError(new byte[]{}, 89, sb3, map, logTag3, null);
    }
}
