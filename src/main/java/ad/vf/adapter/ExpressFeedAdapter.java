/*
 * Feed-style express adapter: finishLoad sends slot.version separate feed requests. Each asks for
 * three ads, using a slot built by createSlotBuilder. With no configured size, the width is the
 * screen width in dp and the height is 0.
 */
package ad.vf.adapter;

import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;

import ad.cache.CacheKey;
import app.cleanup.AppContextHolder;
import app.cache.util.ScreenUtil;

public class ExpressFeedAdapter extends BaseExpressAdapter {
    public ExpressFeedAdapter(CacheKey slot) {
        super(slot);
    }

    @Override
    public void finishLoad() {
        // A version of 0 or below sends no request. A version of 2 sends two requests of three ads
        // each, so up to six ads.
        for (int i = 0; i < slot.version; i++) {
            loadFeedAd();
        }
    }

    public final void loadFeedAd() {
        VfSlot vfSlot = createSlotBuilder().build();

        // Like the other loads, this uses the inherited vfNative without a null check.
        vfNative.loadNtExpressVn(vfSlot, new TTVfNative.NtExpressVfListener() {});
    }

    public VfSlot.Builder createSlotBuilder() {
        int adWidth = slot.type;
        int adHeight = slot.id;
        if (slot.type == 0 && slot.id == 0) {
            ScreenUtil.initScreenMetrics(AppContextHolder.appContext);
            adWidth = ScreenUtil.pxToDp(ScreenUtil.screenWidth);
            // A height of 0 is passed as the accepted express height, while the width comes from
            // the screen.
            adHeight = 0;
        }
        // The image size of 640 x 320 is set independently of the express view size above.
        return new VfSlot.Builder()
                .setCodeId(slot.key)
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(adWidth, adHeight)
                .setImageAcceptedSize(640, 320);
    }
}
