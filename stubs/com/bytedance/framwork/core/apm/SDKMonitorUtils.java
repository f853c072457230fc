// Stand-in for the APM monitor SDK's set-up calls (com.bytedance.framwork.core.apm): it keeps one monitor per
// app id with the settings it was given (no network).
package com.bytedance.framwork.core.apm;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SDKMonitorUtils {
    public static final Map<String, SDKMonitor> monitors = new HashMap<>();
    public static final Map<String, List<String>> configUrls = new HashMap<>();
    public static final Map<String, List<String>> reportUrls = new HashMap<>();

    public static void setConfigUrl(String aid, List<String> urls) {
        configUrls.put(aid, urls);
    }

    public static void setDefaultReportUrl(String aid, List<String> urls) {
        reportUrls.put(aid, urls);
    }

    public static synchronized void initMonitor(Context context, String aid, JSONObject header, boolean isMainProcess,
                                                SDKMonitor.IGetExtendParams params) {
        if (!monitors.containsKey(aid)) {
            monitors.put(aid, new SDKMonitor());
        }
    }

    public static SDKMonitor getInstance(String aid) {
        return monitors.get(aid);
    }
}
