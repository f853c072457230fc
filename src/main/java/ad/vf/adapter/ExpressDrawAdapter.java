/*
 * Draw-style express adapter: finishLoad builds one slot and asks the shared loader for draw
 * express ads, three per request. When the slot has no size, meaning type and id are both 0, the
 * view size falls back to the full screen in dp.
 */
package ad.vf.adapter;

import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;

import ad.cache.CacheKey;
import app.cleanup.AppContextHolder;
import app.cache.util.ScreenUtil;

public class ExpressDrawAdapter extends BaseExpressAdapter {
    public ExpressDrawAdapter(CacheKey slot) {
        super(slot);
    }

    @Override
    public void finishLoad() {
        VfSlot slot = createSlotBuilder()
                .build();
        // Relies on the inherited vfNative being non-null, since finishLoad has no guard of its
        // own.
        vfNative.loadExpressDrawVf(slot, new TTVfNative.NtExpressVfListener() {});
    }

    public VfSlot.Builder createSlotBuilder() {
        int adWidth = this.slot.type;
        int adHeight = this.slot.id;
        // The fallback applies only when both values are 0. One non-zero value keeps the
        // configured pair as given.
        if (this.slot.type == 0 && this.slot.id == 0) {
            ScreenUtil.initScreenMetrics(AppContextHolder.appContext);
            adWidth = ScreenUtil.pxToDp(ScreenUtil.screenWidth);
            // The metrics are initialised again before the height is read, so both dimensions come
            // from the same screen metrics call.
            ScreenUtil.initScreenMetrics(AppContextHolder.appContext);
            adHeight = ScreenUtil.pxToDp(ScreenUtil.screenHeight);
        }

        VfSlot.Builder builder = new VfSlot.Builder()
                .setCodeId(this.slot.key)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(adWidth, adHeight)
                .setAdCount(3);

        return builder;
    }
}
