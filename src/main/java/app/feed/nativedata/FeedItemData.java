package app.feed.nativedata;

import com.bytedance.sdk.dp.IDPNativeData;

import java.util.Map;

import app.telemetry.model.ListingItem;

/**
 * A feed item handed to the host as native data: the item and the channel it came from. Entries that have a
 * page of their own open it in {@link #enterDetail()}.
 */
public class FeedItemData implements IDPNativeData {
    public final ListingItem detail;
    public final String channel;
    public Map<String, Object> extraParams;

    public FeedItemData(ListingItem detail, String channel) {
        this.detail = detail;
        this.channel = channel;
    }

    public void enterDetail() {
    }
}
