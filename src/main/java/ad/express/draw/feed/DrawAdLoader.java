/*
 * Loads draw-feed ads through a bid. performLoad takes the bid string from SdkHolder.name,
 * requests draw ads with it, wraps the results and hands them to the callback. reportError sends
 * each failure to the callback, to EventReporter and to the slot's IDPAdListener. Success and
 * failure both look up that listener in AdCache's shared listener map by slot.index and pass it a
 * map holding the slot key. getTag supplies a bidding token for the same slot settings, and
 * startLoad and finishLoad are empty.
 */
package ad.express.draw.feed;

import android.text.TextUtils;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.cache.AdCache;
import ad.cache.AdLoader;
import ad.cache.CacheKey;
import ad.cache.EventReporter;
import ad.cache.NativeAd;
import ad.cache.SdkHolder;
import app.cache.util.Logger2;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

public class DrawAdLoader extends DrawFeedAdLoader {
    public DrawAdLoader(CacheKey physicalCacheSlot) {
        super(physicalCacheSlot);
    }

    /**
     * Reports one failure to up to three places in order: the callback, EventReporter for this
     * slot, then the slot's listener if the listener map exists. A null callback is skipped
     * without stopping the other reports.
     */
    public final void reportError(final AdLoader.LoadCallback callback, int errorCode, String errorDesc) {
        if (callback != null) {
            callback.onError(errorCode, errorDesc);
        }
        EventReporter.getInstance().reportCode(this.slot, errorCode, errorDesc);
        if (AdCache.getInstance().listeners != null) {
            HashMap<String, Object> extra = new HashMap<>();
            extra.put(NativeStringDecoder.decodeString(new byte[0], 177), this.slot.key);
            // The listener is found by slot.index; if no entry exists, the listener call is
            // skipped.
            IDPAdListener listener = AdCache.getInstance().listeners.get(this.slot.index);
            if (listener != null) {
                listener.onDPAdRequestFail(errorCode, errorDesc, extra);
            }
        }
    }

    @Override
    public void performLoad(SdkHolder sdkHolder, final AdLoader.LoadCallback callback) {
        // A bid is required: a null holder or an empty name skips the SDK request and goes to the
        // error path below.
        if (sdkHolder != null && !TextUtils.isEmpty(sdkHolder.name)) {
            AdSlot.Builder builder = buildSlotBuilder();
            // The slot comes from the parent's builder with the holder's name attached as the bid.
            AdSlot adSlot = builder.withBid(sdkHolder.name).build();
            this.adNative.loadDrawFeedAd(adSlot, new TTAdNative.DrawFeedAdListener() {
                @Override
                public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                    // An empty list reports a count of 0 and logs, but neither the callback nor
                    // the listener is told, so the caller gets neither onSuccess nor onError here.
                    if (ads.isEmpty()) {
                        EventReporter.getInstance().reportValue(DrawAdLoader.this.slot, 0);
                        String tag = NativeStringDecoder.decodeString(new byte[0], 122);
                        Logger2.error(tag, NativeStringDecoder.decodeString(new byte[0], 23) + DrawAdLoader.this.slot.key + NativeStringDecoder.decodeString(new byte[0], 238), null);
                        return;
                    }
                    EventReporter.getInstance().reportValue(DrawAdLoader.this.slot, ads.size());
                    String tag2 = NativeStringDecoder.decodeString(new byte[0], 158);
                    Logger2.error(tag2, NativeStringDecoder.decodeString(new byte[0], 218) + DrawAdLoader.this.slot.key + NativeStringDecoder.decodeString(new byte[0], 38) + ads.size(), null);
                    ArrayList<NativeAd> nativeAds = new ArrayList<>();
                    String adKey = "";
                    // Every entry is wrapped with the current time; only non-null ads get
                    // interruptible playback and a video preload when AdUtils says the video can
                    // be preloaded.
                    for (TTDrawFeedAd drawAd : ads) {
                        if (drawAd != null) {
                            drawAd.setCanInterruptVideoPlay(true);
                            if (AdUtils.isVideoPreloadable(drawAd)) {
                                AdUtils.preloadVideo(drawAd);
                            }
                        }
                        nativeAds.add(new DrawFeedAdWrapper(drawAd, System.currentTimeMillis()));
                        // Overwritten on each pass, so the key sent to the listener is the last
                        // ad's; for example, with three ads the third ad's value is sent.
                        adKey = AdUtils.getMediaExtraValue(drawAd);
                    }
                    // The callback receives the whole wrapped list before the listener is told of
                    // success.
                    AdLoader.LoadCallback loadCallback = callback;
                    if (loadCallback != null) {
                        loadCallback.onSuccess(nativeAds);
                    }
                    if (AdCache.getInstance().listeners != null) {
                        HashMap<String, Object> extra = new HashMap<>();
                        extra.put(NativeStringDecoder.decodeString(new byte[0], 196), DrawAdLoader.this.slot.key);
                        extra.put(NativeStringDecoder.decodeString(new byte[0], 141), Integer.valueOf(ads.size()));
                        extra.put(Base64XorKt.decodeText(new byte[0], 90), adKey);
                        IDPAdListener listener = AdCache.getInstance().listeners.get(DrawAdLoader.this.slot.index);
                        if (listener != null) {
                            listener.onDPAdRequestSuccess(extra);
                        }
                    }
                }

                @Override
                public void onError(int errorCode, String errorDesc) {
                    // SDK failures go through reportError first and are then logged with the slot
                    // key, code and description.
                    DrawAdLoader.this.reportError(callback, errorCode, errorDesc);
                    String tag = Base64XorKt.decodeText(new byte[0], 212);
                    StringBuilder sb = new StringBuilder();
                    sb.append(NativeStringDecoder.decodeString(new byte[0], 12)).append(DrawAdLoader.this.slot.key);
                    TextHelper.appendIntValue(new byte[0], 114, sb, errorCode);
                    TextHelper.logDecodedError(new byte[0], 238, sb, errorDesc, tag, null);
                }
            });
            return;
        }
        // No bid available: report the failure right away
        reportError(callback, 0, NativeStringDecoder.decodeString(new byte[0], 118));
        // After the report, the failure is logged with the slot key and a code of 0.
        String tag = Base64XorKt.decodeText(new byte[0], 101);
        StringBuilder sb = new StringBuilder();
        sb.append(Base64XorKt.decodeText(new byte[0], 80)).append(this.slot.key);
        TextHelper.appendIntValue(new byte[0], 248, sb, 0);
        Logger2.error(tag, sb.append(Base64XorKt.decodeText(new byte[0], 5)).toString(), null);
    }

    @Override
    public String getTag() {
        // applyAdConfig runs first, then a fresh slot from buildSlotBuilder is passed with false
        // and 9 to get the token string.
        applyAdConfig();
        return TTAdSdk.getAdManager().getBiddingToken(buildSlotBuilder().build(), false, 9);
    }

    /**
     * Empty: this class loads only in performLoad, not through this hook or finishLoad.
     */
    @Override
    public void startLoad() {
    }

    @Override
    public void finishLoad() {
    }
}
