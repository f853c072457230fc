/*
 * Handles the outcome of an items request for a push widget. On success it keeps the available
 * items and hands the first to the widget factory callback as an InnerPushAdWrapper. It then gives
 * every returned item to the draw listener as a map. On error it passes the code and message to
 * both. On each path the ChildRule state's loading flag is cleared, and the factory callback is
 * told before the optional listener in state.params.
 */
package app.beltaro.widget;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cache.util.Logger2;
import app.net.util.Callback2;
import app.net.util.ErrorMessage;
import app.net.model2.BaseResponse;
import app.net.model2.ItemsResponse;
import app.telemetry.model.ListingItem;
import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;

public class InfoFragment implements Callback2 {
    public final ChildRule state;

    public final IDPWidgetFactory.Callback callback;

    public InfoFragment(ChildRule state, IDPWidgetFactory.Callback callback) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to ItemsResponse, so a result of another type throws
        // ClassCastException here.
        ItemsResponse response = (ItemsResponse) result;
        List<ListingItem> items = new ArrayList<>();
        // Only items whose isAvailable() is true are kept; for example, three returned items with
        // one unavailable leave two.
        for (ListingItem item : response.getItems()) {
            if (item.isAvailable()) {
                items.add(item);
            }
        }
        Logger2.error(Base64XorKt.decodeText(new byte[]{}, 242), NativeStringDecoder.decodeString(new byte[]{}, 244) + items.size(), null);

        // If no item is available, even when the response had items, error -3 goes to the factory
        // callback and the listener is not called.
        if (items.size() == 0) {
            state.loading = false;
            callback.onError(-3, ErrorMessage.getMessage(-3));
        } else {
            state.loading = false;
            // Only the first available item is wrapped; the factory callback never sees the
            // others.
            callback.onSuccess(new InnerPushAdWrapper(items.get(0), state.params, state.label));
            if (state.params != null && state.params.mListener != null) {
                // The listener is given the raw response list, not the filtered one, so
                // unavailable items are included.
                List<ListingItem> data = response.getItems();
                if (data.isEmpty()) {
                    String message = ErrorMessage.getMessage(-3);
                    state.params.mListener.onDPRequestFail(-3, message, null);
                    String tag = Base64XorKt.decodeText(new byte[]{}, 26);
                    StringBuilder builder = new StringBuilder();
                    TextHelper.logDecodedIntError(new byte[]{}, 80, builder, -3, tag, null);
                } else {
                    // Each returned item becomes one map of its fields in videos.
                    ArrayList<Map<String, Object>> videos = new ArrayList<>();
                    Map<String, Object> extras = new HashMap<>();
                    for (ListingItem video : data) {
                        // The response code is written into every item's map.
                        extras.put(NativeStringDecoder.decodeString(new byte[]{}, 225), response.code);
                        extras.put(Base64XorKt.decodeText(new byte[]{}, 165), video.endTime);
                        extras.put(NativeStringDecoder.decodeString(new byte[]{}, 208), video.mimeType);
                        TextHelper.putHolderValue(video, extras, Base64XorKt.decodeText(new byte[]{}, 12));
                        TextHelper.putHolderSecondary(video, extras, NativeStringDecoder.decodeString(new byte[]{}, 83));
                        extras.put(Base64XorKt.decodeText(new byte[]{}, 19), video.retryCount);
                        // The meta value is added only when meta is non-null, so some maps may
                        // lack that key.
                        if (video.meta != null) {
                            extras.put(NativeStringDecoder.decodeString(new byte[]{}, 103), video.meta.value);
                        }
                        extras.put(Base64XorKt.decodeText(new byte[]{}, 237), video.resolvePath());
                        extras.put(Base64XorKt.decodeText(new byte[]{}, 58), video.active);
                        // Stores the last value, adds the map to the list and continues with the returned map
                        extras = TextHelper.putAndAddNewMap(extras, Base64XorKt.decodeText(new byte[]{}, 91), video.comments, videos, extras);
                    }
                    // The listener receives the whole list once, after all maps are built.
                    state.params.mListener.onDPRequestSuccess(videos);
                    // The loop has no increment clause; i changes only to the value
                    // logEntryAndAdvance returns when given the current index and a step of 1.
                    for (int i = 0; i < videos.size(); ) {
                        String tag = NativeStringDecoder.decodeString(new byte[]{}, 48);
                        StringBuilder builder = new StringBuilder();
                        TextHelper.appendDecodedNumber(new byte[]{}, 245, builder, i);
                        Map entry = (Map) TextHelper.appendDecodedListItem(new byte[]{}, 62, builder, videos, i);
                        i = TextHelper.logEntryAndAdvance(entry, builder, tag, null, i, 1);
                    }
                }
            }
        }

    }

    @Override
    public void onError(int code, String message, @Nullable Object data) {
        // data may be null; a non-null value that is not an ItemsResponse throws
        // ClassCastException here.
        BaseResponse response = (ItemsResponse) data;
        String tag = Base64XorKt.decodeText(new byte[]{}, 227);
        StringBuilder builder = new StringBuilder();
        TextHelper.appendDecodedNumber(new byte[]{}, 140, builder, code);
        TextHelper.logErrorWithMessage(new byte[]{-42, -10}, 133, builder, message, tag, null);
        // loading is cleared before the factory callback is told of the error.
        state.loading = false;
        callback.onError(code, message);
        if (state.params != null) {
            IDPDrawListener listener = state.params.mListener;
            if (listener != null) {
                // With no response the listener gets a null extra map; otherwise it gets a map
                // holding only the response code.
                if (response == null) {
                    listener.onDPRequestFail(code, message, null);
                    String failTag = Base64XorKt.decodeText(new byte[]{}, 111);
                    StringBuilder failBuilder = new StringBuilder();
                    TextHelper.appendIntValue(new byte[]{}, 99, failBuilder, code);
                    TextHelper.logDecodedError(new byte[]{}, 90, failBuilder, message, failTag, null);
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put(NativeStringDecoder.decodeString(new byte[]{}, 162), response.code);
                    state.params.mListener.onDPRequestFail(code, message, map);
                    String failTag = NativeStringDecoder.decodeString(new byte[]{}, 11);
                    StringBuilder failBuilder = new StringBuilder();
                    TextHelper.appendIntValue(new byte[]{}, 168, failBuilder, code);
                    TextHelper.appendDecodedString(new byte[]{}, 0, failBuilder, message);
                    TextHelper.logDecodedMapError(new byte[]{}, 170, failBuilder, map, failTag, null);
                }
            }
        }
    }
}
