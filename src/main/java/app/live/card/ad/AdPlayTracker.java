/*
 * Relays a native ad's playback events to two places: the shared EventReporter, and the
 * IDPAdListener that AdCache holds under the holder loader's index. Each of the four handled
 * events (start, pause, continue, complete) reports to the reporter first. It then builds a fresh
 * map holding the loader key and the ad's source, merges in any extras, and calls the matching
 * listener method. Load, error, progress and retry callbacks do nothing.
 */
package app.live.card.ad;

import com.bytedance.sdk.dp.IDPAdListener;
import com.guard.strings.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import ad.cache.AdCache;
import ad.cache.EventReporter;
import ad.cache.NativeAd;
import sdk.host.text.codec.StringCodec;

public class AdPlayTracker implements NativeAd.NativeAdEventListener {

    public final LiveAdCardHolder state;
    public final NativeAd model;
    /**
     * Entries merged into every listener map after the two fixed ones, so a clashing key replaces
     * the fixed value. May be null, in which case nothing is merged.
     */
    public final Map extras;

    public AdPlayTracker(LiveAdCardHolder state, NativeAd model, Map extras) {
        this.state = state;
        this.model = model;
        this.extras = extras;
    }

    @Override
    public void onPlayStart() {
        // The reporter gets state.loader before any null check, so it is called even when the
        // loader is null.
        EventReporter.getInstance().reportPause(state.loader);
        // Both the shared listener table and the loader must exist; otherwise only the reporter
        // sees the event.
        if (AdCache.getInstance().listeners != null && state.loader != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(StringCodec.decode(new byte[]{}, 70), state.loader.key);
            map.put(StringDecoder.decode(new byte[]{}, 13), model.getSource());
            if (extras != null) map.putAll(extras);
            // The listener is looked up again on each event, so a later change in AdCache takes
            // effect. A missing entry just skips the callback.
            IDPAdListener l = AdCache.getInstance().listeners.get(state.loader.index);
            if (l != null) {
                l.onDPAdPlayStart(map);
            }
        }
    }

    @Override
    public void onVideoError(int code, int extra) {
    }

    @Override
    public void onPlayPause() {
        // The flow matches onPlayStart, with reportClose and the pause listener method.
        EventReporter.getInstance().reportClose(state.loader);
        if (AdCache.getInstance().listeners != null && state.loader != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(StringDecoder.decode(new byte[]{}, 184), state.loader.key);
            map.put(StringDecoder.decode(new byte[]{}, 160), model.getSource());
            if (extras != null) map.putAll(extras);
            IDPAdListener l = AdCache.getInstance().listeners.get(state.loader.index);
            if (l != null) {
                l.onDPAdPlayPause(map);
            }
        }
    }

    @Override
    public void onPlayContinue() {
        // The flow matches onPlayStart, with reportTap and the continue listener method.
        EventReporter.getInstance().reportTap(state.loader);
        if (AdCache.getInstance().listeners != null && state.loader != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(StringCodec.decode(new byte[]{}, 172), state.loader.key);
            map.put(StringCodec.decode(new byte[]{}, 109), model.getSource());
            if (extras != null) map.putAll(extras);
            IDPAdListener l = AdCache.getInstance().listeners.get(state.loader.index);
            if (l != null) {
                l.onDPAdPlayContinue(map);
            }
        }
    }

    @Override
    public void onPlayComplete() {
        // The flow matches onPlayStart, with reportLaunch and the complete listener method.
        EventReporter.getInstance().reportLaunch(state.loader);
        if (AdCache.getInstance().listeners != null && state.loader != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(StringCodec.decode(new byte[]{}, 195), state.loader.key);
            map.put(StringCodec.decode(new byte[]{}, 165), model.getSource());
            if (extras != null) map.putAll(extras);
            IDPAdListener l = AdCache.getInstance().listeners.get(state.loader.index);
            if (l != null) {
                l.onDPAdPlayComplete(map);
            }
        }
    }

    @Override
    public void onVideoLoad() {
    }

    @Override
    public void onProgressUpdate(long current, long duration) {
    }

    @Override
    public void onClickRetry() {
    }
}
