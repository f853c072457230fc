/*
 * Picks a concrete AdLoader for a cache slot from a draw flag and a numeric type; the listener
 * argument is not used.
 */
package ad.express.draw.feed;

import com.bytedance.sdk.dp.IDPAdListener;

import ad.cache.AdLoader;
import ad.cache.AdViewFactory;
import ad.cache.CacheKey;

public class AdLoaderFactory implements AdViewFactory {
    @Override
    public AdLoader createAdView(boolean isDrawAd, int type, CacheKey cacheKey, IDPAdListener listener) {
        // Non-draw requests: types 1 to 5 each map to one loader, and any other type returns null,
        // so callers must handle a null loader.
        if (!isDrawAd) {
            if (type == 1) {
                return new DrawFeedAdLoader2(cacheKey);
            }
            if (type == 2) {
                return new ExpressFeedLoader(cacheKey);
            }
            if (type == 3) {
                return new FeedAdLoader(cacheKey);
            }
            if (type == 4) {
                return new DrawFeedAdLoader(cacheKey);
            }
            if (type == 5) {
                return new RewardVideoLoader(cacheKey);
            }
            return null;
        } else if (type == 1) {
            return new ExpressDrawBidLoader(cacheKey);
        } else {
            if (type == 4) {
                return new DrawAdLoader(cacheKey);
            }
            if (type == 2) {
                return new NativeExpressBidLoader(cacheKey);
            }
            if (type != 6) {
                return null;
            }
            return new ExpressBidder(cacheKey);
        }
    }
}
