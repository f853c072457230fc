/*
 * Routes the video events of one feed ad to three places: the EventReporter singleton, the
 * IDPAdListener that AdCache stores under the ad model's index, and the page fragment's auto-play
 * helper. The DrawAdHolder is shared state: start sets its needsRebind flag, and continue forwards
 * to the listener only once that flag is set. Most events are reported only when the fragment's
 * current position equals this callback's index. Each forwarded event carries a fresh map holding
 * the ad key, the ad source and then any extras.
 */
package ad.video.ui;

import ad.cache.AdCache;
import ad.cache.EventReporter;
import ad.cache.NativeAd;
import app.util.crypto.Base64XorKt;
import com.bytedance.sdk.dp.IDPAdListener;
import com.x.q.NativeStringDecoder;

import java.util.HashMap;
import java.util.Map;

/**
 * Playback callback for feed ads.
 * Reports ad playback events to the registered listener
 * and drives the page's auto-play helper.
 */
public class AdPlayCallback implements NativeAd.NativeAdEventListener {

    /**
     * Shared per-item state whose clickDrawListener is cast to PageListener to reach the
     * fragment's position and auto-play helper.
     */
    public final DrawAdHolder adState;
    /**
     * Feed position of this ad, compared with fragment.currentPosition so that events from an item
     * that is not the current page are not reported.
     */
    public final int index;
    /**
     * Merged after the two fixed entries, so an extras entry with the same key replaces the fixed
     * value.
     */
    public final Map extras;
    public final NativeAd adData;

    public AdPlayCallback(DrawAdHolder adState, int index, NativeAd data, Map extraParams) {
        this.adState = adState;
        this.index = index;
        this.adData = data;
        this.extras = extraParams;
    }

    @Override
    public void onClickRetry() {
    }

    @Override
    public void onVideoLoad() {
    }

    @Override
    public void onProgressUpdate(long current, long total) {
    }

    /**
     * Errors only pause the auto-play helper, with no report and no listener call.
     */
    @Override
    public void onVideoError(int current, int total) {
        if (adState.clickDrawListener != null
                && ((PageListener) adState.clickDrawListener).fragment.autoPlayHelper != null) {
            ((PageListener) adState.clickDrawListener).fragment.autoPlayHelper.pause();
        }
    }

    @Override
    public void onPlayStart() {
        // Set first and never cleared in this code, so any onPlayContinue after a start can be
        // forwarded to the listener.
        adState.needsRebind = true;
        if (adState.clickDrawListener != null
                && ((PageListener) adState.clickDrawListener).fragment.currentPosition == index) {
            EventReporter.getInstance().reportPause(adState.adModel);
        }
        if (adState.clickDrawListener != null) {
            ((PageListener) adState.clickDrawListener).reportPageStay(adState.itemData);
        }
        // Both the listener map and the ad model must exist, and the map is looked up by
        // adModel.index; if there is no entry, the callback is skipped.
        if (AdCache.getInstance().listeners != null && adState.adModel != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put(Base64XorKt.decodeText(new byte[0], 29), adState.adModel.key);
            params.put(NativeStringDecoder.decodeString(new byte[0], 194), adData.getSource());
            if (extras != null) {
                params.putAll(extras);
            }
            IDPAdListener listener = AdCache.getInstance().listeners.get(adState.adModel.index);
            // With index 3 while the page shows position 4, the listener gets no onDPAdPlayStart
            // even though it exists.
            if (listener != null
                    && ((PageListener) adState.clickDrawListener).fragment.currentPosition == index) {
                listener.onDPAdPlayStart(params);
            }
        }
        // The helper is stopped on start, resumed on pause, reset on continue and finished on
        // complete.
        if (adState.clickDrawListener != null
                && ((PageListener) adState.clickDrawListener).fragment.autoPlayHelper != null) {
            ((PageListener) adState.clickDrawListener).fragment.autoPlayHelper.stop();
        }
    }

    @Override
    public void onPlayPause() {
        // Unlike the other events, pause is reported and forwarded without comparing the current
        // position with index.
        EventReporter.getInstance().reportClose(adState.adModel);
        if (AdCache.getInstance().listeners != null && adState.adModel != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put(NativeStringDecoder.decodeString(new byte[0], 244), adState.adModel.key);
            params.put(NativeStringDecoder.decodeString(new byte[0], 244), adData.getSource());
            if (extras != null) {
                params.putAll(extras);
            }
            IDPAdListener listener = AdCache.getInstance().listeners.get(adState.adModel.index);
            if (listener != null) {
                listener.onDPAdPlayPause(params);
            }
        }
        if (adState.clickDrawListener != null
                && ((PageListener) adState.clickDrawListener).fragment.autoPlayHelper != null) {
            ((PageListener) adState.clickDrawListener).fragment.autoPlayHelper.resume();
        }
    }

    @Override
    public void onPlayContinue() {
        if (adState.clickDrawListener != null
                && ((PageListener) adState.clickDrawListener).fragment.currentPosition == index) {
            EventReporter.getInstance().reportTap(adState.adModel);
        }
        // Also requires needsRebind, so a continue that arrives before any onPlayStart is not
        // forwarded.
        if (AdCache.getInstance().listeners != null && adState.needsRebind && adState.adModel != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put(NativeStringDecoder.decodeString(new byte[0], 227), adState.adModel.key);
            params.put(Base64XorKt.decodeText(new byte[0], 220), adData.getSource());
            if (extras != null) {
                params.putAll(extras);
            }
            IDPAdListener listener = AdCache.getInstance().listeners.get(adState.adModel.index);
            if (listener != null
                    && ((PageListener) adState.clickDrawListener).fragment.currentPosition == index) {
                listener.onDPAdPlayContinue(params);
            }
        }
        if (adState.clickDrawListener != null
                && ((PageListener) adState.clickDrawListener).fragment.autoPlayHelper != null) {
            ((PageListener) adState.clickDrawListener).fragment.autoPlayHelper.reset();
        }
    }

    @Override
    public void onPlayComplete() {
        // The launch report and the completion callback both need this item to be the current
        // page.
        if (adState.clickDrawListener != null
                && ((PageListener) adState.clickDrawListener).fragment.currentPosition == index) {
            EventReporter.getInstance().reportLaunch(adState.adModel);
        }
        if (AdCache.getInstance().listeners != null && adState.adModel != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put(NativeStringDecoder.decodeString(new byte[0], 2), adState.adModel.key);
            params.put(Base64XorKt.decodeText(new byte[0], 239), adData.getSource());
            if (extras != null) {
                params.putAll(extras);
            }
            IDPAdListener listener = AdCache.getInstance().listeners.get(adState.adModel.index);
            if (listener != null
                    && ((PageListener) adState.clickDrawListener).fragment.currentPosition == index) {
                listener.onDPAdPlayComplete(params);
            }
        }
        if (adState.clickDrawListener != null
                && ((PageListener) adState.clickDrawListener).fragment.autoPlayHelper != null) {
            ((PageListener) adState.clickDrawListener).fragment.autoPlayHelper.finish();
        }
    }
}
