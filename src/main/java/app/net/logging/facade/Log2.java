package app.net.logging.facade;

/** The logging facade under its short name; {@code Log2.LogFacade} is the same facade. */
public class Log2 {
    public static class LogFacade {
        public static int debugFormatted(String tag, String message) {
            return app.net.logging.facade.LogFacade.debugFormatted(tag, message);
        }

        public static int errorFormatted(String tag, String message) {
            return app.net.logging.facade.LogFacade.errorFormatted(tag, message);
        }

        public static int errorTaggedThrowable(String tag, String message, Throwable throwable) {
            return app.net.logging.facade.LogFacade.errorTaggedThrowable(tag, message, throwable);
        }

        public static int errorThrowable(String tag, String message, Throwable throwable) {
            return app.net.logging.facade.LogFacade.errorThrowable(tag, message, throwable);
        }

        public static app.net.logging.facade.LogFacade.TagLogger getTaggedLogger(String tag) {
            return app.net.logging.facade.LogFacade.getTaggedLogger(tag);
        }

        public static int infoFormatted(String tag, String message) {
            return app.net.logging.facade.LogFacade.infoFormatted(tag, message);
        }

        public static int infoTaggedThrowable(String tag, String message, Throwable throwable) {
            return app.net.logging.facade.LogFacade.infoTaggedThrowable(tag, message, throwable);
        }

        public static boolean isLoggable(String tag, int level) {
            return app.net.logging.facade.LogFacade.isLoggable(tag, level);
        }

        public static int warnTagged(String tag, String message) {
            return app.net.logging.facade.LogFacade.warnTagged(tag, message);
        }
    }

    public static int traceThrowable(String tag, String message, Throwable throwable) {
        return app.net.logging.facade.LogFacade.traceThrowable(tag, message, throwable);
    }

    public static int d(String tag, String message) {
        return app.net.logging.facade.LogFacade.debugFormatted(tag, message);
    }

    public static void debug(String message) {
        app.net.logging.facade.LogFacade.debug(message);
    }

    public static void warn(String message) {
        app.net.logging.facade.LogFacade.warn(message);
    }

    public static void error(String message) {
        app.net.logging.facade.LogFacade.error(message);
    }

    public static int errorFormatted(String tag, String message) {
        return app.net.logging.facade.LogFacade.errorFormatted(tag, message);
    }

    public static void errorWithThrowableFormatted(Throwable throwable, String message, Object... args) {
        app.net.logging.facade.LogFacade.errorWithThrowableFormatted(throwable, message, args);
    }

    public static int warnTagged(String tag, String message) {
        return app.net.logging.facade.LogFacade.warnTagged(tag, message);
    }

    public static int w(String tag, String message) {
        return app.net.logging.facade.LogFacade.warnTagged(tag, message);
    }

    public static int i(String tag, String message) {
        return app.net.logging.facade.LogFacade.infoFormatted(tag, message);
    }

    public static int l(String tag, String message) {
        return app.net.logging.facade.LogFacade.logFormatted(tag, message);
    }
}
