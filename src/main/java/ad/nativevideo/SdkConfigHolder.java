package ad.nativevideo;

import app.ads.core.DeferredDispatcher;

/**
 * KS SDK 初始化 Holder
 */
public final class SdkConfigHolder extends DeferredDispatcher {
    private SdkConfigHolder() {}

    public static final SdkConfigHolder INSTANCE = new SdkConfigHolder();
}
