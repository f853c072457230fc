package app.log.util;

import app.sdk.core.dp.internal.log.EventLogger;

/** Logs an event as its fields (who, what, which item, which action, the rest), as the content SDK's event logger does. */
public final class Logger2 {

    private Logger2() {
    }

    public static void logFields(String tag, String event, String name, String action, String extra) {
        EventLogger.logFields(tag, event, name, action, extra);
    }

    public static void logPair(String tag, String event, String name, Object value) {
        EventLogger.logFields(tag, event, name, String.valueOf(value), "");
    }

    public static void logValue(String tag, String event, String name) {
        EventLogger.logFields(tag, event, name, "", "");
    }
}
