package app.news.related;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import ad.cache.NativeAd;

/** Tells the host's ad listener of a click on, and the showing of, the ad shown when the video ends. */
public class AdInteractionListener implements NativeAd.NativeAdClickListener {

    public final NewsDetailVideoFragment host;
    public final Map<String, Object> extras;

    public AdInteractionListener(NewsDetailVideoFragment host, Map<String, Object> extras) {
        this.host = host;
        this.extras = extras;
    }

    @Override
    public void onAdClick(View v, NativeAd ad) {
        if (host.newsItem.params != null && host.newsItem.params.mAdListener != null) {
            host.newsItem.params.mAdListener.onDPAdClicked(eventMap());
        }
    }

    @Override
    public void onAdCreativeClick(View v, NativeAd ad) {
        onAdClick(v, ad);
    }

    @Override
    public void onAdShow(NativeAd ad) {
        if (host.newsItem.params != null && host.newsItem.params.mAdListener != null) {
            host.newsItem.params.mAdListener.onDPAdShow(eventMap());
        }
    }

    private Map<String, Object> eventMap() {
        Map<String, Object> map = new HashMap<>();
        if (extras != null) {
            map.putAll(extras);
        }
        return map;
    }
}
