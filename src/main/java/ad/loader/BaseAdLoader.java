/*
 * Base for the SDK-backed loaders: it creates one native ad object from the application context at
 * construction and guards startLoad so the inherited load flow runs only when that object exists.
 * Each subclass here overrides finishLoad to send its own request.
 */
package ad.loader;

import com.ttshell.sdk.api.TTObNative;
import com.ttshell.sdk.api.config.TTObSdk;

import ad.cache.AdLoader;
import ad.cache.CacheKey;
import ad.cache.SdkHolder;
import app.cache.util.Logger2;
import app.cleanup.AppContextHolder;
import com.x.q.NativeStringDecoder;

public abstract class BaseAdLoader extends AdLoader {

    public TTObNative nativeAdLoader;

    public BaseAdLoader(CacheKey cacheId) {
        super(cacheId);
        // Created once per loader, so AppContextHolder.appContext must already be set before any
        // loader is constructed.
        nativeAdLoader = TTObSdk.getAdManager()
                .createObNative(AppContextHolder.appContext);
    }

    @Override
    public void performLoad(SdkHolder entity, LoadCallback callback) {
    }

    @Override
    public void startLoad() {
        // Logs and returns without calling super, so the inherited load flow never starts for this
        // loader.
        if (nativeAdLoader == null) {
            Logger2.error(NativeStringDecoder.decodeString(new byte[]{},
                    170),
                    NativeStringDecoder.decodeString(new byte[]{},
                            139), null);
            return;
        }


        super.startLoad();
    }

}
