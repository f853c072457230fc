package app.cache.gl;

import app.net.logging.facade.LogFacade;

/** The texture pool's debug log. */
public final class TextureLogger {

    private TextureLogger() {
    }

    public static void log(String tag, String message) {
        LogFacade.debugFormatted(tag, message);
    }
}
