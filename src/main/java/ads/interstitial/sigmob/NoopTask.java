/*
 * Static facade over one shared DeferredDispatcher: info and error forward to ConfigValueHolder,
 * while execute and post both hand tasks to runWhenReady.
 */
package ads.interstitial.sigmob;

import app.ads.core.DeferredDispatcher;
import app.util.reflect.ConfigValueHolder;

public final class NoopTask extends DeferredDispatcher {
    public static final NoopTask INSTANCE5 = new NoopTask();

    private NoopTask() {}

    public static void info(String tag, String message) {
        ConfigValueHolder.log(tag, message);
    }

    public static void error(String tag, String message) {
        ConfigValueHolder.logError(tag, message);
    }

    public static void execute(Runnable task) {
        INSTANCE5.runWhenReady(task);
    }

    /**
     * Behaves exactly like execute; both are kept as separate entry points.
     */
    public static void post(Runnable task) {
        INSTANCE5.runWhenReady(task);
    }
}
