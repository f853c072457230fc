/*
 * Requests three feed ads for the slot's code id, passing the slot's type and id as the accepted
 * image width and height.
 */
package ad.loader;

import com.ttshell.sdk.api.TTFeedOb;
import com.ttshell.sdk.api.TTObNative;
import com.ttshell.sdk.api.model.TTObSlot;

import java.util.List;

import ad.cache.CacheKey;

public class FeedAdLoader extends BaseAdLoader {

    public FeedAdLoader(CacheKey cacheId) {
        super(cacheId);
    }

    @Override
    public void finishLoad() {
        int imgWidth = slot.type;
        int imgHeight = slot.id;
        // Both zero means no size was configured, so a fixed 375 by 211 (about 16:9) is used; if
        // only one is zero, both values pass through unchanged.
        if (imgWidth == 0 && imgHeight == 0) {
            imgWidth = 375;
            imgHeight = 211;
        }

        TTObSlot obSlot = new TTObSlot.Builder()
                .setCodeId(slot.key)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(imgWidth, imgHeight)
                .setObCount(3)
                .build();
        nativeAdLoader.loadFeedOb(obSlot, new TTObNative.FeedObListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFeedObLoad(List<TTFeedOb> ads) {

            }
        });
    }
}
