/*
 * Bidding variant of the express adapter. The startLoad and finishLoad overrides are empty, so
 * performLoad is where it loads, using the holder's name as the bid payload. getTag refreshes
 * config and asks the SDK for a bidding token. It builds the slot with createSlotBuilder, the same
 * builder performLoad uses. A missing holder or empty name is reported with code 0, and no load
 * follows.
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
import ad.cache.CacheKey;
import ad.cache.EventReporter;
import ad.cache.SdkHolder;
import app.cache.util.Logger2;
import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;

public class BidExpressAdapter extends BaseExpressAdapter {
    public BidExpressAdapter(CacheKey slot) {
        super(slot);
    }

    /**
     * This empty override replaces the base version, so neither the null check nor the config
     * update in BaseExpressAdapter.startLoad runs for this adapter.
     */
    @Override
    public void startLoad() {

    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void performLoad(SdkHolder sdkItem, LoadCallback callback) {
        // There is no bid payload to load with. The same message goes to the callback, the
        // EventReporter, the listener registered for this slot index and the log, and then the
        // method returns.
        if (sdkItem == null || TextUtils.isEmpty(sdkItem.name)) {
            String message = NativeStringDecoder.decodeString(new byte[]{}, 134);
            if (callback != null) {
                callback.onError(0, message);
            }
            EventReporter.getInstance().reportCode(slot, 0, message);
            // The listeners collection may be null, and a missing entry for slot.index is skipped,
            // so these two steps are optional.
            if (AdCache.getInstance().listeners != null) {
                HashMap<String, Object> extra = new HashMap<>();
                // The extra map carries the slot key along with the code and message.
                extra.put(NativeStringDecoder.decodeString(new byte[]{}, 225), slot.key);
                IDPAdListener listener = AdCache.getInstance().listeners.get(slot.index);
                if (listener != null) {
                    listener.onDPAdRequestFail(0, message, extra);
                }
            }
            String tag = Base64XorKt.decodeText(new byte[]{}, 235);
            StringBuilder messageBuilder = new StringBuilder();
            messageBuilder.append(NativeStringDecoder.decodeString(new byte[]{}, 240));
            messageBuilder.append(slot.key);
            TextHelper.appendDecodedNumber(new byte[]{}, 13, messageBuilder, 0);
            messageBuilder.append(Base64XorKt.decodeText(new byte[]{}, 55));
            Logger2.error(tag, messageBuilder.toString(), null);
            return;
        }


        // Built from the same sizes as getTag's token request, with the holder name attached
        // through withBid.
        VfSlot slotData = createSlotBuilder()
                .withBid(sdkItem.name)
                .build();


        vfNative.loadItExpressVi(slotData, new TTVfNative.NtExpressVfListener() {});
    }

    @Override
    public String getTag() {
        // Config is applied before the token is requested, the same order the base class uses
        // before loads.
        updateAdConfig();

        VfSlot slot = createSlotBuilder()
                .build();

        return TTVfSdk.getVfManager().getBiddingToken(slot, true, 2);
    }

    public VfSlot.Builder createSlotBuilder() {
        // slot.type is used as the width and slot.id as the height. Only when both are 0 does the
        // size fall back to 300 x 300. Type 0 with id 0 gives 300 x 300, but type 0 with id 250
        // keeps 0 x 250.
        int adWidth = slot.type;
        int adHeight = slot.id;
        if (slot.type == 0 && slot.id == 0) {
            adWidth = 300;
            adHeight = 300;
        }


        return new VfSlot.Builder()
                .setCodeId(slot.key)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(adWidth, adHeight)
                .setImageAcceptedSize(300, 300);

    }
}
