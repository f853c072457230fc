package analytics.startup;

/** The page shown now (its resume event), as the engine's page tracking keeps it; null while none is. */
public final class ActivityTracker {
    public static volatile SessionEvent currentSession;

    private ActivityTracker() {
    }
}
