/*
 * Loads express draw ads through a bid. The slot comes from the inherited createSlotBuilder, with
 * the bid name from the SdkHolder attached. Without a bid name, the failure is reported to the
 * callback, the event reporter, the AdCache listener for this slot index, and the error log, and
 * no load is made. getTag returns the bidding token for a slot built without a bid. The empty
 * startLoad and finishLoad keep the parent's non-bid load from running through those calls.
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
import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;

/**
 * 穿山甲bidding模板
 */
public class ExpressBidAdapter extends ExpressDrawAdapter {

    public ExpressBidAdapter(CacheKey cacheKey) {
        super(cacheKey);
    }

    @Override
    public void performLoad(SdkHolder sdkHolder, AdLoader.LoadCallback callback) {
        // isEmpty treats null as empty, so a missing holder and a missing name end the same way.
        if (sdkHolder == null || TextUtils.isEmpty(sdkHolder.name)) {
            String message = NativeStringDecoder.decodeString(new byte[]{}, 247);
            if(callback!=null){
                callback.onError(0, message);
            }
            EventReporter.getInstance().reportCode(slot, 0, message);
            // listeners may be null and is keyed by slot.index. The map passed to the listener
            // carries slot.key.
            if(AdCache.getInstance().listeners!=null){
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put(Base64XorKt.decodeText(new byte[]{}, 72), slot.key);
                IDPAdListener listener = AdCache.getInstance().listeners.get(slot.index);
                if(listener!=null) {
                    listener.onDPAdRequestFail(0, message, hashMap);
                }
            }
            String tag = Base64XorKt.decodeText(new byte[]{}, 119);
            StringBuilder builder = new StringBuilder()
                    .append(Base64XorKt.decodeText(new byte[]{}, 123))
                    .append(slot.key);
            TextHelper.appendIntValue(new byte[]{}, 245, builder, 0);
            Logger2.error(tag,
                builder.append(Base64XorKt.decodeText(new byte[]{}, 209)).toString(), null);
            return;
        }

        // Shadows the slot field. The bid name reaches the request only through withBid.
        VfSlot slot = createSlotBuilder().withBid(sdkHolder.name).build();
        vfNative.loadExpressDrawVf(slot, new TTVfNative.NtExpressVfListener() {});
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
        // The boolean is true here, unlike the draw-list bid adapter, and the integer argument is
        // 9.
        return TTVfSdk.getVfManager().getBiddingToken(adSlot, true, 9);
    }
}
