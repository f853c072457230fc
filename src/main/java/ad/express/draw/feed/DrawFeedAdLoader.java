/*
 * Requests immersive draw-feed ads for one cache slot through the ad SDK and stores each returned
 * ad in AdCache. buildSlotBuilder composes the request, and finishLoad sends it and handles the
 * result in an asynchronous listener. Both outcomes clear the inherited loading flag, report to
 * EventReporter, log, and notify the IDPAdListener registered under the slot's index when
 * AdCache.listeners holds one. On success the ads are set up for video, wrapped with their load
 * time and cached, and then an AdCacheWriter is posted for the slot key.
 */
package ad.express.draw.feed;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import app.util.crypto.Base64XorKt;

import app.text.builder.TextHelper;
import com.x.q.NativeStringDecoder;

import app.cleanup.AppContextHolder;
import ad.cache.AdCache;
import ad.cache.CacheKey;
import ad.cache.EventReporter;
import app.ad.express.draw.feed.store.AdCacheWriter;
import app.cache.util.Logger2;
import app.cache.util.ScreenUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 通过字节 SDK 的 {@link TTAdNative#loadDrawFeedAd} 拉取沉浸式 Feed 广告。
 */
public class DrawFeedAdLoader extends FeedLoaderBase {
    /** 只记录本批次首个广告的取值 */
    public boolean adCaptured;
    /** 本批次首个广告的附加信息，随请求成功回调一起下发 */
    public String adId;

    /**
     * The slot, adNative and loading members used below are not declared here and come from
     * FeedLoaderBase.
     */
    public DrawFeedAdLoader(CacheKey cacheKey) {
        super(cacheKey);
    }

    /**
     * Sends width from slot.type and height from slot.id, enables deep links and asks for up to
     * three ads; screen size replaces them only when both are zero, so a pair like 0x600 is sent
     * unchanged.
     */
    public AdSlot.Builder buildSlotBuilder() {
        int displayW = this.slot.type;
        int displayH = this.slot.id;
        // 未配置尺寸时按屏幕尺寸（dp）请求
        if (displayW == 0 && displayH == 0) {
            // Each dimension is read right after ScreenUtil.measure refreshes the static screen
            // fields, then converted from pixels to dp.
            ScreenUtil.measure(AppContextHolder.appContext);
            displayW = ScreenUtil.pxToDp(ScreenUtil.screenWidth);
            ScreenUtil.measure(AppContextHolder.appContext);
            displayH = ScreenUtil.pxToDp(ScreenUtil.screenHeight);
        }
        return AdUtils.createAdSlotBuilder()
                .setCodeId(this.slot.key)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(displayW, displayH)
                .setAdCount(3);
    }

    @Override
    public void finishLoad() {
        // Returns at once; the outcome arrives later through exactly one of the two listener
        // methods below.
        AdSlot slotRequest = buildSlotBuilder().build();
        adNative.loadDrawFeedAd(slotRequest, new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // Cleared before reporting and notifying, so the flag is already reset even if a
                // later step throws.
                loading = false;
                EventReporter.getInstance()
                        .reportCode(DrawFeedAdLoader.this.slot, errorCode, errorMsg);
                // The listener map may be null or lack this slot's index; in either case no
                // failure callback is made.
                if (AdCache.getInstance().listeners != null) {
                    HashMap<String, Object> metadata = new HashMap<>();
                    metadata.put(Base64XorKt.decodeText(new byte[]{}, 76), DrawFeedAdLoader.this.slot.key);
                    IDPAdListener callback = AdCache.getInstance().listeners.get(DrawFeedAdLoader.this.slot.index);
                    if (callback != null) {
                        callback.onDPAdRequestFail(errorCode, errorMsg, metadata);
                    }
                }
                // Logs the slot key together with the SDK error code and message.
                String tag16 = NativeStringDecoder.decodeString(new byte[]{}, 165);
                StringBuilder builder16 = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 22));
                builder16.append(DrawFeedAdLoader.this.slot.key);
                TextHelper.appendDecodedNumber(new byte[]{}, 118, builder16, errorCode);
                TextHelper.logDecodedError(new byte[]{}, 249, builder16, errorMsg, tag16, null);
            }

            @Override
            public void onDrawFeedAdLoad(final List<TTDrawFeedAd> adList) {
                // An empty batch is reported with value 0 and logged, but nothing is cached, no
                // listener is notified and no writer is posted.
                if (adList.isEmpty()) {
                    loading = false;
                    EventReporter.getInstance().reportValue(DrawFeedAdLoader.this.slot, 0);
                    String tag63 = NativeStringDecoder.decodeString(new byte[]{}, 123);
                    StringBuilder builder63 = new StringBuilder(Base64XorKt.decodeText(new byte[]{}, 6));
                    builder63.append(DrawFeedAdLoader.this.slot.key);
                    builder63.append(Base64XorKt.decodeText(new byte[]{}, 123));
                    Logger2.error(tag63, builder63.toString(), null);
                    return;
                }

                EventReporter.getInstance().reportValue(DrawFeedAdLoader.this.slot, adList.size());
                loading = false;
                // Reset per batch so adId comes from this batch's first element rather than an
                // earlier one.
                adCaptured = false;

                String tag104 = NativeStringDecoder.decodeString(new byte[]{}, 196);
                StringBuilder builder104 = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 100));
                builder104.append(DrawFeedAdLoader.this.slot.key);
                builder104.append(Base64XorKt.decodeText(new byte[]{}, 108));
                builder104.append(adList.size());
                Logger2.error(tag104, builder104.toString(), null);

                for (final TTDrawFeedAd ad : adList) {
                    if (ad != null) {
                        // Each non-null ad may interrupt video playback, and its video is
                        // preloaded only when AdUtils reports it as preloadable.
                        ad.setCanInterruptVideoPlay(true);
                        if (AdUtils.isVideoPreloadable(ad)) {
                            AdUtils.preloadVideo(ad);
                        }
                    }
                    // Only the first element's media extra value is kept; in a batch of three, the
                    // other two are only cached.
                    if (!adCaptured) {
                        adId = AdUtils.getMediaExtraValue(ad);
                        adCaptured = true;
                    }
                    // Each wrapper is stamped with the current time in milliseconds, giving every
                    // ad its own load time.
                    AdCache.getInstance().addItem(DrawFeedAdLoader.this.slot,
                            new DrawFeedAdWrapper(ad, System.currentTimeMillis()));
                }

                if (AdCache.getInstance().listeners != null) {
                    HashMap<String, Object> payload = new HashMap<>();
                    // The success payload carries the slot key, the batch size and the captured
                    // adId.
                    payload.put(Base64XorKt.decodeText(new byte[]{}, 231), DrawFeedAdLoader.this.slot.key);
                    payload.put(NativeStringDecoder.decodeString(new byte[]{}, 97), adList.size());
                    payload.put(Base64XorKt.decodeText(new byte[]{}, 69), adId);
                    IDPAdListener callback = AdCache.getInstance().listeners.get(DrawFeedAdLoader.this.slot.index);
                    if (callback != null) {
                        callback.onDPAdRequestSuccess(payload);
                    }
                }

                // Posted only after every ad of the batch has been added to the cache.
                AdCacheWriter writer = new AdCacheWriter();
                writer.key = DrawFeedAdLoader.this.slot.key;
                writer.post();
            }
        });
    }
}
