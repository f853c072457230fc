/*
 * Requests draw-feed express ads for the slot's code id, three per request. The slot's type and id
 * fields serve as the accepted view width and height in dp. When both are zero, the full screen
 * size, measured through ScreenUtil and converted to dp, is used instead.
 */
package ad.loader;

import com.ttshell.sdk.api.TTNativeExpressOb;
import com.ttshell.sdk.api.TTObNative;
import com.ttshell.sdk.api.model.TTObSlot;

import java.util.List;

import ad.cache.CacheKey;
import app.cache.util.ScreenUtil;
import app.cleanup.AppContextHolder;

public class ExpressDrawFeedAdLoader extends BaseAdLoader {

    public ExpressDrawFeedAdLoader(CacheKey cacheId) {
        super(cacheId);
    }

    @Override
    public void finishLoad() {
        // type is read as the width and id as the height; if only one is zero, both values are
        // used exactly as given.
        int widthDp = slot.type;
        int heightDp = slot.id;
        if (widthDp == 0 && heightDp == 0) {
            // Screen metrics are initialised again before each dimension is read, so width and
            // height both come from freshly measured values.
            ScreenUtil.initScreenMetrics(AppContextHolder.appContext);
            widthDp = ScreenUtil.pxToDp(ScreenUtil.screenWidth);
            ScreenUtil.initScreenMetrics(AppContextHolder.appContext);
            heightDp = ScreenUtil.pxToDp(ScreenUtil.screenHeight);
        }

        TTObSlot obSlot = new TTObSlot.Builder()
                .setCodeId(slot.key)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(widthDp, heightDp)
                .setObCount(3)
                .build();

        nativeAdLoader.loadExpressDrawFeedOb(obSlot, new TTObNative.NativeExpressObListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onNativeExpressObLoad(List<TTNativeExpressOb> ads) {

            }
        });
    }
}
