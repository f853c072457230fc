/*
 * Relays the playback events of one native ad video to the EventReporter singleton, to the per-ad
 * IDPAdListener held in AdCache, and to the page fragment's autoPlayHelper. Each handler reads the
 * holder's live fields (clickDrawListener cast to PageListener, adModel, itemData, needsRebind)
 * instead of copies, so events follow the holder's current binding. Start, continue and complete
 * are reported and forwarded only while the fragment's currentPosition equals this listener's
 * position; pause is reported and forwarded for any position. Each map sent to the listener holds
 * the ad key, the ad source and then extraInfo, whose entries can overwrite both.
 */
package ad.video.ui;

import com.bytedance.sdk.dp.IDPAdListener;
import com.x.q.NativeStringDecoder;
import app.util.crypto.Base64XorKt;
import ad.cache.AdCache;
import ad.cache.EventReporter;
import ad.cache.NativeAd;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告视频播放事件回调
 */
public class AdPlayEventListener implements NativeAd.NativeAdEventListener {

    /**
     * Holder read on every event; its clickDrawListener is cast to PageListener, so any other
     * non-null implementation throws ClassCastException.
     */
    public final DrawAdHolder owner;
    /**
     * Position this listener was created for, compared with fragment.currentPosition to tell
     * whether this page is the one on screen.
     */
    public final int position;
    public final NativeAd adData;
    /**
     * Entries merged last into every callback map; may be null, in which case nothing is merged.
     */
    public final Map<String, Object> extraInfo;

    public AdPlayEventListener(DrawAdHolder owner, int position, NativeAd adData,
                               Map<String, Object> extraInfo) {
        this.owner = owner;
        this.position = position;
        this.adData = adData;
        this.extraInfo = extraInfo;
    }

    @Override
    public void onClickRetry() {
    }

    @Override
    public void onVideoLoad() {
    }

    @Override
    public void onProgressUpdate(long current, long duration) {
    }

    /**
     * A playback error only pauses the page's auto-play helper; percentage and buffer are not
     * used.
     */
    @Override
    public void onVideoError(int percentage, int buffer) {
        if (owner.clickDrawListener != null) {
            if (((PageListener) owner.clickDrawListener).fragment.autoPlayHelper != null) {
                ((PageListener) owner.clickDrawListener).fragment.autoPlayHelper.pause();
            }
        }
    }

    @Override
    public void onPlayStart() {
        // Lets onPlayContinue forward continue callbacks; DrawAdHolder.onBind clears this flag on
        // every bind.
        owner.needsRebind = true;

        if (owner.clickDrawListener != null &&
                ((PageListener) owner.clickDrawListener).fragment.currentPosition == position)
            EventReporter.getInstance().reportPause(owner.adModel);
        // Page stay is recorded for the holder's item whether or not this page is current.
        if (owner.clickDrawListener != null)
            ((PageListener) owner.clickDrawListener).reportPageStay(owner.itemData);

        // Needs both the listener map and the ad model; the listener is then looked up by
        // adModel.index and may be absent.
        if (AdCache.getInstance().listeners != null && owner.adModel != null) {
            Map<String, Object> extra = new HashMap<>();
            // Key names are produced at runtime by the decoders, and each handler passes its own
            // arguments.
            String id = NativeStringDecoder.decodeString(new byte[]{}, 179);
            extra.put(id, owner.adModel.key);
            String source = Base64XorKt.decodeText(new byte[]{}, 181);
            extra.put(source, adData.getSource());
            // Added after the key and source, so an extraInfo entry with the same key replaces
            // them.
            if (extraInfo != null) {
                extra.putAll(extraInfo);
            }
            IDPAdListener l = AdCache.getInstance().listeners.get(owner.adModel.index);
            if (l != null && owner.clickDrawListener != null && ((PageListener) owner.clickDrawListener).fragment.currentPosition == position) {
                l.onDPAdPlayStart(extra);
            }
        }

        // Playback has begun, so the auto-play helper is stopped.
        if (owner.clickDrawListener != null) {
            if (((PageListener) owner.clickDrawListener).fragment.autoPlayHelper != null) {
                ((PageListener) owner.clickDrawListener).fragment.autoPlayHelper.stop();
            }
        }
    }

    @Override
    public void onPlayPause() {
        // Close is reported on every pause, even when this page is not current.
        EventReporter.getInstance().reportClose(owner.adModel);
        if (AdCache.getInstance().listeners != null && owner.adModel != null) {
            Map<String, Object> extra = new HashMap<>();
            String id = NativeStringDecoder.decodeString(new byte[]{}, 83);
            extra.put(id, owner.adModel.key);
            String source = Base64XorKt.decodeText(new byte[]{}, 179);
            extra.put(source, adData.getSource());
            if (extraInfo != null) {
                extra.putAll(extraInfo);
            }
            IDPAdListener l = AdCache.getInstance().listeners.get(owner.adModel.index);
            if (l != null) {
                l.onDPAdPlayPause(extra);
            }
        }

        // Auto-play resumes when the ad pauses.
        if (owner.clickDrawListener != null) {
            if (((PageListener) owner.clickDrawListener).fragment.autoPlayHelper != null) {
                ((PageListener) owner.clickDrawListener).fragment.autoPlayHelper.resume();
            }
        }
    }

    @Override
    public void onPlayContinue() {
        if (owner.clickDrawListener != null &&
                ((PageListener) owner.clickDrawListener).fragment.currentPosition == position)
            EventReporter.getInstance().reportTap(owner.adModel);

        // Forwarded only after a start since the last bind: a continue that arrives before any
        // onPlayStart following onBind sends no callback, though the tap above is still reported.
        if (AdCache.getInstance().listeners != null && owner.needsRebind && owner.adModel != null) {
            Map<String, Object> extra = new HashMap<>();
            String id = Base64XorKt.decodeText(new byte[]{}, 211);
            extra.put(id, owner.adModel.key);
            String source = NativeStringDecoder.decodeString(new byte[]{}, 192);
            extra.put(source, adData.getSource());
            if (extraInfo != null) {
                extra.putAll(extraInfo);
            }
            IDPAdListener l = AdCache.getInstance().listeners.get(owner.adModel.index);
            if (l != null && owner.clickDrawListener != null && ((PageListener) owner.clickDrawListener).fragment.currentPosition == position) {
                l.onDPAdPlayContinue(extra);
            }
        }

        // Continuing playback resets the auto-play helper.
        if (owner.clickDrawListener != null) {
            if (((PageListener) owner.clickDrawListener).fragment.autoPlayHelper != null) {
                ((PageListener) owner.clickDrawListener).fragment.autoPlayHelper.reset();
            }
        }
    }

    @Override
    public void onPlayComplete() {

        // Completion is reported as a launch only for the current page.
        if (owner.clickDrawListener != null &&
                ((PageListener) owner.clickDrawListener).fragment.currentPosition == position)
            EventReporter.getInstance().reportLaunch(owner.adModel);

        if (AdCache.getInstance().listeners != null && owner.adModel != null) {
            Map<String, Object> extra = new HashMap<>();
            String id = NativeStringDecoder.decodeString(new byte[]{}, 0);
            extra.put(id, owner.adModel.key);
            String source = NativeStringDecoder.decodeString(new byte[]{}, 254);
            extra.put(source, adData.getSource());
            if (extraInfo != null) {
                extra.putAll(extraInfo);
            }
            IDPAdListener l = AdCache.getInstance().listeners.get(owner.adModel.index);
            if (l != null && owner.clickDrawListener != null && ((PageListener) owner.clickDrawListener).fragment.currentPosition == position) {
                l.onDPAdPlayComplete(extra);
            }
        }

        // The helper is finished once the video completes.
        if (owner.clickDrawListener != null) {
            if (((PageListener) owner.clickDrawListener).fragment.autoPlayHelper != null) {
                ((PageListener) owner.clickDrawListener).fragment.autoPlayHelper.finish();
            }
        }
    }
}
