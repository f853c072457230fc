/*
 * Static bridge to java.util.logging that uses the tag as the logger name. Level 4 logs at INFO,
 * any other level logs at WARNING, and the constructor throws.
 */
package app.net.logging.sink;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Forward log messages to java.util.logging.
 */
public class JavaLog {
    public JavaLog() {
        throw new UnsupportedOperationException();
    }

    public static void log(int level, String tag, String message) {
        final Logger logger = Logger.getLogger(tag);
        if (level != 4) {
            logger.log(Level.WARNING, message);
        }
        else {
            logger.log(Level.INFO, message);
        }
    }
}
