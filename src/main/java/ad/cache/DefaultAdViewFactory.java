/*
 * Fallback factory that ignores prerequest, scene and listener, returning an InnerPushView built
 * only from the cache key.
 */
package ad.cache;

import com.bytedance.sdk.dp.IDPAdListener;

public class DefaultAdViewFactory implements AdViewFactory {
    @Override
    public AdLoader createAdView(boolean prerequest, int adScene,
                                 CacheKey cacheKey, IDPAdListener listener) {
        return new InnerPushView(cacheKey);
    }
}
