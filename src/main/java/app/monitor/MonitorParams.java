/*
 * Supplies no extra common parameters and no session id to the monitor, as both callbacks return
 * null.
 */
package app.monitor;

import com.bytedance.framwork.core.apm.SDKMonitor;

import java.util.Map;

public class MonitorParams implements SDKMonitor.IGetExtendParams {

  @Override
  public Map<String, String> getCommonParams() {
    return null;
  }

  @Override
  public String getSessionId() {
    return null;
  }
}
