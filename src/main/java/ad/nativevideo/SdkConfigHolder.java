/*
 * Single DeferredDispatcher for the KS SDK. AdExecutor and runInBackground both hand tasks to
 * runWhenReady on this one INSTANCE, whose ready flag KsSdkManager sets.
 */
package ad.nativevideo;

import app.ads.core.DeferredDispatcher;

import java.util.concurrent.Executor;

/**
 * KS SDK 初始化 Holder
 */
public final class SdkConfigHolder extends DeferredDispatcher {
    private SdkConfigHolder() {}

    public static final SdkConfigHolder INSTANCE = new SdkConfigHolder();
    public static final Executor AdExecutor = INSTANCE::runWhenReady;

    public static SdkConfigHolder getInstance() {
        return INSTANCE;
    }

    public static void runInBackground(Runnable task) {
        INSTANCE.runWhenReady(task);
    }
}
