/*
 * Wraps a listing item as a feed entry that opens one of two detail screens, chosen by the item's
 * kind. It passes on the news widget parameters it was built with. Kind 0 wraps the item in a new
 * NewsItemData for the news detail screen. Kind 49 hands it to the draw-play screen with ad and
 * scene settings taken from those parameters. Any other kind, or a null item, opens nothing.
 */
package app.feed.nativedata;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;

import com.x.q.NativeStringDecoder;

import java.util.HashMap;

import app.cache.util.Logger2;
import app.news.related.NewsItemData;
import app.telemetry.model.ListingItem;
import app.util.crypto.Base64XorKt;

public class DetailNewsItem extends FeedItemData {
    /**
     * Parameters given at construction. They may be null, and then kind 49 items open without ad
     * slots or listeners.
     */
    public final DPWidgetNewsParams params;

    public DetailNewsItem(ListingItem listingItem, String channelCategory, DPWidgetNewsParams params) {
        super(listingItem, channelCategory);
        this.params = params;
    }

    @Override
    public void enterDetail() {
        ListingItem data = this.detail;
        if (data == null) return;

        switch (data.kind) {
            case 0:
                DPWidgetNewsParams params = this.params;
                if (data == null) return;
                Logger2.error(Base64XorKt.decodeText(new byte[]{}, 130), Base64XorKt.decodeText(new byte[]{}, 132), null);
                NewsItemData itemData = new NewsItemData();
                // Starts the wrapper unloaded with a zero update time. The item's subtitle becomes
                // its source id.
                itemData.hasLoaded = false;
                itemData.lastUpdate = 0;
                itemData.itemDetail = data;
                itemData.sourceId = data.subtitle;
                itemData.params = params;
                DPNewsDetailActivity.oO000O0O(itemData);
                break;
            case 49:
                DPWidgetNewsParams params1 = this.params;
                Logger2.error(Base64XorKt.decodeText(new byte[]{}, 115), Base64XorKt.decodeText(new byte[]{}, 39), null);
                // Without parameters the screen gets empty ad ids and scene, no listeners and no
                // extra map. Otherwise the map holds one entry whose value depends on mIsOutside.
                if (params1 == null) {
                    DPDrawPlayActivity.o0OO0o0(data, "", "", "", null, null, 64, null);
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(NativeStringDecoder.decodeString(new byte[]{}, 215), params1.mIsOutside ? Base64XorKt.decodeText(new byte[]{}, 199) : NativeStringDecoder.decodeString(new byte[]{}, 132));
                    DPDrawPlayActivity.o0OO0o0(data, params1.mNewsDrawAdCodeId, params1.mNewsDrawNativeAdCodeId, params1.mScene, params1.mListener, params1.mAdListener, params1.mReportTopPadding, map);
                }
        }
    }
}
