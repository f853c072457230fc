/*
 * Wraps a feed ad's CustomizeVideo so callers can report a pause position and read the video URL;
 * both calls tolerate a null video, returning null for the URL.
 */
package ad.express.draw.feed;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import ad.cache.BaseAdProvider;

public class CustomVideoAdapter extends BaseAdProvider {
    public TTFeedAd.CustomizeVideo video;

    public CustomVideoAdapter(TTFeedAd.CustomizeVideo video) {
        this.video = video;
    }

    public void reportVideoPause(long currentPlayTime) {
        if (video != null)
            video.reportVideoPause(currentPlayTime);
    }

    public String getVideoUrl() {
        if (video != null)
            return video.getVideoUrl();
        return null;
    }
}
