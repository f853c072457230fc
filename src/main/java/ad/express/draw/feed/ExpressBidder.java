/*
 * Requests one bidding interaction express ad for a configured slot and hands the loaded ads on as
 * wrappers. getTag produces a bidding token from a slot built without a bid, and performLoad then
 * builds the same slot with the holder's name as the bid and starts the request. Each loaded ad is
 * wrapped, given an interaction listener and rendered. Its show, click, dismiss and render events
 * then go to the wrapper's forwardingListener. Request, show and click results are also sent to
 * EventReporter and to the IDPAdListener stored in AdCache under slot.index.
 */
package ad.express.draw.feed;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.cache.AdCache;
import ad.cache.AdLoader;
import ad.cache.EventReporter;
import ad.cache.NativeAd;
import ad.cache.SdkHolder;
import ad.cache.CacheKey;
import app.cache.util.Logger2;
import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;

public class ExpressBidder extends FeedLoaderBase {

    public ExpressBidder(CacheKey slot) {
        super(slot);
    }

    /**
     * Builds the request settings shared by getTag and performLoad, so both describe the same ad
     * size. slot.type is used as the express view width and slot.id as its height. Only when both
     * are 0 does the size fall back to 300x300; a slot with type 0 and id 250 keeps 0x250. The
     * image size is always 300x300.
     */
    public AdSlot.Builder createSlotBuilder() {

        int width = slot.type;
        int height = slot.id;

        // Fall back to 300x300 when no size is configured
        if(width == 0 && slot.id == 0){
            width = 300;
            height = 300;
        }
        else {
            width = slot.type;
            height = slot.id;
        }

        AdSlot.Builder builder = AdUtils.createAdSlotBuilder()
                .setCodeId(slot.key)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(300, 300);

        return builder;
    }

    @Override
    public void startLoad() {

    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void performLoad(SdkHolder holder, AdLoader.LoadCallback callback) {
        // The bid value is required before a request can be built. When it is null or empty the
        // load fails with code 0 and no SDK request is made.
        if(holder == null || TextUtils.isEmpty(holder.name)) {
            reportLoadFail(callback, 0, NativeStringDecoder.decode(new byte[]{}, 249));
            String tag = Base64XorKt.decode(new byte[]{}, 127);
            StringBuilder message = new StringBuilder();
            message.append(NativeStringDecoder.decode(new byte[]{}, 30));
            message.append(slot.key);
            TextHelper.appendInt(new byte[]{}, 205, message, 0);
            Logger2.error(tag, message.append(NativeStringDecoder.decode(new byte[]{}, 80)).toString(), null);
            return;
        }

        // The bid is attached only here, so the slot used for the token in getTag has no bid.
        AdSlot adSlot = createSlotBuilder()
                .withBid(holder.name)
                .build();

        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Errors from the SDK pass their code and message through unchanged, the same way
                // as a missing bid.
                reportLoadFail(callback, code, message);
                String tag = NativeStringDecoder.decode(new byte[]{}, 26);
                StringBuilder builder = new StringBuilder();
                builder.append(Base64XorKt.decode(new byte[]{}, 61));
                builder.append(slot.key);
                TextHelper.appendInt(new byte[]{}, 98, builder, code);
                TextHelper.appendAndLog(new byte[]{}, 118, builder, message, tag, null);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> res) {
                // The reported count is the raw SDK result size, taken before any wrapping; an
                // empty result still reports 0.
                EventReporter.getInstance().reportValue(slot, res.size());
                Logger2.error(Base64XorKt.decode(new byte[]{}, 79), Base64XorKt.decode(new byte[]{}, 219) + slot.key + NativeStringDecoder.decode(new byte[]{}, 31) + res.size(), null);


                ArrayList<NativeAd> nativeAds = new ArrayList<>();
                // Ends up holding the media extra value of the last ad in the loop. It stays empty
                // when the SDK returns no ads, and that is what the request-success map carries.
                String slotId = "";
                for(final TTNativeExpressAd mttAd : res){

                    // The wrapper keeps the load time and the holder's sdkUtils. It is the object
                    // handed to the callback and to forwardingListener.
                    final ExpressAdWrapper wrapper = new ExpressAdWrapper(mttAd, System.currentTimeMillis());
                    wrapper.adInfo = holder.sdkUtils;
                    nativeAds.add(wrapper);

                    slotId = AdUtils.getMediaExtraValue(mttAd);
                    // The extra map is read once at load time and reused for every show and click
                    // of this ad.
                    final Map extraValue = AdUtils.getMediaExtraMap(mttAd);

                    // This listener closes over this ad's own wrapper, so each ad's events reach
                    // only the forwardingListener set on its wrapper. That listener may still be
                    // null if the consumer has not attached one.
                    mttAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {


                        @Override
                        public void onAdShow(View view, int i) {
                            EventReporter.getInstance().reportResume(slot);
                            Logger2.error(Base64XorKt.decode(new byte[]{}, 173), Base64XorKt.decode(new byte[]{}, 50), null);
                            if(wrapper!= null && wrapper.forwardingListener != null)
                                wrapper.forwardingListener.onAdShow(wrapper);

                            if(AdCache.getInstance().listeners != null)
                            {
                                Map<String,Object> map = new HashMap<>();
                                map.put(Base64XorKt.decode(new byte[]{}, 90), slot.key);
                                // Unlike the extra map, the media extra value is read again at
                                // each show.
                                map.put(NativeStringDecoder.decode(new byte[]{}, 36), AdUtils.getMediaExtraValue(mttAd));
                                if(extraValue != null) {
                                    // Added after the fixed entries, so an extra key that matches
                                    // one of them replaces its value.
                                    map.putAll(extraValue);
                                }
                                // The DP listener is looked up on each event by slot.index, so a
                                // listener registered after loading still receives show events.
                                IDPAdListener listener = AdCache.getInstance().listeners.get(slot.index);
                                if(listener != null)
                                    listener.onDPAdShow(map);
                            }
                        }

                        @Override
                        public void onAdClicked(View view, int i) {
                            // A click is reported as a detail event, using the same slot as the
                            // show report.
                            EventReporter.getInstance().reportDetail(slot);
                            Logger2.error(NativeStringDecoder.decode(new byte[]{}, 249), Base64XorKt.decode(new byte[]{}, 93), null);
                            if(wrapper!= null && wrapper.forwardingListener != null)
                                wrapper.forwardingListener.onAdClick(view, wrapper);

                            if(AdCache.getInstance().listeners != null)
                            {
                                Map<String,Object> map = new HashMap<>();
                                map.put(NativeStringDecoder.decode(new byte[]{}, 59), slot.key);
                                map.put(NativeStringDecoder.decode(new byte[]{}, 193), AdUtils.getMediaExtraValue(mttAd));
                                if(extraValue != null) {
                                    map.putAll(extraValue);
                                }
                                IDPAdListener listener = AdCache.getInstance().listeners.get(slot.index);
                                if(listener != null)
                                    listener.onDPAdClicked(map);
                            }
                        }

                        @Override
                        public void onAdDismiss() {
                            Logger2.error(Base64XorKt.decode(new byte[]{}, 168), NativeStringDecoder.decode(new byte[]{}, 244), null);
                            if(wrapper!= null && wrapper.forwardingListener != null)
                                wrapper.forwardingListener.onDismiss();
                        }

                        @Override
                        public void onRenderFail(View view, String s, int i) {
                            String tag = Base64XorKt.decode(new byte[]{}, 238);
                            StringBuilder builder = new StringBuilder();
                            TextHelper.appendInt(new byte[]{}, 42, builder, i);
                            TextHelper.appendAndLog(new byte[]{}, 105, builder, s, tag, null);
                            if(wrapper!= null && wrapper.forwardingListener != null)
                                wrapper.forwardingListener.onRenderFail(wrapper, s, i);
                        }

                        @Override
                        public void onRenderSuccess(View view, float v, float v1) {
                            Logger2.error(NativeStringDecoder.decode(new byte[]{}, 109), Base64XorKt.decode(new byte[]{}, 108), null);
                            if(wrapper!= null && wrapper.forwardingListener != null)
                                wrapper.forwardingListener.onRenderSuccess(wrapper, v, v1);
                        }
                    });

                    // Rendering is requested for every ad before the callback receives the list.
                    mttAd.render();
                }

                // The callback gets every wrapper, including an empty list when the SDK returned
                // no ads.
                if(callback!= null) {
                    callback.onSuccess(nativeAds);
                }

                if(AdCache.getInstance().listeners != null)
                {
                    Map<String,Object> map = new HashMap<>();
                    map.put(NativeStringDecoder.decode(new byte[]{}, 210), slot.key);
                    // Holds the ad count returned by the SDK, which is 0 when nothing loaded.
                    map.put(Base64XorKt.decode(new byte[]{}, 116), res.size());
                    map.put(Base64XorKt.decode(new byte[]{}, 221), slotId);
                    IDPAdListener listener = AdCache.getInstance().listeners.get(slot.index);
                    if(listener != null)
                        listener.onDPAdRequestSuccess(map);
                }

            }
        });
    }

    @Override
    public String getTag() {
        applyAdConfig();
        TTAdManager adManager = TTAdSdk.getAdManager();
        AdSlot adSlot = createSlotBuilder().build();
        String token = adManager.getBiddingToken(adSlot, true, 2);
        return token;
    }

    /**
     * The single failure path for both a missing bid and SDK errors. The callback is skipped when
     * null, but the EventReporter code report always happens. The DP listener gets a map holding
     * only slot.key.
     */
    public final void reportLoadFail(AdLoader.LoadCallback callback, int code, String message){
        if(callback!= null) {
            callback.onError(code, message);
        }
        EventReporter.getInstance().reportCode(slot, code, message);
        if(AdCache.getInstance().listeners != null)
        {
            Map<String,Object> map = new HashMap<>();
            map.put(NativeStringDecoder.decode(new byte[]{}, 46), slot.key);
            IDPAdListener listener = AdCache.getInstance().listeners.get(slot.index);
            if(listener != null)
                listener.onDPAdRequestFail(code, message, map);
        }
    }
}
