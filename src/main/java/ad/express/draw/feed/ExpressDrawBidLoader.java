package ad.express.draw.feed;

import android.text.TextUtils;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.cache.AdCache;
import ad.cache.AdLoader;
import ad.cache.CacheKey;
import ad.cache.EventReporter;
import ad.cache.NativeAd;
import ad.cache.SdkHolder;

/**
 * Loads express draw-feed ads for a bidding slot: the bid token travels with the request.
 */
public class ExpressDrawBidLoader extends DrawFeedAdLoader2 {

    public ExpressDrawBidLoader(CacheKey slot) {
        super(slot);
    }

    public final void reportError(AdLoader.LoadCallback callback, int code, String message) {
        if (callback != null) {
            callback.onError(code, message);
        }
        EventReporter.getInstance().reportCode(slot, code, message);
        if (AdCache.getInstance().listeners != null) {
            IDPAdListener listener = AdCache.getInstance().listeners.get(slot.index);
            if (listener != null) {
                listener.onDPAdRequestFail(code, message, new HashMap<>());
            }
        }
    }

    @Override
    public void performLoad(SdkHolder sdkHolder, final AdLoader.LoadCallback callback) {
        if (sdkHolder == null || TextUtils.isEmpty(sdkHolder.name)) {
            reportError(callback, 0, "");
            return;
        }
        AdSlot adSlot = buildSlotBuilder().withBid(sdkHolder.name).build();
        adNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                reportError(callback, code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                EventReporter.getInstance().reportValue(slot, ads.size());
                List<NativeAd> result = new ArrayList<>();
                for (TTNativeExpressAd ad : ads) {
                    ExpressAdWrapper wrapper = new ExpressAdWrapper(ad, System.currentTimeMillis());
                    wrapper.adInfo = sdkHolder.sdkUtils;
                    result.add(wrapper);
                }
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }
}
