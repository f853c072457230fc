/*
 * Adapts a TTNativeAd to AdAdapter. The source string and the prefixed extras map both come from
 * the ad's media extra info through AdUtils.
 */
package ad.express.draw.feed;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.Map;

import ad.cache.AdAdapter;

public class NativeAdWrapper extends AdAdapter {
    public TTNativeAd nativeAd;

    public NativeAdWrapper(TTNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public String getSource() {
        // Returns an empty string when there is no extra info.
        return AdUtils.getMediaExtraValue(nativeAd);
    }

    @Override
    public Map<String, Object> getExtras() {
        return AdUtils.getMediaExtraMap(nativeAd);
    }
}
