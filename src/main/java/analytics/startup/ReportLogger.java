/*
 * Holds a shared marker factory and a static entry point that passes a tag and message to the
 * logging facade.
 */
package analytics.startup;

import app.net.logging.facade.Log2;

public final class ReportLogger {
    public static MarkerInterface factory = new MarkerInterface.MarkerImpl();

    public static void logError(String tag, String message, Throwable error) {
        Log2.LogFacade.errorThrowable(tag, message, null);
    }
}
