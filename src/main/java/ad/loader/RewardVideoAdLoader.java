/*
 * Requests a reward video ad for the slot's code id. buildSlotBuilder holds the size rules and
 * returns the unbuilt settings, and finishLoad builds them and sends the request with a listener
 * for load, error and cache events.
 */
package ad.loader;

import com.ttshell.sdk.api.TTObNative;
import com.ttshell.sdk.api.TTRewardVideoOb;
import com.ttshell.sdk.api.model.TTObSlot;

import ad.cache.CacheKey;
import app.cache.util.ScreenUtil;
import app.cleanup.AppContextHolder;

public class RewardVideoAdLoader extends BaseAdLoader {

    public RewardVideoAdLoader(CacheKey cacheId) {
        super(cacheId);

    }

    /**
     * Returns the builder rather than a built slot so a caller can add options before build().
     * Width and height come from type and id, or from the full screen in dp when both are zero.
     */
    public TTObSlot.Builder buildSlotBuilder() {
        int imgWidth = slot.type;
        int imgHeight = slot.id;
        if (imgWidth == 0 && imgHeight == 0) {
            ScreenUtil.initScreenMetrics(AppContextHolder.appContext);
            imgWidth = ScreenUtil.pxToDp(ScreenUtil.screenWidth);
            ScreenUtil.initScreenMetrics(AppContextHolder.appContext);
            imgHeight = ScreenUtil.pxToDp(ScreenUtil.screenHeight);
        }

        TTObSlot.Builder builder = new TTObSlot.Builder()
                .setCodeId(slot.key)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(imgWidth, imgHeight);

        return builder;
    }

    @Override
    public void finishLoad() {
        // No ad count is set on this builder, unlike the feed loaders, which ask for three.
        TTObSlot obSlot = buildSlotBuilder().build();

        nativeAdLoader.loadRewardVideoOb(obSlot, new TTObNative.RewardVideoObListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onRewardVideoOb(TTRewardVideoOb ad) {

            }

            @Override
            public void onRewardVideoCached() {

            }
        });
    }

}
