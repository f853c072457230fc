/*
 * Takes the result of the request started by FeedLoader and passes it to the widget factory
 * callback and to the draw listener in the loader's params. On success only items flagged special
 * are kept. If none are special, the callback gets error -3 and the listener gets nothing.
 * Otherwise the filtered list is stored on the loader's FeedWidget and passed to the callback, and
 * each item of the full response becomes a map for the listener. On error both receive the code
 * and message. Both paths clear loading, which lets the next load proceed.
 */
package app.draw.feed.load;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetUniversalParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.net.model2.BaseResponse;
import app.net.model2.ItemsResponse;
import app.net.util.Callback2;
import app.net.util.ErrorMessage;
import app.telemetry.model.ListingItem;
import app.cache.util.Logger2;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

public class LoadCallback implements Callback2 {

    public final FeedLoader loader;
    public final IDPWidgetFactory.Callback callback;

    public LoadCallback(FeedLoader loader, IDPWidgetFactory.Callback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object resp) {
        // The response object is cast, so the reporter must deliver an ItemsResponse here.
        ItemsResponse response = (ItemsResponse) resp;
        FeedLoader feedLoader = this.loader;
        List<ListingItem> dataList = response.getItems();
        Objects.requireNonNull(feedLoader);
        List<ListingItem> specialList = new ArrayList<>();
        // Filters by isSpecial: for example, five items with two flagged give a two-item list.
        for (ListingItem data : dataList) {
            if (data.isSpecial()) {
                specialList.add(data);
            }
        }

        Logger2.error(Base64XorKt.decodeText(new byte[0], 116), NativeStringDecoder.decodeString(new byte[0], 94) + specialList.size(), null);
        // An empty filtered list counts as failure code -3, with its text from ErrorMessage.
        if (specialList.size() == 0) {
            this.loader.loading = false;
            if (this.callback != null) {
                this.callback.onError(-3, ErrorMessage.getMessage(-3));
            }
        } else {
            // Cleared before the callback runs, so the callback can start another load right away.
            this.loader.loading = false;
            this.loader.feedData.items = specialList;
            if (this.callback != null) {
                this.callback.onSuccess(this.loader.feedData);
            }
            feedLoader = this.loader;
            DPWidgetUniversalParams dpWidgetUniversalParams = feedLoader.params;
            // Without params or a listener, the callback alone has been told.
            if (dpWidgetUniversalParams == null || dpWidgetUniversalParams.mListener == null) {
                return;
            }

            // The listener gets every item in the response, not only the special ones.
            List<ListingItem> items = response.getItems();
            if (items.isEmpty()) {
                dpWidgetUniversalParams.mListener.onDPRequestFail(-3, ErrorMessage.getMessage(-3), null);
                String message = NativeStringDecoder.decodeString(new byte[0], 78);
                StringBuilder builder = new StringBuilder();
                TextHelper.appendCodeAndLog(new byte[0], 153, builder, -3, message, null);
            } else {
                List<Map<String, Object>> resultList = new ArrayList<>();
                // One map is filled per item; putAndAddNewMap receives the result list and returns
                // the map used for the next item.
                Map<String, Object> itemMap = new HashMap<>();

                for (ListingItem item : items) {
                    itemMap.put(NativeStringDecoder.decodeString(new byte[0], 198), response.code);
                    itemMap.put(NativeStringDecoder.decodeString(new byte[0], 61), item.endTime);
                    itemMap.put(Base64XorKt.decodeText(new byte[0], 94), item.mimeType);
                    TextHelper.putHolderValue(item, itemMap, Base64XorKt.decodeText(new byte[0], 97));
                    TextHelper.putHolderSecondary(item, itemMap, NativeStringDecoder.decodeString(new byte[0], 188));
                    itemMap.put(NativeStringDecoder.decodeString(new byte[0], 173), item.retryCount);
                    // The meta count key is added only when the item has meta.
                    if (item.meta != null) {
                        itemMap.put(Base64XorKt.decodeText(new byte[0], 144), item.meta.count);
                    }

                    itemMap.put(Base64XorKt.decodeText(new byte[0], 232), item.resolvePath());
                    itemMap.put(NativeStringDecoder.decodeString(new byte[0], 255), item.active);
                    itemMap = TextHelper.putAndAddNewMap(itemMap, NativeStringDecoder.decodeString(new byte[0], 163), item.comments, resultList, itemMap);
                }

                // Called once, after every item has been mapped.
                dpWidgetUniversalParams.mListener.onDPRequestSuccess(resultList);

                String message;
                StringBuilder builder;
                // the helper in the update step logs the entry and returns the next index
                for (int i = 0; i < resultList.size(); i = TextHelper.logAndAdvance((Map) TextHelper.appendDecodedAndGet(new byte[0], 221, builder, resultList, i), builder, message,
                        null, i, 1)) {
                    // Each pass starts a log line with index i; the update step then adds the map
                    // at i.
                    message = NativeStringDecoder.decodeString(new byte[0], 136);
                    builder = new StringBuilder();
                    TextHelper.appendDecodedNumber(new byte[0], 184, builder, i);
                }
            }
        }

    }

    @Override
    public void onError(int code, String msg, @Nullable Object obj) {
        // obj is cast, so it must be null or an ItemsResponse; null means no response body
        // arrived.
        BaseResponse resp = (ItemsResponse) obj;
        String message = NativeStringDecoder.decodeString(new byte[0], 88);
        StringBuilder builder = new StringBuilder();
        TextHelper.appendDecodedNumber(new byte[0], 167, builder, code);
        TextHelper.appendTextAndLog(new byte[0], 17, builder, msg, message, null);

        // Reset before anyone is notified, so a retry from the callback is not ignored.
        this.loader.loading = false;
        if (this.callback != null) {
            this.callback.onError(code, msg);
        }

        DPWidgetUniversalParams params = this.loader.params;
        if (params != null) {
            IDPDrawListener mListener = params.mListener;
            if (mListener != null) {
                // With no response the listener gets null extras; otherwise it gets a map holding
                // only the response code.
                if (resp == null) {
                    mListener.onDPRequestFail(code, msg, null);
                    String failMessage = NativeStringDecoder.decodeString(new byte[0], 39);
                    StringBuilder failBuilder = new StringBuilder();
                    TextHelper.appendDecodedCode(new byte[0], 49, failBuilder, code);
                    TextHelper.appendTextAndLog(new byte[0], 178, failBuilder, msg, failMessage, null);
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put(Base64XorKt.decodeText(new byte[0], 173), resp.code);
                    this.loader.params.mListener.onDPRequestFail(code, msg, map);
                    String failMessage = Base64XorKt.decodeText(new byte[0], 231);
                    StringBuilder failBuilder = new StringBuilder();
                    TextHelper.appendDecodedCode(new byte[0], 113, failBuilder, code);
                    TextHelper.appendDecodedText(new byte[0], 60, failBuilder, msg);
                    TextHelper.appendObjectAndLog(new byte[0], 34, failBuilder, map, failMessage, null);

                }
            }
        }

    }
}
