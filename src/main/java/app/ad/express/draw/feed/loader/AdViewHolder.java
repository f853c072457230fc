/*
 * Takes the result of a native express ad request for one ExpressFeedLoader and passes it on to
 * the loader, the cache, the report and the listeners. On failure it clears the loader's loading
 * flag, reports the code and message, notifies the slot's IDPAdListener and logs. On success it
 * wraps each returned ad with a timestamp and stores it in AdCache under the slot. It also
 * attaches interaction and video listeners, starts rendering, then notifies success and posts an
 * AdCacheWriter. Later ad events go to EventReporter, to the wrapper's forwardingListener when one
 * is set, and to the IDPAdListener registered at the slot's index.
 */
package app.ad.express.draw.feed.loader;

import android.view.View;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.x.q.NativeStringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.cache.AdCache;
import ad.express.draw.feed.AdUtils;
import ad.express.draw.feed.ExpressAdWrapper;
import ad.express.draw.feed.ExpressFeedLoader;
import ad.cache.EventReporter;
import app.cache.util.Logger2;
import app.ad.express.draw.feed.store.AdCacheWriter;
import app.util.strings.codec.core.TextDecoder;
import app.text.builder.TextHelper;

/**
 * Keeps no state of its own beyond the loader; every callback reads the slot, key and index from
 * baseAd at the moment it runs, not when the request was made.
 */
public class AdViewHolder implements TTAdNative.NativeExpressAdListener {

    /**
     * Loader whose loading, loaded and slotId fields this listener writes, and whose slot drives
     * every report, cache entry and listener lookup.
     */
    public final ExpressFeedLoader baseAd;

    public AdViewHolder(ExpressFeedLoader baseAd) {
        this.baseAd = baseAd;
    }

    @Override
    public void onError(int code, String message) {
        // Cleared before any reporting, so the loader stops being marked busy as soon as the
        // failure arrives.
        baseAd.loading = false;

        EventReporter.getInstance().reportCode(baseAd.slot, code, message);

        // When no listener collection exists only the report and the log happen; for failures the
        // map carries just the slot key.
        if (AdCache.getInstance().listeners != null) {
            Map<String, Object> adInfo = new HashMap<>();
            adInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 204), baseAd.slot.key);
            final IDPAdListener listener = AdCache.getInstance().listeners.get(baseAd.slot.index);
            if (listener != null) {
                listener.onDPAdRequestFail(code, message, adInfo);
            }
        }

        // Log text is the decoded prefix, the slot key, the error code and the message, handed to
        // TextHelper together with the tag.
        String tag = TextDecoder.decodeText(new byte[]{}, 36);
        StringBuilder builder = new StringBuilder();
        builder.append(NativeStringDecoder.decodeString(new byte[]{}, 5));
        builder.append(baseAd.slot.key);
        TextHelper.appendInt(new byte[]{}, 242, builder, code);
        TextHelper.appendAndLog(new byte[]{}, 254, builder, message, tag, null);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Both flags are reset before the loop: loading ends with this callback, and loaded is
        // reused below as a first-item marker for this batch.
        baseAd.loading = false;

        baseAd.loaded = false;

        // ads must be non-null, since size() is read before anything else. An empty list reports
        // 0, skips the loop, leaves slotId at its previous value and still sends a success notice
        // with count 0.
        EventReporter.getInstance().reportValue(baseAd.slot, ads.size());

        Logger2.error(TextDecoder.decodeText(new byte[]{}, 221), NativeStringDecoder.decodeString(new byte[]{}, 237) + baseAd.slot.key + NativeStringDecoder.decodeString(new byte[]{}, 76) + ads.size(), null);

        for (TTNativeExpressAd ad : ads) {
            // only the first ad of the batch provides the media extra value
            if (!baseAd.loaded) {
                baseAd.slotId = AdUtils.getMediaExtraValue(ad);
                baseAd.loaded = true;
            }

            // Read once per ad and shared by both listeners, so every later event of this ad
            // carries the same extra entries.
            final Map mediaExtraMap = AdUtils.getMediaExtraMap(ad);

            // The timestamp is taken at load time, before render or show, so the stored time marks
            // when the ad entered the cache.
            final ExpressAdWrapper wrapper = new ExpressAdWrapper(ad, System.currentTimeMillis());

            AdCache.getInstance().addItem(baseAd.slot, wrapper);

            // The interaction listener goes on before render() so its onRenderSuccess and
            // onRenderFail are in place when rendering starts; the video listener is attached only
            // afterwards.
            addAdInteractionListener(ad, wrapper, mediaExtraMap);
            ad.render();
            addVideoAdListener(ad, mediaExtraMap);
        }

        if (AdCache.getInstance().listeners != null) {
            Map<String, Object> adInfo = new HashMap<>();
            adInfo.put(TextDecoder.decodeText(new byte[]{}, 151), baseAd.slot.key);
            adInfo.put(TextDecoder.decodeText(new byte[]{}, 180), ads.size());
            // slotId is the value from this batch's first ad, or the earlier value when the batch
            // was empty.
            adInfo.put(TextDecoder.decodeText(new byte[]{}, 45), baseAd.slotId);
            final IDPAdListener listener = AdCache.getInstance().listeners.get(baseAd.slot.index);
            if (listener != null) {
                listener.onDPAdRequestSuccess(adInfo);
            }
        }

        // Posted once per batch, after all ads are in the cache, keyed by the slot key.
        AdCacheWriter writer = new AdCacheWriter();
        writer.key = baseAd.slot.key;
        writer.post();
    }

    /**
     * Handles four video events, each sent to EventReporter and the slot's IDPAdListener. The
     * media extra value is read from the ad again on every event. The mediaExtraMap entries are
     * merged after the two fixed entries, so a colliding key in the map overwrites them.
     */
    private void addVideoAdListener(TTNativeExpressAd ad, final Map mediaExtraMap) {
        ad.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
            @Override
            public void onVideoAdComplete() {
                EventReporter.getInstance().reportLaunch(baseAd.slot);

                if (AdCache.getInstance().listeners != null) {
                    Map<String, Object> adInfo = new HashMap<>();
                    adInfo.put(TextDecoder.decodeText(new byte[]{}, 136), baseAd.slot.key);
                    adInfo.put(TextDecoder.decodeText(new byte[]{}, 163), AdUtils.getMediaExtraValue(ad));
                    // A null map adds nothing, leaving only the slot key and the media extra value
                    // in the info.
                    if (mediaExtraMap != null) {
                        adInfo.putAll(mediaExtraMap);
                    }
                    final IDPAdListener listener = AdCache.getInstance().listeners.get(baseAd.slot.index);
                    if (listener != null) {
                        listener.onDPAdPlayComplete(adInfo);
                    }
                }
            }

            @Override
            public void onVideoAdContinuePlay() {
                EventReporter.getInstance().reportTap(baseAd.slot);

                if (AdCache.getInstance().listeners != null) {
                    Map<String, Object> adInfo = new HashMap<>();
                    adInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 72), baseAd.slot.key);
                    adInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 130), AdUtils.getMediaExtraValue(ad));
                    if (mediaExtraMap != null) {
                        adInfo.putAll(mediaExtraMap);
                    }
                    // The listener is looked up again on each event, so one registered or replaced
                    // after loading is still reached.
                    final IDPAdListener listener = AdCache.getInstance().listeners.get(baseAd.slot.index);
                    if (listener != null) {
                        listener.onDPAdPlayContinue(adInfo);
                    }
                }
            }

            @Override
            public void onVideoAdPaused() {
                EventReporter.getInstance().reportClose(baseAd.slot);

                if (AdCache.getInstance().listeners != null) {
                    Map<String, Object> adInfo = new HashMap<>();
                    adInfo.put(TextDecoder.decodeText(new byte[]{}, 189), baseAd.slot.key);
                    adInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 35), AdUtils.getMediaExtraValue(ad));
                    if (mediaExtraMap != null) {
                        adInfo.putAll(mediaExtraMap);
                    }
                    final IDPAdListener listener = AdCache.getInstance().listeners.get(baseAd.slot.index);
                    if (listener != null) {
                        listener.onDPAdPlayPause(adInfo);
                    }
                }
            }

            @Override
            public void onVideoAdStartPlay() {
                EventReporter.getInstance().reportPause(baseAd.slot);

                if (AdCache.getInstance().listeners != null) {
                    Map<String, Object> adInfo = new HashMap<>();
                    adInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 95), baseAd.slot.key);
                    adInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 27), AdUtils.getMediaExtraValue(ad));
                    if (mediaExtraMap != null) {
                        adInfo.putAll(mediaExtraMap);
                    }
                    final IDPAdListener listener = AdCache.getInstance().listeners.get(baseAd.slot.index);
                    if (listener != null) {
                        listener.onDPAdPlayStart(adInfo);
                    }
                }
            }

            @Override
            public void onClickRetry() {

            }

            @Override
            public void onProgressUpdate(long l, long l1) {

            }

            @Override
            public void onVideoError(int i, int i1) {

            }

            @Override
            public void onVideoLoad() {

            }
        });
    }

    /**
     * Click and show go to EventReporter, the wrapper's forwardingListener and the IDPAdListener.
     * Render results go only to the log and the forwardingListener.
     */
    private void addAdInteractionListener(TTNativeExpressAd ad, final ExpressAdWrapper wrapper, final Map mediaExtraMap) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                EventReporter.getInstance().reportDetail(baseAd.slot);

                Logger2.error(TextDecoder.decodeText(new byte[]{}, 228), NativeStringDecoder.decodeString(new byte[]{}, 1), null);

                // wrapper is built just before this listener is attached, but forwardingListener
                // is not set in this class and may still be null when an event arrives, in which
                // case only the report and the IDPAdListener see it.
                if (wrapper != null && wrapper.forwardingListener != null) {
                    wrapper.forwardingListener.onAdClick(view, wrapper);
                }

                // Same map layout as the video events: two fixed entries, then the ad's extras
                // laid over them.
                if (AdCache.getInstance().listeners != null) {
                    Map<String, Object> adInfo = new HashMap<>();
                    adInfo.put(TextDecoder.decodeText(new byte[]{}, 91), baseAd.slot.key);
                    adInfo.put(TextDecoder.decodeText(new byte[]{}, 102), AdUtils.getMediaExtraValue(ad));
                    if (mediaExtraMap != null) {
                        adInfo.putAll(mediaExtraMap);
                    }
                    final IDPAdListener listener = AdCache.getInstance().listeners.get(baseAd.slot.index);
                    if (listener != null) {
                        listener.onDPAdClicked(adInfo);
                    }
                }
            }

            @Override
            public void onAdShow(View view, int i) {
                EventReporter.getInstance().reportResume(baseAd.slot);
                Logger2.error(TextDecoder.decodeText(new byte[]{}, 75), TextDecoder.decodeText(new byte[]{}, 50), null);

                if (wrapper != null && wrapper.forwardingListener != null) {
                    wrapper.forwardingListener.onAdShow(wrapper);
                }

                // Show notices are built fresh per event, so repeated shows each send their own
                // map.
                if (AdCache.getInstance().listeners != null) {
                    Map<String, Object> adInfo = new HashMap<>();
                    adInfo.put(TextDecoder.decodeText(new byte[]{}, 200), baseAd.slot.key);
                    adInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 197), AdUtils.getMediaExtraValue(ad));
                    if (mediaExtraMap != null) {
                        adInfo.putAll(mediaExtraMap);
                    }
                    final IDPAdListener listener = AdCache.getInstance().listeners.get(baseAd.slot.index);
                    if (listener != null) {
                        listener.onDPAdShow(adInfo);
                    }
                }
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                // The failure log is built from the code i and the text s, like the one in onError
                // but without the slot key.
                String tag = TextDecoder.decodeText(new byte[]{}, 136);
                StringBuilder builder = new StringBuilder();
                TextHelper.appendInt(new byte[]{}, 243, builder, i);
                TextHelper.appendAndLog(new byte[]{}, 241, builder, s, tag, null);

                // A render failure goes only to the wrapper; neither EventReporter nor the
                // IDPAdListener hears of it, and the ad stays in AdCache.
                if (wrapper != null && wrapper.forwardingListener != null) {
                    wrapper.forwardingListener.onRenderFail(wrapper, s, i);
                }
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                // Success logs only the slot key; the width v and height v1 from rendering are
                // passed through unchanged to the forwardingListener.
                Logger2.error(TextDecoder.decodeText(new byte[]{}, 162), NativeStringDecoder.decodeString(new byte[]{}, 118) + baseAd.slot.key, null);

                if (wrapper != null && wrapper.forwardingListener != null) {
                    wrapper.forwardingListener.onRenderSuccess(wrapper, v, v1);
                }
            }
        });
    }
}
