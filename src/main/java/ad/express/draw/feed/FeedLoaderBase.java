/*
 * Base for feed loaders. The constructor creates a TTAdNative from the application context. Both
 * request paths, requestWithCallback and startLoad, stop if it is null, then call applyAdConfig
 * before delegating to AdLoader. applyAdConfig and AdUtils.createAdSlotBuilder are complementary:
 * the stored config data goes globally only when slot-level attachment is unsupported. performLoad
 * does nothing here.
 */
package ad.express.draw.feed;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import ad.cache.AdLoader;
import ad.cache.CacheKey;
import ad.cache.SdkHolder;
import app.ads.config2.AppSettings;
import app.cache.util.Logger2;
import app.cleanup.AppContextHolder;
import app.util.crypto.Base64XorKt;

public abstract class FeedLoaderBase extends AdLoader {
    public TTAdNative adNative;

    public FeedLoaderBase(CacheKey slot) {
        super(slot);
        adNative = TTAdSdk.getAdManager().createAdNative(AppContextHolder.appContext);
    }

    public void applyAdConfig() {
        // Without slot-level support the data goes into the global SDK config
        try {
            // This does nothing when no config data is stored.
            if (!TextUtils.isEmpty(AppSettings.getInstance().store.adConfigData) && !AdUtils.isSdkVersionSupported()) {
                TTAdConfig config = new TTAdConfig.Builder().data(AppSettings.getInstance().store.adConfigData).build();
                TTAdSdk.updateAdConfig(config);
            }
        } catch (Throwable e) {
            // A failure is only logged as a warning, and the load still proceeds.
            Logger2.warn(Base64XorKt.decode(new byte[]{}, 217), Base64XorKt.decode(new byte[]{}, 116), e);
        }
    }

    @Override
    public void requestWithCallback(SdkHolder adSdk, AdLoader.LoadCallback callback) {
        // It returns without calling super, so the callback is not invoked from here.
        if (adNative == null) {
            Logger2.error(Base64XorKt.decode(new byte[]{}, 43), Base64XorKt.decode(new byte[]{}, 45), null);
            return;
        }

        // The config runs before super so the request that follows sees the updated global config.
        applyAdConfig();

        super.requestWithCallback(adSdk, callback);
    }

    @Override
    public void startLoad() {
        if (adNative == null) {
            Logger2.error(Base64XorKt.decode(new byte[]{}, 43), Base64XorKt.decode(new byte[]{}, 29), null);
            return;
        }

        applyAdConfig();

        super.startLoad();
    }

    @Override
    public void performLoad(SdkHolder adSdk, AdLoader.LoadCallback callback) {

    }
}
