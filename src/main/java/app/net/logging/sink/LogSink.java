package app.net.logging.sink;

import app.cache.core.ItemAdapter;

/**
 * Output sink for log messages with level and tag.
 */
public interface LogSink {
    void log(int priority, String tag, String message);

    LogSink DEFAULT = new LogSink() {
        @Override
        public void log(int level, String tag, String message) {
            ItemAdapter.INSTANCE.print(message, level, null);
        }
    };
}
