/*
 * Contract for tracking named events with properties, then flushing them.
 */
package app.config.session;

import java.util.Map;

public interface Reporter {
    void track(String name, Map<String, ? extends Object> props);

    void flush();
}
