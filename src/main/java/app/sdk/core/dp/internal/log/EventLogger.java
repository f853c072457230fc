package app.sdk.core.dp.internal.log;

import app.cache.util.Logger2;

/**
 * Logs one event of the content SDK's internals as its fields: who, what, which item, which action and the rest.
 */
public final class EventLogger {

    private EventLogger() {
    }

    public static void logFields(String tag, String event, String name, String action, String extra) {
        Logger2.debug(tag, event + ' ' + name + ' ' + action + ' ' + extra);
    }
}
