/*
 * Handles the result of a text-chain data request made by TextChainLoader. On success it keeps
 * only the items whose isSpecial() is true, stores them on the owning ChainWidget, rebinds that
 * widget's view if one exists and notifies the factory callback. If the params carry a listener,
 * it then turns every returned item, not only the filtered ones, into a map and passes the list to
 * onDPRequestSuccess. On error it clears the loader's requested flag, forwards the code and
 * message to the callback and reports failure to the listener.
 */
package com.app.widget.chain.item;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetTextChainParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.crypto.Base64XorKt;
import app.cache.util.Logger2;
import app.net.model2.BaseResponse;
import app.net.model2.ItemsResponse;
import app.net.util.Callback2;
import app.net.util.ErrorMessage;
import app.text.builder.TextHelper;
import app.telemetry.model.ListingItem;

public class ChainLoadCallback implements Callback2 {

    public final TextChainLoader widget;
    public final IDPWidgetFactory.Callback callback;

    public ChainLoadCallback(TextChainLoader widget, IDPWidgetFactory.Callback call) {
        this.widget = widget;
        this.callback = call;
    }

    @Override
    public void onSuccess(Object obj) {
        // The request layer must hand back an ItemsResponse here, because any other type fails
        // with a ClassCastException.
        ItemsResponse response = (ItemsResponse) obj;
        List<ListingItem> items = response.getItems();
        TextChainLoader loader = widget;
        List<ListingItem> filtered = new ArrayList<>();
        for (ListingItem item : items) {
            if (item.isSpecial()) {
                filtered.add(item);
            }
        }
        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 207), NativeStringDecoder.decodeString(new byte[]{}, 239) + filtered.size(), null);
        // An empty filter result, for example ten items with none special, is reported as error
        // -3. In that case requested stays set, and the widget's items and view are left
        // unchanged.
        if (filtered.size() == 0) {
            if (this.callback != null) {
                this.callback.onError(-3, ErrorMessage.getMessage(-3));
            }
            return;
        }
        // Clearing requested marks the request as finished before the items are published to the
        // widget and callback.
        loader.requested = false;
        loader.owner.items = filtered;
        if (loader.owner.view != null) {
            loader.owner.view.bind(filtered, loader.owner.params, loader.owner.chainKey);
        }
        if (this.callback != null) {
            this.callback.onSuccess(widget.owner);
        }
        TextChainLoader chainLoader = widget;
        DPWidgetTextChainParams params = chainLoader.params;
        // The listener path is optional: without params or a listener, the filtered items have
        // already been delivered and nothing more is reported.
        if (params == null || params.mListener == null) {
            return;
        }
        List<ListingItem> itemList = response.getItems();

        if (itemList.isEmpty()) {
            chainLoader.params.mListener.onDPRequestFail(-3, ErrorMessage.getMessage(-3), null);
            String tag2 = Base64XorKt.decodeText(new byte[]{}, 168);
            TextHelper.logDecodedIntError(new byte[]{}, 179, new StringBuilder(), -3, tag2, null);
            return;
        }

        // Each iteration writes the response code and the item's fields into map. It then hands
        // map and mapObjList to putAndAddNewMap, and the value that call returns is the map the
        // next item writes into.
        List<Map<String, Object>> mapObjList = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        for (ListingItem item : itemList) {
            map.put(Base64XorKt.decodeText(new byte[]{}, 215), response.code);
            map.put(Base64XorKt.decodeText(new byte[]{}, 42), item.endTime);
            map.put(NativeStringDecoder.decodeString(new byte[]{}, 140), item.mimeType);
            TextHelper.putHolderValue(item, map, Base64XorKt.decodeText(new byte[]{}, 105));
            TextHelper.putHolderSecondary(item, map, Base64XorKt.decodeText(new byte[]{}, 22));
            map.put(Base64XorKt.decodeText(new byte[]{}, 189), item.retryCount);
            if (item.meta != null) map.put(Base64XorKt.decodeText(new byte[]{}, 147), item.meta.value);
            map.put(Base64XorKt.decodeText(new byte[]{}, 88), item.resolvePath());
            map.put(Base64XorKt.decodeText(new byte[]{}, 231), item.active);
            map = TextHelper.putAndAddNewMap(map, NativeStringDecoder.decodeString(new byte[]{}, 169), item.comments, mapObjList, map);
        }
        chainLoader.params.mListener.onDPRequestSuccess(mapObjList);
        // log each reported item; the helper returns the next index
        for (int i = 0; i < mapObjList.size(); ) {
            String tag = NativeStringDecoder.decodeString(new byte[]{}, 229);
            StringBuilder sb = new StringBuilder();
            TextHelper.appendDecodedNumber(new byte[]{}, 60, sb, i);
            Map<String, Object> map2 = (Map<String, Object>) TextHelper.appendAndGetItem(new byte[]{}, 174, sb, mapObjList, i);
            // The loop header has no increment, so i advances only by the value logMapAndSum
            // returns from the current index and 1.
            i = TextHelper.logMapAndSum(map2, sb, tag, null, i, 1);
        }
    }

    @Override
    public void onError(int i, String s, @Nullable Object obj) {
        // A null obj is allowed and leads to the branch that reports the failure without a
        // response code; a non-null obj must be an ItemsResponse.
        BaseResponse response = (ItemsResponse) obj;
        String tag = Base64XorKt.decodeText(new byte[]{}, 40);
        StringBuilder sb = new StringBuilder();
        TextHelper.appendIntValue(new byte[]{}, 111, sb, i);
        TextHelper.logErrorMessage(new byte[]{}, 213, sb, s, tag, null);
        // requested is reset before any notification runs, so it is cleared even if the callback
        // or listener throws.
        this.widget.requested = false;
        if (this.callback != null) {
            this.callback.onError(i, s);
        }
        TextChainLoader chainLoader = this.widget;
        DPWidgetTextChainParams params = chainLoader.params;
        if (params == null || params.mListener == null)
            return;
        if (response == null) {
            chainLoader.params.mListener.onDPRequestFail(i, s, null);
            String logStr = Base64XorKt.decodeText(new byte[]{}, 24);
            StringBuilder builder = new StringBuilder();
            TextHelper.appendDecodedNumber(new byte[]{}, 93, builder, i);
            TextHelper.logErrorMessage(new byte[]{}, 251, builder, s, logStr, null);
            return;
        }
        // When a response is present, the listener receives a one-entry map holding the response
        // code alongside the error code and message.
        Map<String, Object> map = new HashMap<>();
        map.put(NativeStringDecoder.decodeString(new byte[]{}, 24), response.code);
        chainLoader.params.mListener.onDPRequestFail(i, s, map);

        String logTag = NativeStringDecoder.decodeString(new byte[]{}, 2);
        StringBuilder builder = new StringBuilder();
        TextHelper.appendIntValue(new byte[]{}, 147, builder, i);
        TextHelper.appendDecodedWithSuffix(new byte[]{}, 53, builder, s);
        TextHelper.logDecodedMapError(new byte[]{}, 105, builder, map, logTag, null);
    }

}
