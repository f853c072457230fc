/*
 * Holds one monitor event's name, parameters and timestamp so the logging call can be run later by
 * whatever executes this Runnable.
 */
package app.monitor;

import com.bytedance.framwork.core.apm.SDKMonitor;

import org.json.JSONObject;

public class MonitorTask implements Runnable {

  public final SDKMonitor monitor;
  public final String eventName;
  public final JSONObject params;
  public final long timestamp;

  public MonitorTask(SDKMonitor monitor, String eventName, JSONObject params, long timestamp) {
    this.monitor = monitor;
    this.eventName = eventName;
    this.params = params;
    this.timestamp = timestamp;
  }

  @Override
  public void run() {
    // Forwards the stored values unchanged, so the timestamp is the one captured at construction,
    // not the time the task runs.
    monitor.monitorCommonLogInternal(eventName, params, timestamp);
  }
}
