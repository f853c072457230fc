/*
 * Loads image feed ads, with the size taken from the slot or a default.
 */
package ad.vf.adapter;

import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;

import ad.cache.CacheKey;

/**
 * 自渲染
 */
public class FeedListAdapter extends BaseExpressAdapter {

    public FeedListAdapter(CacheKey cacheKey) {
        super(cacheKey);
    }

    @Override
    public void finishLoad() {
        int w = slot.type;
        int h = slot.id;
        // Both values must be zero for the default to apply. A size of 0x150 is sent as is.
        if(w == 0 && h == 0){
            // 默认广告位宽高 375x211
            w = 375;
            h = 211;
        }

        VfSlot adSlot = new VfSlot.Builder()
            .setCodeId(slot.key)
            .setSupportDeepLink(true)
            .setImageAcceptedSize(w, h)
            .setAdCount(3)
            .build();
        // Three ads are requested per load.
        vfNative.loadVfList(adSlot, new TTVfNative.VfListListener() {});
    }
}
