/*
 * Maps a numeric view type to a concrete loader bound to the given cache key: 1 is draw-feed
 * express, 2 native express, 3 feed and 5 reward video. mIsExpress and adListener are not
 * consulted.
 */
package ad.loader;

import com.bytedance.sdk.dp.IDPAdListener;

import ad.cache.AdLoader;
import ad.cache.AdViewFactory;
import ad.cache.CacheKey;

public class AdLoaderFactory implements AdViewFactory {

    @Override
    public AdLoader createAdView(boolean mIsExpress, int mViewType, CacheKey cacheKey, IDPAdListener adListener) {

        if (mViewType == 1) return new ExpressDrawFeedAdLoader(cacheKey);

        if (mViewType == 2) return new NativeExpressAdLoader(cacheKey);

        if (mViewType == 3) return new FeedAdLoader(cacheKey);

        if (mViewType == 5) return new RewardVideoAdLoader(cacheKey);

        // Any other type, including 0 and 4, yields null, so callers must check the result before
        // using it.
        return null;
    }
}
