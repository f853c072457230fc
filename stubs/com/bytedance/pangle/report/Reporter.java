// Stand-in for the Pangle plugin framework (Zeus): its event reporter; events go to the Zeus log (no network).
package com.bytedance.pangle.report;

import com.bytedance.pangle.log.ZeusLogger;
import org.json.JSONObject;

public class Reporter {
  public static final String PATCH_EVENT = "zeus_patch";
  private static final Reporter INSTANCE = new Reporter();

  public static class ReportCodes {
    public static final int successLevel1 = 10;
    public static final int successLevel2 = 11;
    public static final int failureLevel1 = 20;
    public static final int failureLevel2 = 21;
  }

  public static Reporter getInstance() {
    return INSTANCE;
  }

  public void report(String event, JSONObject category, JSONObject metric, JSONObject extra) {
    ZeusLogger.d(event, category + " " + metric + " " + extra);
  }
}
