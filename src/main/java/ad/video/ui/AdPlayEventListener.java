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

    public final AdListHost owner;
    public final int position;
    public final NativeAd adData;
    public final Map<String, Object> extraInfo;

    public AdPlayEventListener(AdListHost owner, int position, NativeAd adData,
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

    @Override
    public void onVideoError(int percentage, int buffer) {
        if (owner.itemListener != null) {
            if (((PageListener) owner.itemListener).fragment.autoPlayHelper != null) {
                ((PageListener) owner.itemListener).fragment.autoPlayHelper.pause();
            }
        }
    }

    @Override
    public void onPlayStart() {
        owner.played = true;

        if (owner.itemListener != null &&
                ((PageListener) owner.itemListener).fragment.currentPosition == position)
            EventReporter.getInstance().reportPause(owner.adKey);
        if (owner.itemListener != null)
            ((PageListener) owner.itemListener).reportPageStay(owner.listingItem);

        if (AdCache.getInstance().listeners != null && owner.adKey != null) {
            Map<String, Object> extra = new HashMap<>();
            String id = NativeStringDecoder.decodeString(new byte[]{}, 179);
            extra.put(id, owner.adKey.key);
            String source = Base64XorKt.decodeText(new byte[]{}, 181);
            extra.put(source, adData.getSource());
            if (extraInfo != null) {
                extra.putAll(extraInfo);
            }
            IDPAdListener l = AdCache.getInstance().listeners.get(owner.adKey.index);
            if (l != null && ((PageListener) owner.itemListener).fragment.currentPosition == position) {
                l.onDPAdPlayStart(extra);
            }
        }

        if (owner.itemListener != null) {
            if (((PageListener) owner.itemListener).fragment.autoPlayHelper != null) {
                ((PageListener) owner.itemListener).fragment.autoPlayHelper.stop();
            }
        }
    }

    @Override
    public void onPlayPause() {
        EventReporter.getInstance().reportClose(owner.adKey);
        if (AdCache.getInstance().listeners != null && owner.adKey != null) {
            Map<String, Object> extra = new HashMap<>();
            String id = NativeStringDecoder.decodeString(new byte[]{}, 83);
            extra.put(id, owner.adKey.key);
            String source = Base64XorKt.decodeText(new byte[]{}, 179);
            extra.put(source, adData.getSource());
            if (extraInfo != null) {
                extra.putAll(extraInfo);
            }
            IDPAdListener l = AdCache.getInstance().listeners.get(owner.adKey.index);
            if (l != null) {
                l.onDPAdPlayPause(extra);
            }
        }

        if (owner.itemListener != null) {
            if (((PageListener) owner.itemListener).fragment.autoPlayHelper != null) {
                ((PageListener) owner.itemListener).fragment.autoPlayHelper.resume();
            }
        }
    }

    @Override
    public void onPlayContinue() {
        if (owner.itemListener != null &&
                ((PageListener) owner.itemListener).fragment.currentPosition == position)
            EventReporter.getInstance().reportTap(owner.adKey);

        if (AdCache.getInstance().listeners != null && owner.played && owner.adKey != null) {
            Map<String, Object> extra = new HashMap<>();
            String id = Base64XorKt.decodeText(new byte[]{}, 211);
            extra.put(id, owner.adKey.key);
            String source = NativeStringDecoder.decodeString(new byte[]{}, 192);
            extra.put(source, adData.getSource());
            if (extraInfo != null) {
                extra.putAll(extraInfo);
            }
            IDPAdListener l = AdCache.getInstance().listeners.get(owner.adKey.index);
            if (l != null && ((PageListener) owner.itemListener).fragment.currentPosition == position) {
                l.onDPAdPlayContinue(extra);
            }
        }

        if (owner.itemListener != null) {
            if (((PageListener) owner.itemListener).fragment.autoPlayHelper != null) {
                ((PageListener) owner.itemListener).fragment.autoPlayHelper.reset();
            }
        }
    }

    @Override
    public void onPlayComplete() {

        if (owner.itemListener != null &&
                ((PageListener) owner.itemListener).fragment.currentPosition == position)
            EventReporter.getInstance().reportLaunch(owner.adKey);

        if (AdCache.getInstance().listeners != null && owner.adKey != null) {
            Map<String, Object> extra = new HashMap<>();
            String id = NativeStringDecoder.decodeString(new byte[]{}, 0);
            extra.put(id, owner.adKey.key);
            String source = NativeStringDecoder.decodeString(new byte[]{}, 254);
            extra.put(source, adData.getSource());
            if (extraInfo != null) {
                extra.putAll(extraInfo);
            }
            IDPAdListener l = AdCache.getInstance().listeners.get(owner.adKey.index);
            if (l != null && ((PageListener) owner.itemListener).fragment.currentPosition == position) {
                l.onDPAdPlayComplete(extra);
            }
        }

        if (owner.itemListener != null) {
            if (((PageListener) owner.itemListener).fragment.autoPlayHelper != null) {
                ((PageListener) owner.itemListener).fragment.autoPlayHelper.finish();
            }
        }
    }
}
