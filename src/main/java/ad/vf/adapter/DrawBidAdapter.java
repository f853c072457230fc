/*
 * Loads draw-list ads through a bid. performLoad requires a non-empty bid name from the SdkHolder
 * and passes it into the slot built by the inherited createSlotBuilder, and getTag returns the
 * bidding token for a slot built the same way. When the name is missing, the failure goes to the
 * callback, the event reporter, the listener registered in AdCache for this slot index, and the
 * error log, and nothing is requested. startLoad and finishLoad are empty, so the parent's non-bid
 * draw-list load is not run through them.
 */
package ad.vf.adapter;

import android.text.TextUtils;

import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfSdk;
import com.bykv.vk.openvk.VfSlot;
import com.bytedance.sdk.dp.IDPAdListener;
import com.x.q.NativeStringDecoder;

import java.util.HashMap;

import ad.cache.AdCache;
import ad.cache.AdLoader;
import ad.cache.CacheKey;
import ad.cache.EventReporter;
import ad.cache.SdkHolder;
import app.cache.util.Logger2;
import app.text.builder.TextHelper;

/**
 * 穿山甲bidding drawList
 */
public class DrawBidAdapter extends DrawVfListAdapter {
    public DrawBidAdapter(CacheKey cacheKey) {
        super(cacheKey);
    }

    @Override
    public void performLoad(SdkHolder sdkHolder, AdLoader.LoadCallback callback) {
        // TextUtils.isEmpty counts a null name as empty, so a null holder and a blank name take
        // the same failure path.
        if (sdkHolder == null || TextUtils.isEmpty(sdkHolder.name)) {
            String message = NativeStringDecoder.decodeString(new byte[]{}, 6);
            if(callback!=null){
                callback.onError(0, message);
            }
            EventReporter.getInstance().reportCode(slot, 0, message);
            // The listener map may be null, and its entry is looked up by slot.index. The extra
            // map holds a single entry whose value is slot.key.
            if(AdCache.getInstance().listeners!=null){
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 86), slot.key);
                IDPAdListener listener = AdCache.getInstance().listeners.get(slot.index);
                if(listener!=null) {
                    listener.onDPAdRequestFail(0, message, hashMap);
                }
            }
            String tag = NativeStringDecoder.decodeString(new byte[]{}, 174);
            StringBuilder builder = new StringBuilder()
                    .append(NativeStringDecoder.decodeString(new byte[]{}, 145))
                    .append(slot.key);
            TextHelper.appendDecodedNumber(new byte[]{}, 45, builder, 0);
            Logger2.error(tag,
                builder.append(NativeStringDecoder.decodeString(new byte[]{}, 223)).toString(), null);
            return;
        }

        // This local slot shadows the slot field from here on. The bid name is added only through
        // withBid.
        VfSlot slot = createSlotBuilder().withBid(sdkHolder.name).build();
        vfNative.loadDrawVfList(slot, new TTVfNative.DrawVfListListener() {});

    }

    @Override
    public void startLoad() {
    }

    @Override
    public void finishLoad() {

    }

    @Override
    public String getTag(){
        updateAdConfig();
        VfSlot adSlot  = createSlotBuilder().build();
        // Passes false and 9. The express bid adapters pass true, with 9 or 5.
        return TTVfSdk.getVfManager().getBiddingToken(adSlot, false, 9);
    }
}
