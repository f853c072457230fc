/*
 * Publishes one shared DeferredDispatcher under three alias fields and an Executor view; execute,
 * post and the executor all pass tasks to runWhenReady, while setInitialized forwards to setReady.
 */
package ad.gdt.interstitial;

import app.ads.core.DeferredDispatcher;

import java.util.concurrent.Executor;

public final class DefaultTask extends DeferredDispatcher {
    public static final DefaultTask INSTANCE = new DefaultTask();
    public static final DefaultTask INSTANCE4 = INSTANCE;
    public static final DefaultTask instance = INSTANCE;
    /**
     * A method reference, so executor.execute(r) has the same effect as execute(r) or post(r).
     */
    public static final Executor executor = INSTANCE::runWhenReady;

    private DefaultTask() {}

    public static void execute(Runnable task) {
        INSTANCE.runWhenReady(task);
    }

    public void post(Runnable task) {
        runWhenReady(task);
    }

    public void setInitialized(boolean value) {
        setReady(value);
    }
}
