package ad.feed.view;

import app.ads.core.DeferredDispatcher;

public final class AdSdkModule extends DeferredDispatcher {
    public static final AdSdkModule INSTANCE3 = new AdSdkModule();

    private AdSdkModule() {
    }
}
