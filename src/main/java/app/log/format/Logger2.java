/*
 * Logging contract taking a priority, tag, message and Throwable; priorities 2 to 6 match
 * android.util.Log levels VERBOSE to ERROR.
 */
package app.log.format;

public interface Logger2 {
    int VERBOSE = 2;
    int DEBUG = 3;
    int INFO = 4;
    int WARN = 5;
    int ERROR = 6;
    LogLevel levels = LogLevel.INSTANCE;

    void log(int priority, String tag, String message, Throwable throwable);

    /**
     * Repeats the priority constants behind one shared instance, exposed as levels; the private
     * constructor blocks any other instance.
     */
    public static final class LogLevel {
        public static final int VERBOSE = 2;
        public static final int DEBUG = 3;
        public static final int INFO = 4;
        public static final int WARN = 5;
        public static final int ERROR = 6;
        public static final LogLevel INSTANCE = new LogLevel();

        private LogLevel() {
        }
    }
}
