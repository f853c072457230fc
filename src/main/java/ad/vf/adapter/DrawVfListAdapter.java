/*
 * Builds draw-list requests from the cached slot's key and size and loads them in finishLoad.
 * createSlotBuilder is public so the bid subclass reuses the same size, deep-link flag and count.
 */
package ad.vf.adapter;

import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;

import ad.cache.CacheKey;
import app.cleanup.AppContextHolder;
import app.cache.util.ScreenUtil;

/**
 * drawList
 */
public class DrawVfListAdapter extends BaseExpressAdapter {
    public DrawVfListAdapter(CacheKey cacheKey) {
        super(cacheKey);
    }

    public VfSlot.Builder createSlotBuilder() {
        
        int w = slot.type;
        int h = slot.id;
        // slot.type and slot.id are used as width and height. Only when both are zero does the
        // code fall back to the screen size in dp, so a size of 0x300 is passed through unchanged.
        if(w == 0 && h == 0){
            ScreenUtil.initScreenMetrics(AppContextHolder.appContext);
            w = ScreenUtil.pxToDp(ScreenUtil.screenWidth);
            ScreenUtil.initScreenMetrics(AppContextHolder.appContext);
            h = ScreenUtil.pxToDp(ScreenUtil.screenHeight);
        }
        
        // Each request asks for three ads.
        return new VfSlot.Builder()
            .setCodeId(slot.key)
            .setSupportDeepLink(true)
            .setExpressViewAcceptedSize(w, h)
            .setAdCount(3);
    }

    @Override
    public void finishLoad() {
        VfSlot adSlot  = createSlotBuilder().build();
        vfNative.loadDrawVfList(adSlot, new TTVfNative.DrawVfListListener() {});
    }
}
