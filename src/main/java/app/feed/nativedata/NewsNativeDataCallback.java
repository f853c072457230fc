/*
 * Handles the result of a news native-data request, clears the shared loading flag in each outcome
 * and reports to the caller's listener. Each returned item becomes a DetailNewsItem. It is tagged
 * with the parameters' channel category and carries the parameters themselves, which it later uses
 * when opened. An empty list is reported as error -3 with its matching message. A failure is
 * logged and passed on unchanged.
 */
package app.feed.nativedata;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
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

public class NewsNativeDataCallback implements Callback2 {
    public final LoadState state;
    public final IDPNativeData.DPNativeDataListener listener;
    /**
     * Must be non-null: onSuccess reads its channel category for every item.
     */
    public final DPWidgetNewsParams params;

    public NewsNativeDataCallback(LoadState state, IDPNativeData.DPNativeDataListener listener, DPWidgetNewsParams params) {
        this.state = state;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void onSuccess(final Object response) {
        List<ListingItem> items = ((ItemsResponse) response).getItems();
        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 251), NativeStringDecoder.decodeString(new byte[]{}, 215) + items.size(), null);
        if (items.size() == 0) {
            this.state.loading = false;
            listener.onDPError(-3, ErrorMessage.getMessage(-3));
        } else {
            this.state.loading = false;
            List<IDPNativeData> datas = new ArrayList<>(items.size());
            for (ListingItem item : items) {
                datas.add(new DetailNewsItem(item, params.mChannelCategory, this.params));
            }
            this.listener.onDPNativeDataLoad(datas);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage, final @Nullable Object response) {
        String tag = Base64XorKt.decodeText(new byte[]{}, 180);
        StringBuilder builder = new StringBuilder();
        TextHelper.appendDecodedInt(new byte[]{}, 195, builder, errorCode);
        TextHelper.appendDecodedAndLog(new byte[]{}, 2, builder, errorMessage, tag, null);
        // Logs the code and message under one tag, then releases the loading flag before notifying
        // the listener.
        this.state.loading = false;
        this.listener.onDPError(errorCode, errorMessage);
    }
}
