/*
 * Receives the result of a single video card's feed request and relays it to two receivers: the
 * widget factory callback, and the optional listener held in the card params. On success, the
 * first item becomes a VideoCardItem built from the shared state's index, params and tag. Every
 * item is also flattened into a map for the listener. On failure, the code and message go to both
 * receivers, and the response code is attached when a response object exists. Both paths clear the
 * shared loading flag before notifying anyone.
 */
package app.dp.videocard.listener;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cache.util.Logger2;
import app.telemetry.model.ListingItem;
import app.net.util.Callback2;
import app.net.util.ErrorMessage;
import app.net.model2.BaseResponse;
import app.net.model2.ItemsResponse;
import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;

public class FeedLoadCallback implements Callback2 {

    /**
     * The caller shares this state; its loading flag is reset here on every outcome, success or
     * error.
     */
    public final CardLoadState state;
    public final IDPWidgetFactory.Callback callback;

    public FeedLoadCallback(CardLoadState state, IDPWidgetFactory.Callback callback) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result3) {
        // Expects an ItemsResponse; any other result type makes this cast throw
        // ClassCastException.
        ItemsResponse resp = (ItemsResponse) result3;
        List<ListingItem> items = resp.getItems();
        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 155), Base64XorKt.decodeText(new byte[]{}, 163) + items.size(), null);
        // An empty list is turned into error -3 with its stock message, and the params listener is
        // not told anything.
        if (items.size() == 0) {
            this.state.loading = false;
            this.callback.onError(-3, ErrorMessage.getMessage(-3));
            return;
        }
        this.state.loading = false;
        // Only the first item feeds the card itself; the remaining items reach only the params
        // listener below.
        this.callback.onSuccess(new VideoCardItem(this.state.index, items.get(0), this.state.cardParams, this.state.tag));
        DPWidgetVideoSingleCardParams cardParams = this.state.cardParams;
        if (cardParams != null && cardParams.mListener != null) {
            List<ListingItem> videoList = resp.getItems();
            if (videoList.isEmpty()) {
                this.state.cardParams.mListener.onDPRequestFail(-3, ErrorMessage.getMessage(-3), null);
                String tag = Base64XorKt.decodeText(new byte[]{}, 6);
                StringBuilder builder = new StringBuilder();
                TextHelper.logDecodedIntError(new byte[]{}, 184, builder, -3, tag, null);
                return;
            }
            // Collects one map per item for onDPRequestSuccess; the map being filled is swapped
            // for whatever putAndAddNewMap returns at the end of each pass.
            ArrayList<Map<String, Object>> data = new ArrayList<>();
            HashMap<String, Object> video = new HashMap<>();
            for (ListingItem item : videoList) {
                video.put(Base64XorKt.decodeText(new byte[]{}, 125), resp.code);
                video.put(Base64XorKt.decodeText(new byte[]{}, 146), item.endTime);
                video.put(NativeStringDecoder.decodeString(new byte[]{}, 1), item.mimeType);
                TextHelper.putHolderValue(item, video, NativeStringDecoder.decodeString(new byte[]{}, 173));
                TextHelper.putHolderSecondary(item, video, Base64XorKt.decodeText(new byte[]{}, 109));
                video.put(NativeStringDecoder.decodeString(new byte[]{}, 188), item.retryCount);
                // meta is optional, so its id key is written only when meta is present.
                if (item.meta != null) {
                    video.put(Base64XorKt.decodeText(new byte[]{}, 70), item.meta.id);
                }
                video.put(Base64XorKt.decodeText(new byte[]{}, 243), item.detail);
                video.put(Base64XorKt.decodeText(new byte[]{}, 217), item.active);
                video = TextHelper.putAndAddNewMap(video, NativeStringDecoder.decodeString(new byte[]{}, 36), item.comments, data, video);
            }
            // The listener gets the complete list before the per-entry logging loop runs.
            this.state.cardParams.mListener.onDPRequestSuccess(data);
            // The header has no step, so the loop ends only if the index returned by logMapAndSum
            // is larger than i each time.
            for (int i = 0; i < data.size(); ) {
                String tag = NativeStringDecoder.decodeString(new byte[]{}, 158);
                StringBuilder builder = new StringBuilder();
                TextHelper.appendDecodedNumber(new byte[]{}, 219, builder, i);
                Map<String, Object> item2 = (Map) TextHelper.appendDecodedListItem(new byte[]{}, 187, builder, data, i);
                // the helper logs the entry and yields the next index
                i = TextHelper.logMapAndSum(item2, builder, tag, null, i, 1);
            }
        }
    }

    @Override
    public void onError(int code, String message, @Nullable Object result) {
        // result may be null; when it is not, it must be an ItemsResponse or this cast throws.
        BaseResponse resp = (ItemsResponse) result;
        String tag = NativeStringDecoder.decodeString(new byte[]{}, 171);
        StringBuilder builder = new StringBuilder();
        TextHelper.appendIntValue(new byte[]{}, 130, builder, code);
        TextHelper.logMessageError(new byte[]{-100, -68}, 230, builder, message, tag, null);
        this.state.loading = false;
        // The factory callback is notified whatever the response; the params listener is notified
        // only when both params and listener are set.
        this.callback.onError(code, message);
        DPWidgetVideoSingleCardParams cardParams = this.state.cardParams;
        if (cardParams != null && cardParams.mListener != null) {
            // With no response object, the listener receives a null extra map.
            if (resp == null) {
                this.state.cardParams.mListener.onDPRequestFail(code, message, null);
                String failTag = Base64XorKt.decodeText(new byte[]{}, 110);
                StringBuilder failBuilder = new StringBuilder();
                TextHelper.appendDecodedNumber(new byte[]{}, 60, failBuilder, code);
                TextHelper.logDecodedStringError(new byte[]{}, 198, failBuilder, message, failTag, null);
                return;
            }
            // Otherwise, the response code is passed in a one-entry map alongside the error code
            // and message.
            HashMap<String, Object> data = new HashMap<>();
            data.put(Base64XorKt.decodeText(new byte[]{}, 211), resp.code);
            this.state.cardParams.mListener.onDPRequestFail(code, message, data);
            String failTag = Base64XorKt.decodeText(new byte[]{}, 30);
            StringBuilder failBuilder = new StringBuilder();
            TextHelper.appendDecodedNumber(new byte[]{}, 42, failBuilder, code);
            TextHelper.appendDecodedWithSuffix(new byte[]{}, 159, failBuilder, message);
            TextHelper.logMapError(new byte[]{}, 110, failBuilder, data, failTag, null);
        }
    }
}
