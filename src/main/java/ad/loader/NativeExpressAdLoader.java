/*
 * Sends native express ad requests, one per unit of slot.version, and each request asks for three
 * ads. Every request takes its express view size from the slot's type and id and adds a fixed 640
 * by 320 image size. The size fields are read again on each pass of the loop.
 */
package ad.loader;

import com.ttshell.sdk.api.TTNativeExpressOb;
import com.ttshell.sdk.api.TTObNative;
import com.ttshell.sdk.api.model.TTObSlot;

import java.util.List;

import ad.cache.CacheKey;
import app.cache.util.ScreenUtil;
import app.cleanup.AppContextHolder;

public class NativeExpressAdLoader extends BaseAdLoader {

    public NativeExpressAdLoader(CacheKey cacheId) {
        super(cacheId);
    }

    public final void loadNativeExpress() {
        //feed广告
        int imgWidth = slot.type;
        int imgHeight = slot.id;
        // When no size is configured only the width falls back to the screen width in dp, and the
        // height stays 0.
        if (imgWidth == 0 && imgHeight == 0) {
            ScreenUtil.initScreenMetrics(AppContextHolder.appContext);
            imgWidth = ScreenUtil.pxToDp(ScreenUtil.screenWidth);
        }

        TTObSlot obSlot = new TTObSlot.Builder()
                .setCodeId(slot.key)
                .setSupportDeepLink(true)
                .setObCount(3)
                .setExpressViewAcceptedSize(imgWidth, imgHeight)
                .setImageAcceptedSize(640, 320)
                .build();

        nativeAdLoader.loadNativeExpressOb(obSlot, new TTObNative.NativeExpressObListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onNativeExpressObLoad(List<TTNativeExpressOb> ads) {

            }
        });
    }

    @Override
    public void finishLoad() {
        // version acts as a repeat count: 2 sends two identical requests, while 0 or a negative
        // value sends none.
        for (int i = 0; i < slot.version; i++) {
            loadNativeExpress();
        }
    }
}
