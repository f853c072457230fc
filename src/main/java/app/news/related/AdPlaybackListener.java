/*
 * Relays playback events of the first video ad on a news detail screen. Each handled event first
 * reports to EventReporter under the fragment's videoFirstAdKey. Then, if the news params carry an
 * ad listener, it sends that listener a new map holding the fragment's firstAdId, the ad's source
 * and any extras. Release and progress events do nothing.
 */
package app.news.related;

import ad.cache.EventReporter;
import ad.cache.NativeAd;
import app.util.crypto.Base64XorKt;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.x.q.NativeStringDecoder;
import ad.cache.AdAdapter;

import java.util.HashMap;
import java.util.Map;

public class AdPlaybackListener implements NativeAd.NativeAdDislikeListener {
    public final NewsDetailVideoFragment host;
    /**
     * Extra entries copied into every map sent to the ad listener; may be null.
     */
    public final Map extras;

    public AdPlaybackListener(NewsDetailVideoFragment fragment, Map extra) {
        this.host = fragment;
        this.extras = extra;
    }

    @Override
    public void onPlayComplete(NativeAd ad) {
        EventReporter.getInstance().reportLaunch(host.videoFirstAdKey);
        // The whole chain is checked because the news item, its params or the listener may not be
        // set yet; the event report above is sent either way.
        if (host.newsItem != null && host.newsItem.params != null && host.newsItem.params.mAdListener != null) {
            Map<String, Object> map = new HashMap<>();
            map.put(Base64XorKt.decodeText(new byte[]{}, 168), host.firstAdId);
            // The ad must be an AdAdapter, or this cast throws.
            map.put(NativeStringDecoder.decodeString(new byte[]{}, 198), ((AdAdapter) ad).getSource());
            // Extras are added last, so an extra whose key matches one of the two entries above
            // replaces it.
            if (extras != null) map.putAll(extras);
            host.newsItem.params.mAdListener.onDPAdPlayComplete(map);
        }
    }

    @Override
    public void onPlayContinue(NativeAd ad) {
        EventReporter.getInstance().reportTap(host.videoFirstAdKey);
        if (host.newsItem != null && host.newsItem.params != null && host.newsItem.params.mAdListener != null) {
            Map<String, Object> map = new HashMap<>();
            map.put(NativeStringDecoder.decodeString(new byte[]{}, 155), host.firstAdId);
            map.put(NativeStringDecoder.decodeString(new byte[]{}, 204), ((AdAdapter) ad).getSource());
            if (extras != null) map.putAll(extras);
            host.newsItem.params.mAdListener.onDPAdPlayContinue(map);
        }
    }

    @Override
    public void onPlayPause(NativeAd ad) {
        EventReporter.getInstance().reportClose(host.videoFirstAdKey);
        if (host.newsItem != null && host.newsItem.params != null && host.newsItem.params.mAdListener != null) {
            Map<String, Object> map = new HashMap<>();
            map.put(NativeStringDecoder.decodeString(new byte[]{}, 153), host.firstAdId);
            map.put(NativeStringDecoder.decodeString(new byte[]{}, 223), ((AdAdapter) ad).getSource());
            if (extras != null) map.putAll(extras);
            host.newsItem.params.mAdListener.onDPAdPlayPause(map);
        }
    }

    /**
     * Release needs neither a report nor a listener call.
     */
    @Override
    public void onPlayRelease(NativeAd ad) {

    }

    @Override
    public void onPlayStart(NativeAd ad) {
        EventReporter.getInstance().reportPause(host.videoFirstAdKey);
        if (host.newsItem != null && host.newsItem.params != null && host.newsItem.params.mAdListener != null) {
            Map<String, Object> map = new HashMap<>();
            map.put(Base64XorKt.decodeText(new byte[]{}, 24), host.firstAdId);
            map.put(NativeStringDecoder.decodeString(new byte[]{}, 9), ((AdAdapter) ad).getSource());
            if (extras != null) map.putAll(extras);
            host.newsItem.params.mAdListener.onDPAdPlayStart(map);
        }
    }

    @Override
    public void onProgress(int i, int i1) {

    }

    @Override
    public void onProgress(long l, long l1) {

    }
}
