/*
 * Turns playback events from a native ad into reports. Start, pause, continue and complete each
 * call the EventReporter singleton. When AdCache holds a listener map and the slot has a
 * commentLoader, they also build a map of the loader id, the ad source and any extras and pass it
 * to the IDPAdListener stored under the loader's key. Most reports fire only while the hosting
 * fragment's currentPosition equals the slot's position, so off-screen items stay silent; pause is
 * the exception.
 */
package ad.video.ui;

import app.util.crypto.Base64XorKt;
import ad.cache.AdCache;
import ad.cache.EventReporter;
import ad.cache.NativeAd;
import com.bytedance.sdk.dp.IDPAdListener;
import com.x.q.NativeStringDecoder;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告事件上报监听
 */
public class AdPlayEventReporter implements NativeAd.NativeAdEventListener {

    public final DrawItemHolder adSlot;
    /**
     * Raw map copied into each SDK report map after the two fixed keys, so an extras entry with
     * the same key overwrites them; may be null.
     */
    public final Map extras;
    /**
     * Set to true only by onPlayStart in this class; onPlayContinue uses it to tell a resume from
     * a first start.
     */
    public boolean playStarted;

    public AdPlayEventReporter(DrawItemHolder adSlot, Map extras) {
        this.adSlot = adSlot;
        this.extras = extras;
        this.playStarted = false;
    }

    @Override
    public void onVideoLoad() {
    }

    @Override
    public void onProgressUpdate(long progress, long currentTime) {
    }

    @Override
    public void onVideoError(int what, int extra) {
    }

    @Override
    public void onPlayStart() {
        playStarted = true;
        //暂停上报
        if (adSlot.actionListener != null && ((PageListener) adSlot.actionListener).fragment.currentPosition == adSlot.position) {
            EventReporter.getInstance().reportPause(adSlot.commentLoader);
        }
        // 广告 SDK 上报
        if (AdCache.getInstance().listeners != null && adSlot.commentLoader != null) {
            HashMap<String, Object> map = new HashMap<>();
            // Both key strings come from decoder calls; the loader id and the result of
            // commentTask.getSource() are stored under them.
            map.put(NativeStringDecoder.decodeString(new byte[]{},245), adSlot.commentLoader.id);
            map.put(NativeStringDecoder.decodeString(new byte[]{},249), adSlot.commentTask.getSource());
            if (extras != null) {
                map.putAll(extras);
            }
            // The listener is looked up per loader key; with no listener for that key no SDK call
            // is made, while the EventReporter call above has already run.
            IDPAdListener idpAdListener = AdCache.getInstance().listeners.get(adSlot.commentLoader.key);
            if (idpAdListener != null) {
                if (((PageListener) adSlot.actionListener).fragment.currentPosition == adSlot.position) {
                    idpAdListener.onDPAdPlayStart(map);
                }
            }
        }
    }

    @Override
    public void onPlayPause() {
        // Pause has no position check: reportClose and onDPAdPlayPause fire even for a slot that
        // is not the current page, and reportClose runs whether or not commentLoader is null.
        EventReporter.getInstance().reportClose(adSlot.commentLoader);
        // 广告 SDK 上报
        if (AdCache.getInstance().listeners != null && adSlot.commentLoader != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(Base64XorKt.decodeText(new byte[]{},117), adSlot.commentLoader.id);
            map.put(Base64XorKt.decodeText(new byte[]{},112), adSlot.commentTask.getSource());
            if (extras != null) {
                map.putAll(extras);
            }
            IDPAdListener idpAdListener = AdCache.getInstance().listeners.get(adSlot.commentLoader.key);
            if (idpAdListener != null) {
                idpAdListener.onDPAdPlayPause(map);
            }
        }
    }

    @Override
    public void onPlayContinue() {
        // A continue that comes before any onPlayStart still reaches reportTap, but the SDK call
        // below also requires playStarted.
        if (adSlot.actionListener != null && ((PageListener) adSlot.actionListener).fragment.currentPosition == adSlot.position) {
            EventReporter.getInstance().reportTap(adSlot.commentLoader);
        }
        // 广告 SDK 上报,点继续没有开始上报
        if (AdCache.getInstance().listeners != null && playStarted && adSlot.commentLoader != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(Base64XorKt.decodeText(new byte[]{},246), adSlot.commentLoader.id);
            map.put(Base64XorKt.decodeText(new byte[]{},148), adSlot.commentTask.getSource());
            if (extras != null) {
                map.putAll(extras);
            }
            IDPAdListener idpAdListener = AdCache.getInstance().listeners.get(adSlot.commentLoader.key);
            if (idpAdListener != null) {
                if (((PageListener) adSlot.actionListener).fragment.currentPosition == adSlot.position) {
                    idpAdListener.onDPAdPlayContinue(map);
                }
            }
        }
    }

    @Override
    public void onPlayComplete() {
        // Completion goes to EventReporter through reportLaunch, and only for the current
        // position, the same gate used by start and continue.
        if (adSlot.actionListener != null && ((PageListener) adSlot.actionListener).fragment.currentPosition == adSlot.position) {
            EventReporter.getInstance().reportLaunch(adSlot.commentLoader);
        }
        // 广告 SDK 上报
        if (AdCache.getInstance().listeners != null && adSlot.commentLoader != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(Base64XorKt.decodeText(new byte[]{},210), adSlot.commentLoader.id);
            map.put(Base64XorKt.decodeText(new byte[]{},42), adSlot.commentTask.getSource());
            if (extras != null) {
                map.putAll(extras);
            }
            IDPAdListener idpAdListener = AdCache.getInstance().listeners.get(adSlot.commentLoader.key);
            if (idpAdListener != null) {
                if (((PageListener) adSlot.actionListener).fragment.currentPosition == adSlot.position) {
                    idpAdListener.onDPAdPlayComplete(map);
                }
            }
        }
    }

    @Override
    public void onClickRetry() {
    }
}
