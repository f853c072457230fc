/*
 * Loads plain feed ads for one slot and stores them in the shared AdCache instead of returning
 * them to a caller. finishLoad builds a slot from the slot's key and size, asks for 3 ads, and
 * then waits for the SDK listener. On each outcome the listener clears the inherited loading flag
 * and reports to EventReporter. On a non-empty result it also adds every ad to AdCache, tells the
 * slot's IDPAdListener, and posts an AdCacheWriter with the slot key. adKey and adStored are state
 * shared with that callback.
 */
package ad.express.draw.feed;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.x.q.NativeStringDecoder;

import java.util.HashMap;
import java.util.List;

import ad.cache.AdCache;
import ad.cache.CacheKey;
import ad.cache.EventReporter;
import app.cache.util.Logger2;
import app.ad.express.draw.feed.store.AdCacheWriter;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

public class FeedAdLoader extends FeedLoaderBase {
    /**
     * Media extra value of the first ad in the latest non-empty result; it is sent to the
     * listener.
     */
    public String adKey;
    /**
     * Marks that adKey was already taken for the current batch; it is reset before each batch's
     * loop.
     */
    public boolean adStored;

    public FeedAdLoader(CacheKey physicalCacheSlot) {
        super(physicalCacheSlot);
    }

    @Override
    public void finishLoad() {
        // slot.type and slot.id act as the width and height of the accepted image size.
        int width = this.slot.type;
        int height = this.slot.id;
        // Default image size when the slot gives none
        if (width == 0 && height == 0) {
            // The default applies only when both are zero; for example, 0 by 200 is kept as 0 by
            // 200.
            width = 375;
            height = 211;
        }
        // Deep links are allowed, and each request asks for 3 ads.
        AdSlot adSlot = AdUtils.createAdSlotBuilder().setCodeId(this.slot.key).setSupportDeepLink(true).setImageAcceptedSize(width, height).setAdCount(3).build();
        this.adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int errorCode, String errorDesc) {
                // loading is cleared on every outcome: error, empty result and non-empty result.
                FeedAdLoader.this.loading = false;
                // On failure only the report and the listener run; nothing is cached and no writer
                // is posted.
                EventReporter.getInstance().reportCode(FeedAdLoader.this.slot, errorCode, errorDesc);
                if (AdCache.getInstance().listeners != null) {
                    HashMap<String, Object> extra = new HashMap<>();
                    extra.put(NativeStringDecoder.decodeString(new byte[0], 122), FeedAdLoader.this.slot.key);
                    IDPAdListener listener = AdCache.getInstance().listeners.get(FeedAdLoader.this.slot.index);
                    if (listener != null) {
                        listener.onDPAdRequestFail(errorCode, errorDesc, extra);
                    }
                }
                String logTag = NativeStringDecoder.decodeString(new byte[0], 55);
                StringBuilder sb = new StringBuilder();
                sb.append(NativeStringDecoder.decodeString(new byte[0], 31)).append(FeedAdLoader.this.slot.key);
                TextHelper.appendIntValue(new byte[0], 206, sb, errorCode);
                TextHelper.logErrorMessage(new byte[0], 149, sb, errorDesc, logTag, null);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> adList) {
                // An empty result reports 0 and logs only: it makes no listener call, writes
                // nothing to AdCache and posts no writer.
                if (adList.isEmpty()) {
                    FeedAdLoader.this.loading = false;
                    EventReporter.getInstance().reportValue(FeedAdLoader.this.slot, 0);
                    String tag = NativeStringDecoder.decodeString(new byte[0], 22);
                    Logger2.error(tag, Base64XorKt.decodeText(new byte[0], 213) + FeedAdLoader.this.slot.key + NativeStringDecoder.decodeString(new byte[0], 37), null);
                    return;
                }
                EventReporter.getInstance().reportValue(FeedAdLoader.this.slot, adList.size());
                FeedAdLoader.this.loading = false;
                // Reset so the loop takes the key from this batch's first ad; for example, with
                // three ads, adKey comes from the first and all three are cached.
                FeedAdLoader.this.adStored = false;
                String tag2 = NativeStringDecoder.decodeString(new byte[0], 218);
                Logger2.error(tag2, Base64XorKt.decodeText(new byte[0], 239) + FeedAdLoader.this.slot.key + Base64XorKt.decodeText(new byte[0], 162) + adList.size(), null);
                for (TTFeedAd f : adList) {
                    // Only the first ad's key is kept
                    if (!FeedAdLoader.this.adStored) {
                        FeedAdLoader.this.adKey = AdUtils.getMediaExtraValue(f);
                        FeedAdLoader.this.adStored = true;
                    }
                    // Each ad is cached under this slot in list order, wrapped in a
                    // NativeAdWrapper.
                    AdCache.getInstance().addItem(FeedAdLoader.this.slot, new NativeAdWrapper(f));
                }
                // The listener receives the slot key, the ad count and the first ad's key, looked
                // up by slot.index.
                if (AdCache.getInstance().listeners != null) {
                    HashMap<String, Object> extra = new HashMap<>();
                    extra.put(NativeStringDecoder.decodeString(new byte[0], 23), FeedAdLoader.this.slot.key);
                    extra.put(Base64XorKt.decodeText(new byte[0], 10), Integer.valueOf(adList.size()));
                    extra.put(NativeStringDecoder.decodeString(new byte[0], 95), FeedAdLoader.this.adKey);
                    IDPAdListener listener = AdCache.getInstance().listeners.get(FeedAdLoader.this.slot.index);
                    if (listener != null) {
                        listener.onDPAdRequestSuccess(extra);
                    }
                }
                // The writer is posted only after all ads are cached and the listener is told, and
                // it carries only the slot key.
                AdCacheWriter writer = new AdCacheWriter();
                writer.key = FeedAdLoader.this.slot.key;
                writer.post();
            }
        });
    }
}
