package app.net.logging.facade;

/** Hands out the facade's tagged loggers. */
public final class LoggingHost {
    private LoggingHost() {
    }

    public static LogFacade.TagLogger getTaggedLogger(String tag) {
        return LogFacade.getTaggedLogger(tag);
    }
}
