/*
 * Requests express draw-feed ads sized from the slot, then in the load callback wraps each
 * returned ad with a timestamp, adds it to AdCache, attaches an interaction listener and starts
 * rendering. Results flow three ways: counts and codes to EventReporter, render and interaction
 * events to each wrapper's forwarding listener, and request, show and click events to the
 * IDPAdListener that AdCache keeps under the slot's index. finishLoad dereferences slot and
 * adNative, so both must be set before it runs.
 */
package ad.express.draw.feed;

import android.view.View;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.x.q.NativeStringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.cache.AdCache;
import ad.cache.CacheKey;
import ad.cache.EventReporter;
import app.cleanup.AppContextHolder;
import app.cache.util.Logger2;
import app.cache.util.ScreenUtil;
import app.ad.express.draw.feed.store.AdCacheWriter;
import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;

// Loads express draw-feed ads for a slot, caches them and forwards their events to the listeners.
public class DrawFeedAdLoader2 extends FeedLoaderBase {
    /**
     * Set false at the start of each successful load and true after the first ad's media value is
     * taken, so only that ad supplies firstMediaValue.
     */
    public boolean firstAdReady;
    /**
     * Media extra value of the first ad in the latest non-empty load, sent in the request-success
     * extras; an empty ad list leaves the previous value in place.
     */
    public String firstMediaValue;

    public DrawFeedAdLoader2(CacheKey adId) {
        super(adId);
    }

    /**
     * Width comes from slot.type and height from slot.id, both in dp, and three ads are requested.
     * The screen is used only when both are 0; for example type 360 with id 0 gives a 360 by 0
     * request.
     */
    public AdSlot.Builder buildSlotBuilder() {
        int slot_width = this.slot.type;
        int slot_height = this.slot.id;
        // no size configured: fall back to the screen size
        if (slot_width == 0 && slot_height == 0) {
            ScreenUtil.initScreenMetrics(AppContextHolder.appContext);
            slot_width = ScreenUtil.pxToDp(ScreenUtil.screenWidth);
            ScreenUtil.initScreenMetrics(AppContextHolder.appContext);
            slot_height = ScreenUtil.pxToDp(ScreenUtil.screenHeight);
        } else {
            slot_height = this.slot.id;
        }

        AdSlot.Builder ret = AdUtils.createAdSlotBuilder()
                .setCodeId(slot.key)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(slot_width, slot_height)       //单位dp.
                .setAdCount(3);
        return ret;
    }
    @Override
    public void finishLoad() {
        // A fresh AdSlot is built on each call, so changed slot sizes take effect on the next
        // load.
        AdSlot adSlot = buildSlotBuilder().build();
        adNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                // Cleared first in both callbacks, so loading is false whichever outcome fires.
                loading = false;
                EventReporter.getInstance().reportCode(slot, i, s);
                // The listener map and the entry for slot.index may both be absent; the failure is
                // then only reported and logged.
                if (AdCache.getInstance().listeners != null) {
                    Map<String, Object> extra = new HashMap<>();
                    extra.put(Base64XorKt.decodeText(new byte[]{}, 159), slot.key);
                    IDPAdListener listener = AdCache.getInstance().listeners.get(slot.index);
                    if (listener != null)
                        listener.onDPAdRequestFail(i, s, extra);
                }
                // Builds a log line from fixed text, the slot key, the error code and the error
                // message, and logs it under the decoded tag.
                String tag = Base64XorKt.decodeText(new byte[]{}, 253);
                StringBuilder message = new StringBuilder();
                message.append(NativeStringDecoder.decodeString(new byte[]{}, 104));
                message.append(slot.key);
                TextHelper.appendDecodedInt(new byte[]{}, 116, message, i);
                TextHelper.appendDecodedAndLog(new byte[]{}, 113, message, s, tag, null);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                loading = false;
                firstAdReady = false;

                // The ad count is reported before any ad is cached or rendered.
                EventReporter.getInstance().reportValue(slot, ads.size());
                Logger2.error(Base64XorKt.decodeText(new byte[]{}, 223), NativeStringDecoder.decodeString(new byte[]{}, 141) + slot.key + NativeStringDecoder.decodeString(new byte[]{}, 214) + ads.size(), null);
                for (final TTNativeExpressAd ad : ads) {
                    // 获取媒体自定义数据
                    if (!firstAdReady) {
                        firstMediaValue = AdUtils.getMediaExtraValue(ad);
                        firstAdReady = true;
                    }
                    // Per-ad media extras, read once here and merged into every show and click
                    // event of this ad.
                    Map<String, Object> extra = AdUtils.getMediaExtraMap(ad);
                    // The wrapper is stamped with the load time and cached before rendering, so
                    // the ad is in AdCache even if rendering later fails.
                    final ExpressAdWrapper adWrapper = new ExpressAdWrapper(ad, System.currentTimeMillis());
                    AdCache.getInstance().addItem(slot, adWrapper);
                    final Map<String, Object> finalExtra = extra;
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            EventReporter.getInstance().reportDetail(slot);
                            Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 253), Base64XorKt.decodeText(new byte[]{}, 119), null);
                            // Wrapper events go to forwardingListener only when one has been set
                            // on the wrapper; the slot's cache listener is notified separately
                            // below.
                            if (adWrapper != null && adWrapper.forwardingListener != null)
                                adWrapper.forwardingListener.onAdClick(view, adWrapper);
                            if (AdCache.getInstance().listeners != null) {
                                Map<String, Object> extra = new HashMap<>();
                                extra.put(Base64XorKt.decodeText(new byte[]{}, 129), slot.key);
                                extra.put(NativeStringDecoder.decodeString(new byte[]{}, 20), AdUtils.getMediaExtraValue(ad));
                                // putAll runs after the fixed entries, so a key also present in
                                // the per-ad extras overwrites them.
                                if (finalExtra != null)
                                    extra.putAll(finalExtra);
                                IDPAdListener listener = AdCache.getInstance().listeners.get(slot.index);
                                if (listener != null)
                                    listener.onDPAdClicked(extra);
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            EventReporter.getInstance().reportResume(slot);
                            Logger2.error(Base64XorKt.decodeText(new byte[]{}, 117), NativeStringDecoder.decodeString(new byte[]{}, 225), null);
                            // Show follows the same order as click: report, log, forward to the
                            // wrapper, then notify the slot's listener with the same merged
                            // extras.
                            if (adWrapper != null && adWrapper.forwardingListener != null)
                                adWrapper.forwardingListener.onAdShow(adWrapper);
                            if (AdCache.getInstance().listeners != null) {
                                Map<String, Object> extra = new HashMap<>();
                                extra.put(Base64XorKt.decodeText(new byte[]{}, 70), slot.key);
                                extra.put(NativeStringDecoder.decodeString(new byte[]{}, 212), AdUtils.getMediaExtraValue(ad));
                                if (finalExtra != null)
                                    extra.putAll(finalExtra);
                                IDPAdListener listener = AdCache.getInstance().listeners.get(slot.index);
                                if (listener != null)
                                    listener.onDPAdShow(extra);
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String s, int i) {
                            String tag = Base64XorKt.decodeText(new byte[]{}, 119);
                            StringBuilder message = new StringBuilder();
                            // Logs the render error code and message; no cache listener is told,
                            // only the wrapper's forwarding listener.
                            TextHelper.appendDecodedInt(new byte[]{}, 149, message, i);
                            TextHelper.appendDecodedAndLog(new byte[]{}, 131, message, s, tag, null);
                            if (adWrapper != null && adWrapper.forwardingListener != null)
                                adWrapper.forwardingListener.onRenderFail(adWrapper, s, i);
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            Logger2.error(Base64XorKt.decodeText(new byte[]{}, 197), Base64XorKt.decodeText(new byte[]{}, 138), null);
                            if (adWrapper != null && adWrapper.forwardingListener != null)
                                adWrapper.forwardingListener.onRenderSuccess(adWrapper, width, height);
                        }
                    });
                    // render is called only after the interaction listener is set, so the render
                    // success or failure callbacks reach it.
                    ad.render();
                }

                if (AdCache.getInstance().listeners != null) {
                    Map<String, Object> extra = new HashMap<>();
                    extra.put(NativeStringDecoder.decodeString(new byte[]{}, 208), slot.key);
                    // The success extras carry the slot key, the number of ads returned and the
                    // first ad's media value.
                    extra.put(NativeStringDecoder.decodeString(new byte[]{}, 99), ads.size());
                    extra.put(Base64XorKt.decodeText(new byte[]{}, 202), firstMediaValue);
                    IDPAdListener listener = AdCache.getInstance().listeners.get(slot.index);
                    if (listener != null)
                        listener.onDPAdRequestSuccess(extra);
                }

                // Posted last, once every ad of the batch is in AdCache and the success listener
                // has run, with only the slot key set.
                AdCacheWriter cacheWriter = new AdCacheWriter();
                cacheWriter.key = slot.key;
                cacheWriter.post();

            }
        });
    }
}
