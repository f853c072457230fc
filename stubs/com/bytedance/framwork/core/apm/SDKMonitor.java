// Stand-in for the APM monitor SDK's monitor (com.bytedance.framwork.core.apm): it keeps the logs it is given
// (no network).
package com.bytedance.framwork.core.apm;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SDKMonitor {
    public final List<Object[]> logs = new ArrayList<>();

    public interface IGetExtendParams {
        Map<String, String> getCommonParams();

        String getSessionId();
    }

    public void monitorCommonLogInternal(String eventName, JSONObject params, long timestamp) {
        synchronized (logs) {
            logs.add(new Object[]{eventName, params, timestamp});
        }
    }
}
