/*
 * Requests bid-based native express ads from the TTAdSdk ad SDK for one cache slot, wraps each
 * returned ad with its load time and hands the list to the load callback. Before each ad is
 * rendered it gets interaction and video listeners. Each handled event is counted through
 * EventReporter and, when AdCache holds a listener map, passed to the IDPAdListener stored at the
 * slot's index, with a map built from the slot key, the ad's media-extra value and any media-extra
 * entries. Both failure paths, a missing bid and an SDK error, go through notifyLoadFail, which
 * informs the callback, the reporter and the listener. getTag supplies a bidding token, and the
 * start and finish hooks do nothing.
 */
package ad.express.draw.feed;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ad.cache.AdCache;
import ad.cache.AdLoader.LoadCallback;
import ad.cache.CacheKey;
import ad.cache.EventReporter;
import ad.cache.NativeAd;
import ad.cache.SdkHolder;

import app.cache.util.Logger2;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Inherits slot, adNative, buildAdSlotBuilder and applyAdConfig from ExpressFeedLoader. Every
 * report and listener lookup below is keyed by slot.key and slot.index.
 */
public class NativeExpressBidLoader extends ExpressFeedLoader {

    /**
     * The slot is only passed up. Its key and index are what every event below reports under.
     */
    public NativeExpressBidLoader(CacheKey slot) {
        super(slot);
    }

    @Override
    public void performLoad(SdkHolder sdk, LoadCallback callback) {
        // Precondition: the holder must exist and carry a non-empty name, which is used as the
        // bid. Otherwise the load fails at once with code 0 and no SDK request is made.
        if (sdk == null
                || TextUtils.isEmpty(sdk.name)) {
            // The callback and listeners learn of the failure before it is logged. The return
            // below keeps an AdSlot from being built without a bid.
            notifyLoadFail(callback, 0, Base64XorKt.decodeText(new byte[]{}, 222));
            String tag = Base64XorKt.decodeText(new byte[]{}, 139);
            StringBuilder builder = new StringBuilder();
            builder.append(NativeStringDecoder.decodeString(new byte[]{}, 137));
            builder.append(this.slot.key);
            // Passes 0, the same code given to notifyLoadFail above, so the log line matches the
            // reported failure.
            TextHelper.appendIntValue(new byte[]{}, 93, builder, 0);
            Logger2.error(tag, builder.append(Base64XorKt.decodeText(new byte[]{}, 186)).toString(), null);
            return;
        }

        // The bid string from the holder is added to a slot made by the shared builder. getTag
        // uses the same builder without a bid.
        AdSlot adSlot = buildAdSlotBuilder().withBid(sdk.name).build();
        this.adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // SDK errors reuse notifyLoadFail, so the callback, the reporter and the listener
                // all receive the SDK's own code and message unchanged.
                notifyLoadFail(callback, code, message);
                String tag = NativeStringDecoder.decodeString(new byte[]{}, 175);
                StringBuilder builder = new StringBuilder();
                builder.append(Base64XorKt.decodeText(new byte[]{}, 77));
                builder.append(NativeExpressBidLoader.this.slot.key);
                TextHelper.appendDecodedNumber(new byte[]{}, 35, builder, code);
                TextHelper.logDecodedError(new byte[]{}, 116, builder, message, tag, null);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // The ad count is reported before any wrapping. An empty list still reaches
                // onSuccess with an empty result, and the request-success event then carries a
                // count of 0.
                EventReporter.getInstance().reportValue(NativeExpressBidLoader.this.slot, ads.size());
                Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 41), NativeStringDecoder.decodeString(new byte[]{}, 135) + NativeExpressBidLoader.this.slot.key + NativeStringDecoder.decodeString(new byte[]{}, 36) + ads.size(), null);

                ArrayList<NativeAd> result = new ArrayList<>();
                // Ends up holding the media-extra value of the last ad in the loop. If no ads
                // arrive, it keeps this initial value for the success event.
                String ext = "";

                for (final TTNativeExpressAd ttAd : ads) {
                    // Each ad is stamped with the time at which it is wrapped, not the time of the
                    // request. It then takes the holder's sdkUtils as its adInfo.
                    final ExpressAdWrapper wrapper = new ExpressAdWrapper(ttAd, System.currentTimeMillis());
                    wrapper.adInfo = sdk.sdkUtils;
                    result.add(wrapper);

                    ext = AdUtils.getMediaExtraValue(ttAd);
                    // Read once per ad and shared by all of that ad's listeners. It may be null,
                    // which is why each listener checks it before putAll.
                    final Map mediaExtra = AdUtils.getMediaExtraMap(ttAd);

                    // The listener is attached before render() so that the render success and
                    // failure callbacks that render() triggers have somewhere to go.
                    ttAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            EventReporter.getInstance().reportDetail(NativeExpressBidLoader.this.slot);

                            Logger2.error(Base64XorKt.decodeText(new byte[]{}, 253), Base64XorKt.decodeText(new byte[]{}, 144), null);
                            // Events that arrive before a forwardingListener is attached to the
                            // wrapper are still reported and sent to the DP listener, but they are
                            // not forwarded.
                            if (wrapper != null
                                    && wrapper.forwardingListener != null) {
                                wrapper.forwardingListener.onAdClick(view, wrapper);
                            }

                            HashMap<String, Object> extras;
                            // The extras map is rebuilt on every click, and the ad's media-extra
                            // value is read again rather than taken from ext. Because mediaExtra
                            // entries are added last, they replace the two fixed entries if their
                            // keys are the same.
                            if (AdCache.getInstance().listeners != null) {
                                extras = new HashMap<>();
                                extras.put(Base64XorKt.decodeText(new byte[]{}, 119), NativeExpressBidLoader.this.slot.key);
                                extras.put(NativeStringDecoder.decodeString(new byte[]{}, 174), AdUtils.getMediaExtraValue(ttAd));
                                if (mediaExtra != null) {
                                    extras.putAll(mediaExtra);
                                }
                                // The listener is found by slot index. A missing entry means no
                                // listener is registered, and the event is dropped after being
                                // reported.
                                IDPAdListener adListener = AdCache.getInstance().listeners.get(NativeExpressBidLoader.this.slot.index);
                                if (adListener != null) {
                                    adListener.onDPAdClicked(extras);
                                }
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            // Show events follow the same order as clicks: the reporter call, then
                            // the wrapper's forwarder, then the DP listener with a freshly built
                            // extras map.
                            EventReporter.getInstance().reportResume(NativeExpressBidLoader.this.slot);

                            Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 162), Base64XorKt.decodeText(new byte[]{}, 209), null);
                            if (wrapper != null
                                    && wrapper.forwardingListener != null) {
                                wrapper.forwardingListener.onAdShow(wrapper);
                            }

                            HashMap<String, Object> extras;
                            if (AdCache.getInstance().listeners != null) {
                                extras = new HashMap<>();
                                extras.put(NativeStringDecoder.decodeString(new byte[]{}, 59), NativeExpressBidLoader.this.slot.key);
                                extras.put(NativeStringDecoder.decodeString(new byte[]{}, 171), AdUtils.getMediaExtraValue(ttAd));
                                if (mediaExtra != null) {
                                    extras.putAll(mediaExtra);
                                }
                                IDPAdListener adListener = AdCache.getInstance().listeners.get(NativeExpressBidLoader.this.slot.index);
                                if (adListener != null) {
                                    adListener.onDPAdShow(extras);
                                }
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String message, int code) {
                            // A render failure is only logged and forwarded. It is not sent to
                            // EventReporter or the DP listener, and the wrapper stays in the
                            // result list given to the callback.
                            String tag = Base64XorKt.decodeText(new byte[]{}, 213);
                            StringBuilder builder = new StringBuilder();
                            TextHelper.appendIntValue(new byte[]{}, 172, builder, code);
                            TextHelper.logDecodedError(new byte[]{}, 146, builder, message, tag, null);
                            if (wrapper != null
                                    && wrapper.forwardingListener != null) {
                                wrapper.forwardingListener.onRenderFail(wrapper, message, code);
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float w, float h) {
                            // A successful render is logged and forwarded with the rendered width
                            // and height. No reporter or DP listener call is made.
                            Logger2.error(Base64XorKt.decodeText(new byte[]{}, 215), NativeStringDecoder.decodeString(new byte[]{}, 140), null);
                            if (wrapper != null
                                    && wrapper.forwardingListener != null) {
                                wrapper.forwardingListener.onRenderSuccess(wrapper, w, h);
                            }
                        }
                    });
                    // Rendering starts for each ad inside the loop, before that ad's video
                    // listener is attached and before the callback receives the list.
                    ttAd.render();

                    // Video start, pause, continue and complete each map to one EventReporter
                    // method and one IDPAdListener method. Progress, load, error and retry
                    // callbacks are ignored.
                    ttAd.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                        @Override
                        public void onVideoAdStartPlay() {
                            // The start of playback is counted through reportPause. Each video
                            // callback uses its own reporter method, so check this mapping before
                            // changing any of them.
                            EventReporter.getInstance().reportPause(NativeExpressBidLoader.this.slot);
                            HashMap<String, Object> extras;
                            if (AdCache.getInstance().listeners != null) {
                                extras = new HashMap<>();
                                extras.put(Base64XorKt.decodeText(new byte[]{}, 219), NativeExpressBidLoader.this.slot.key);
                                extras.put(Base64XorKt.decodeText(new byte[]{}, 45), AdUtils.getMediaExtraValue(ttAd));
                                if (mediaExtra != null) {
                                    extras.putAll(mediaExtra);
                                }
                                IDPAdListener listener = AdCache.getInstance().listeners.get(NativeExpressBidLoader.this.slot.index);
                                if (listener != null) {
                                    listener.onDPAdPlayStart(extras);
                                }
                            }
                        }

                        @Override
                        public void onVideoAdPaused() {
                            // A pause is counted through reportClose and then sent to
                            // onDPAdPlayPause, with extras built in the same way as for clicks.
                            EventReporter.getInstance().reportClose(NativeExpressBidLoader.this.slot);
                            HashMap<String, Object> extras;
                            if (AdCache.getInstance().listeners != null) {
                                extras = new HashMap<>();
                                extras.put(NativeStringDecoder.decodeString(new byte[]{}, 230), NativeExpressBidLoader.this.slot.key);
                                extras.put(Base64XorKt.decodeText(new byte[]{}, 196), AdUtils.getMediaExtraValue(ttAd));
                                if (mediaExtra != null) {
                                    extras.putAll(mediaExtra);
                                }
                                IDPAdListener listener = AdCache.getInstance().listeners.get(NativeExpressBidLoader.this.slot.index);
                                if (listener != null) {
                                    listener.onDPAdPlayPause(extras);
                                }
                            }
                        }

                        @Override
                        public void onVideoAdContinuePlay() {
                            // Continued playback is counted through reportTap before
                            // onDPAdPlayContinue is called.
                            EventReporter.getInstance().reportTap(NativeExpressBidLoader.this.slot);
                            HashMap<String, Object> extras;
                            if (AdCache.getInstance().listeners != null) {
                                extras = new HashMap<>();
                                extras.put(Base64XorKt.decodeText(new byte[]{}, 74), NativeExpressBidLoader.this.slot.key);
                                extras.put(NativeStringDecoder.decodeString(new byte[]{}, 64), AdUtils.getMediaExtraValue(ttAd));
                                if (mediaExtra != null) {
                                    extras.putAll(mediaExtra);
                                }
                                IDPAdListener listener = AdCache.getInstance().listeners.get(NativeExpressBidLoader.this.slot.index);
                                if (listener != null) {
                                    listener.onDPAdPlayContinue(extras);
                                }
                            }
                        }

                        // Progress updates are ignored, so no reporting happens between start and
                        // complete.
                        @Override
                        public void onProgressUpdate(long time, long total) {
                        }

                        @Override
                        public void onVideoLoad() {
                        }

                        @Override
                        public void onVideoError(int code, int extra) {
                        }

                        @Override
                        public void onVideoAdComplete() {
                            // Completion is counted through reportLaunch and then passed to
                            // onDPAdPlayComplete.
                            EventReporter.getInstance().reportLaunch(NativeExpressBidLoader.this.slot);
                            HashMap<String, Object> extras;
                            if (AdCache.getInstance().listeners != null) {
                                extras = new HashMap<>();
                                extras.put(NativeStringDecoder.decodeString(new byte[]{}, 171), NativeExpressBidLoader.this.slot.key);
                                extras.put(Base64XorKt.decodeText(new byte[]{}, 156), AdUtils.getMediaExtraValue(ttAd));
                                if (mediaExtra != null) {
                                    extras.putAll(mediaExtra);
                                }
                                IDPAdListener listener = AdCache.getInstance().listeners.get(NativeExpressBidLoader.this.slot.index);
                                if (listener != null) {
                                    listener.onDPAdPlayComplete(extras);
                                }
                            }
                        }

                        @Override
                        public void onClickRetry() {
                        }
                    });
                }

                // The callback receives the whole list once, after every ad has its listeners and
                // rendering has begun. A null callback skips this step, but the success event
                // below still fires.
                if (callback != null) {
                    callback.onSuccess(result);
                }

                HashMap<String, Object> extra;
                if (AdCache.getInstance().listeners != null) {
                    extra = new HashMap<>();
                    extra.put(Base64XorKt.decodeText(new byte[]{}, 117), NativeExpressBidLoader.this.slot.key);
                    // Success extras contain the slot key, the number of ads returned and ext,
                    // which comes from the last ad only, with no per-ad media-extra entries.
                    extra.put(Base64XorKt.decodeText(new byte[]{}, 84), ads.size());
                    extra.put(NativeStringDecoder.decodeString(new byte[]{}, 180), ext);
                    IDPAdListener adListener = AdCache.getInstance().listeners.get(NativeExpressBidLoader.this.slot.index);
                    if (adListener != null) {
                        adListener.onDPAdRequestSuccess(extra);
                    }
                }
            }
        });
    }

    /**
     * Used by both failure paths. The order is callback, then reporter, then DP listener, and the
     * listener's extras contain only the slot key. A null callback skips only the first step.
     */
    public final void notifyLoadFail(LoadCallback callback, int code, String message) {
        if (callback != null) {
            callback.onError(code, message);
        }

        EventReporter.getInstance().reportCode(this.slot, code, message);
        if (AdCache.getInstance().listeners != null) {
            HashMap<String, Object> extras = new HashMap<>();
            extras.put(Base64XorKt.decodeText(new byte[]{}, 185), this.slot.key);
            IDPAdListener adListener = AdCache.getInstance().listeners.get(this.slot.index);
            if (adListener != null) {
                adListener.onDPAdRequestFail(code, message, extras);
            }
        }
    }

    // Returns the bidding token for this slot's ad request.
    @Override
    public String getTag() {
        // Ad configuration is applied before the token is requested. The token's slot comes from
        // the shared builder with no bid attached, and the true and 5 arguments are passed to the
        // SDK unchanged.
        applyAdConfig();
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlotBuilder().build(), true, 5);
    }

    /**
     * Both lifecycle hooks do nothing, because the whole load happens inside performLoad and its
     * callbacks.
     */
    @Override
    public void startLoad() {
    }

    @Override
    public void finishLoad() {
    }
}
