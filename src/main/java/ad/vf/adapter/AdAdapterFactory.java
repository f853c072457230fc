/*
 * Picks the adapter that loads one kind of ad for a cache key, based on whether the request is bid
 * and on an integer ad type, and returns null for any pair it does not match.
 */
package ad.vf.adapter;

import com.bytedance.sdk.dp.IDPAdListener;

import ad.cache.AdLoader;
import ad.cache.AdViewFactory;
import ad.cache.CacheKey;

/**
 * 广告工厂类
 */
public class AdAdapterFactory implements AdViewFactory {
    @Override
    public AdLoader createAdView(boolean bidding, int adType, CacheKey cacheKey, IDPAdListener listener) {
        // Non-bid requests accept types 1 to 5, while bid requests accept only 1, 2, 4 and 6. For
        // example, (true, 3) or (false, 6) falls through to null.
        if(!bidding) {
            if (adType == 1) {
                return new ExpressDrawAdapter(cacheKey);
            } else if (adType == 2) {
                return new ExpressFeedAdapter(cacheKey);
            } else if (adType == 3) {
                return new FeedListAdapter(cacheKey);
            } else if (adType == 4) {
                return new DrawVfListAdapter(cacheKey);
            } else if (adType == 5) {
                return new RewardVideoAdapter(cacheKey);
            }
        }else{
            if (adType == 1) {
                return new ExpressBidAdapter(cacheKey);
            }else if (adType == 4) {
                return new DrawBidAdapter(cacheKey);
            }else if (adType == 2) {
                return new NtExpressBidAdapter(cacheKey);
            }else if (adType == 6) {
                return new BidExpressAdapter(cacheKey);
            }
        }

        // Callers must handle null, which comes back for every unmatched type, including 0 and
        // negatives.
        return null;
    }
}
