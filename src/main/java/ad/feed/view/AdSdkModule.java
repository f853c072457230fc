/*
 * Exposes one shared DeferredDispatcher instance through static helpers, so callers queue work
 * with execute and set readiness with setInitResult on that same instance.
 */
package ad.feed.view;

import app.ads.core.DeferredDispatcher;

public final class AdSdkModule extends DeferredDispatcher {
    public static final AdSdkModule INSTANCE3 = new AdSdkModule();

    private AdSdkModule() {
    }

    public static void execute(Runnable task) {
        INSTANCE3.runWhenReady(task);
    }

    public static AdSdkModule getWrapper() {
        return INSTANCE3;
    }

    public boolean isInitialized() {
        return isReady();
    }

    public static void setInitResult(boolean value) {
        INSTANCE3.setReady(value);
    }
}
