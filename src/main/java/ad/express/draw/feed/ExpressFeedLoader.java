/*
 * Loads express feed ads for one cache slot. buildAdSlotBuilder derives the view size from slot
 * fields and adds fixed request options. finishLoad then issues slot.version separate loads, and
 * each one reports to an AdViewHolder bound to this loader.
 */
package ad.express.draw.feed;

import com.bytedance.sdk.openadsdk.AdSlot;

import ad.cache.CacheKey;
import app.ad.express.draw.feed.loader.AdViewHolder;
import app.cache.util.ScreenUtil;
import app.cleanup.AppContextHolder;

public class ExpressFeedLoader extends FeedLoaderBase {
    public boolean loaded;
    public String slotId;

    public ExpressFeedLoader(CacheKey slot) {
        super(slot);
    }

    public AdSlot.Builder buildAdSlotBuilder() {
        // slot.type serves as the width and slot.id as the height.
        int width = slot.type;
        int height;
        if (width == 0 && slot.id == 0) {
            // no size configured: use the screen width
            ScreenUtil.initScreenMetrics(AppContextHolder.appContext);
            width = ScreenUtil.pxToDp(ScreenUtil.screenWidth);
            // A height of 0 goes to setExpressViewAcceptedSize when the screen width is used.
            height = 0;
        } else {
            height = slot.id;
        }

        return AdUtils.createAdSlotBuilder()
                .setCodeId(slot.key)
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(640, 320);
    }

    @Override
    public void finishLoad() {
        // Each pass builds a fresh slot asking for 3 ads, and a zero or negative slot.version
        // issues no request.
        for(int i = 0; i < slot.version; i++) {
            AdSlot adSlot = buildAdSlotBuilder().build();
            adNative.loadNativeExpressAd(adSlot, new AdViewHolder(this));
        }
    }
}
