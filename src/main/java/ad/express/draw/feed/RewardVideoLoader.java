/*
 * Loads a reward video ad for a CacheKey through the SDK and, on success, stores it in AdCache
 * wrapped in a RewardAdHolder, then posts an AdCacheWriter for the same key. finishLoad builds the
 * ad slot and starts the load; the result arrives later in the listener callbacks. Both the error
 * and the load callbacks clear loading and report the outcome to EventReporter.
 */
package ad.express.draw.feed;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.x.q.NativeStringDecoder;

import app.cache.util.Logger2;
import app.cache.util.ScreenUtil;
import app.cleanup.AppContextHolder;
import app.text.builder.TextHelper;
import app.util.crypto.StringCodec;
import ad.cache.AdCache;
import ad.cache.CacheKey;
import ad.cache.EventReporter;
import app.ad.express.draw.feed.store.AdCacheWriter;

public class RewardVideoLoader extends FeedLoaderBase {

    /**
     * Reset to false on every load callback, then set to true once the media extra value has been
     * read.
     */
    public boolean adLoaded;

    public RewardVideoLoader(CacheKey key) {
        super(key);
    }

    @Override
    public void finishLoad() {
        final CacheKey cacheKey = slot;
        // The key's type and id are used as the width and height in dp; only when both are zero
        // does it fall back to the screen size converted from px to dp, so a key with type 300 and
        // id 0 keeps a 300 by 0 size.
        int width = cacheKey.type;
        int height = cacheKey.id;
        if (width == 0 && height == 0) {
            ScreenUtil.initScreenMetrics(AppContextHolder.appContext);
            width = ScreenUtil.pxToDp(ScreenUtil.screenWidth);
            ScreenUtil.initScreenMetrics(AppContextHolder.appContext);
            height = ScreenUtil.pxToDp(ScreenUtil.screenHeight);
        }
        AdSlot slot = AdUtils.createAdSlotBuilder()
                .setCodeId(cacheKey.key)             /*id*/
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, height)    /*期望模板广告view的size,单位dp*/
                .build();
        // cacheKey is captured as final so the callbacks report against the key that was used for
        // this request.
        adNative.loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // Clears loading before reporting the error code and message, then logs them
                // together with the key.
                loading = false;
                EventReporter.getInstance().reportCode(cacheKey, i, s);
                String tag = NativeStringDecoder.decode(new byte[]{}, 194);
                StringBuilder builder = new StringBuilder();
                builder.append(StringCodec.decode(new byte[]{}, 252));
                builder.append(cacheKey.key);
                TextHelper.appendInt(new byte[]{}, 128, builder, i);
                TextHelper.appendAndLog(new byte[]{}, 2, builder, s, tag, null);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                loading = false;
                adLoaded = false;
                // A null ad is reported as value 0 and nothing is cached; a non-null ad is
                // reported as 1.
                if (ttRewardVideoAd == null) {
                    EventReporter.getInstance().reportValue(cacheKey, 0);
                } else {
                    EventReporter.getInstance().reportValue(cacheKey, 1);
                    Logger2.error(NativeStringDecoder.decode(new byte[]{}, 45),
                            NativeStringDecoder.decode(new byte[]{}, 210) + cacheKey.key
                                    + StringCodec.decode(new byte[]{}, 245), null);
                    if (!adLoaded) {
                        AdUtils.getMediaExtraValue(ttRewardVideoAd);
                        adLoaded = true;
                    }
                    // The ad is cached before the AdCacheWriter, keyed by cacheKey.key, is posted.
                    AdCache.getInstance().addItem(cacheKey, new RewardAdHolder(ttRewardVideoAd, cacheKey));
                    AdCacheWriter writer = new AdCacheWriter();
                    writer.key = cacheKey.key;
                    writer.post();
                }
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }
        });
    }
}
