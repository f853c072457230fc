package ad.express.draw.feed;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.Map;

import ad.cache.AdAdapter;
import ad.cache.CacheKey;

/**
 * 激励视频: a loaded rewarded video kept in the ad cache under its slot
 */
public class RewardAdHolder extends AdAdapter {
    public TTRewardVideoAd rewardAd;
    public CacheKey slot;

    public RewardAdHolder(TTRewardVideoAd rewardAd, CacheKey slot) {
        this.rewardAd = rewardAd;
        this.slot = slot;
    }

    @Override
    public String getSource() {
        return AdUtils.getMediaExtraValue(rewardAd);
    }

    @Override
    public Map<String, Object> getExtras() {
        return AdUtils.getMediaExtraMap(rewardAd);
    }
}
