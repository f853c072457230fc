// Stand-in for the ad SDK's online-monitor settings (outside code): the block-monitor settings, read and written
// under the field's own name.
package com.kwad.sdk.crash.online.monitor.config;

import com.kwad.sdk.core.response.model.BaseResponseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineMonitorConfig extends BaseResponseModel {
    public MonitorConfig monitorConfig;

    @Override
    public void afterParseJson(JSONObject json) {
        JSONObject config = json.optJSONObject("monitorConfig");
        if (config != null) {
            monitorConfig = new MonitorConfig();
            monitorConfig.parseJson(config);
        }
    }

    @Override
    public void afterToJson(JSONObject json) {
        if (monitorConfig == null) {
            return;
        }
        try {
            json.put("monitorConfig", monitorConfig.toJson());
        } catch (JSONException ignored) {
        }
    }
}
