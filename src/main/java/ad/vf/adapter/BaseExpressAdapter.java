/*
 * Base class for the express ad adapters. Each instance creates one TTVfNative loader from the SDK
 * manager when it is built. Before a request or a load is passed up to AdLoader, it pushes the
 * stored config data into TTVfSdk. If the loader is null, both entry points log an error and
 * return without calling the superclass.
 */
package ad.vf.adapter;

import android.text.TextUtils;

import com.bykv.vk.openvk.TTVfConfig;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfSdk;
import com.x.q.NativeStringDecoder;

import ad.cache.AdLoader;
import ad.cache.CacheKey;
import ad.cache.SdkHolder;
import app.ads.config2.AppSettings;
import app.cleanup.AppContextHolder;
import app.cache.util.Logger2;
import app.util.crypto.Base64XorKt;

public abstract class BaseExpressAdapter extends AdLoader {
    public TTVfNative vfNative;//Vf广告加载类

    public BaseExpressAdapter(CacheKey slot) {
        super(slot);

        // Created once per adapter, and subclasses use this same instance for their SDK load
        // calls; the null checks below stop work when it is null.
        vfNative = TTVfSdk.getVfManager().createVfNative(AppContextHolder.appContext);
    }

    public void updateAdConfig() {
        // Catching Throwable rather than Exception means a failure inside the SDK while applying
        // config is only logged, and the caller still goes on to load.
        try {
            // TextUtils.isEmpty covers both null and "", so the SDK is never handed absent config
            // data.
            if (!TextUtils.isEmpty(AppSettings.getInstance().store.configData)) {
                TTVfSdk.updateAdConfig(new TTVfConfig.Builder()
                        .data(AppSettings.getInstance().store.configData)
                        .build());
            }
        } catch (Throwable e) {
            Logger2.warn(NativeStringDecoder.decodeString(new byte[]{}, 135), NativeStringDecoder.decodeString(new byte[]{}, 184), e);
        }
    }

    @Override
    public void requestWithCallback(SdkHolder sdkItem, LoadCallback callback) {
        if (vfNative == null) {
            Logger2.error(Base64XorKt.decodeText(new byte[]{}, 2), Base64XorKt.decodeText(new byte[]{}, 194), null);
            // Returns without touching callback, so the caller gets no onError in this case.
            return;
        }

        // 广告请求前进行配置更新
        updateAdConfig();

        // Config is refreshed first, so the superclass request runs against the latest stored
        // config data.
        super.requestWithCallback(sdkItem, callback);
    }

    @Override
    public void startLoad() {
        if (vfNative == null) {
            Logger2.error(Base64XorKt.decodeText(new byte[]{}, 212), NativeStringDecoder.decodeString(new byte[]{}, 38), null);
            return;
        }
        // 填充广告前进行初始化配置
        updateAdConfig();

        super.startLoad();
    }

    /**
     * Left empty here: a subclass that does not override it makes no SDK request through this
     * path.
     */
    @Override
    public void performLoad(SdkHolder sdkItem, LoadCallback callback) {
    }

}
