/*
 * Declares one callback that publishes an event type with a key-value payload.
 */
package app.net.model;

import java.util.Map;

public interface EventSink {
  void publish(String type, Map<String, Object> payload);
}
