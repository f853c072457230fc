package analytics.startup;

import app.sdk.api.StatsListener;

import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners told of the event SDK's session, user, config and track events. */
public final class StatsRegistry {
    private static final StatsRegistry INSTANCE = new StatsRegistry();
    public final CopyOnWriteArrayList<StatsListener> listeners = new CopyOnWriteArrayList<>();

    public static StatsRegistry getInstance() {
        return INSTANCE;
    }
}
