/*
 * Handles the result of a native-data request for the draw feed, clears the shared loading flag in
 * each outcome and reports to the caller's listener. A non-empty item list becomes plain
 * FeedItemData entries under one fixed category. An empty list is reported as error -3 with its
 * matching message. A failure is logged and passed on with its own code and message.
 */
package app.feed.nativedata;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.IDPNativeData;

import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.cache.util.Logger2;
import app.net.model2.ItemsResponse;
import app.net.util.Callback2;
import app.net.util.ErrorMessage;
import app.telemetry.model.ListingItem;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

public class DrawNativeDataCallback implements Callback2 {
    public final LoadState state;
    public final IDPNativeData.DPNativeDataListener listener;

    public DrawNativeDataCallback(LoadState state, IDPNativeData.DPNativeDataListener listener) {
        this.state = state;
        this.listener = listener;
    }

    @Override
    public void onSuccess(final Object response) {
        // Assumes the response is an ItemsResponse; any other type throws before the loading flag
        // is reset.
        List<ListingItem> items = ((ItemsResponse) response).getItems();
        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 176), Base64XorKt.decodeText(new byte[]{}, 174) + items.size(), null);
        if (items.size() == 0) {
            this.state.loading = false;
            this.listener.onDPError(-3, ErrorMessage.getMessage(-3));
        } else {
            this.state.loading = false;
            List<IDPNativeData> datas = new ArrayList<>(items.size());
            for (ListingItem item : items) {
                datas.add(new FeedItemData(item, Base64XorKt.decodeText(new byte[]{}, 230)));
            }
            this.listener.onDPNativeDataLoad(datas);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage, final @Nullable Object response) {
        String tag = NativeStringDecoder.decodeString(new byte[]{}, 165);
        StringBuilder builder = new StringBuilder();
        TextHelper.appendDecodedInt(new byte[]{}, 216, builder, errorCode);
        TextHelper.appendDecodedAndLog(new byte[]{}, 97, builder, errorMessage, tag, null);
        // Logs the code and message under one tag, then releases the loading flag before notifying
        // the listener.
        this.state.loading = false;
        this.listener.onDPError(errorCode, errorMessage);
    }
}
