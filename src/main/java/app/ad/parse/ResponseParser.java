package app.ad.parse;

import org.json.JSONObject;

import app.cache.util.JsonUtils;
import app.telemetry.model.DeviceInfo;

/** Reads the content SDK's settings (a settings file, a registered key or a cached entry) into a DeviceInfo. */
public class ResponseParser {

    public static DeviceInfo parseItem(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        DeviceInfo info = new DeviceInfo();
        info.uptime = JsonUtils.getString(obj, "uptime");
        info.sessionId = JsonUtils.getString(obj, "sessionId");
        info.appId = JsonUtils.getString(obj, "appId");
        info.codeId = JsonUtils.getString(obj, "codeId");
        info.nativeCodeId = JsonUtils.getString(obj, "nativeCodeId");
        info.drawCodeId = JsonUtils.getString(obj, "drawCodeId");
        info.statsReporter = JsonUtils.getString(obj, "statsReporter");
        info.visibleStartTimes = JsonUtils.getString(obj, "visibleStartTimes");
        info.userAgent = JsonUtils.getString(obj, "userAgent");
        info.placement = JsonUtils.getString(obj, "placement");
        info.label = JsonUtils.getString(obj, "label");
        info.retries = JsonUtils.getInt(obj, "retries", -1);
        return info;
    }
}
