package analytics.startup;

/** Whether the engine's worker has started (its background info load is under way). */
public final class LoaderFlags {
    public static volatile boolean started;

    private LoaderFlags() {
    }
}
