/*
 * Contract for building an AdLoader from a cache key and listener.
 */
package ad.cache;

import com.bytedance.sdk.dp.IDPAdListener;

public interface AdViewFactory {

     AdLoader createAdView(boolean prerequest, int adScene, CacheKey cacheKey, IDPAdListener listener);
}
