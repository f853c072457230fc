/*
 * Receives the item list for a news detail request, clears the holder's loading flag and hands the
 * first item, or null, to the host activity.
 */
package news.detail.callback;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.act.DPNewsDetailActivity;

import app.net.model2.ItemsResponse;
import app.net.util.Callback2;
import app.telemetry.model.ListingItem;

public class DetailCallback implements Callback2<ItemsResponse> {
    public final RequestHolder holder;

    public DetailCallback(RequestHolder callback) {
        this.holder = callback;
    }

    @Override
    public void onSuccess(ItemsResponse value) {
        // loading is cleared first, even when host is null.
        holder.loading = false;
        if (holder.host != null) {
            ListingItem itemData = null;
            if (value != null) {
                value.getItems();
                if (!value.getItems().isEmpty()) {
                    itemData = value.getItems().get(0);
                }
            }
            ((DPNewsDetailActivity) holder.host).o0OO0o0(itemData);
        }
    }

    @Override
    public void onError(int code, String msg, @Nullable ItemsResponse response) {
        holder.loading = false;
        // Errors also deliver null, so the host sees the same value for a failure as for an empty
        // result.
        if (holder.host != null) {
            ((DPNewsDetailActivity) holder.host).o0OO0o0(null);
        }
    }
}
