package app.ad.parse;

import java.util.Iterator;

import org.json.JSONObject;

import app.cache.util.JsonUtils;
import app.net.model2.MapResponse;
import app.telemetry.model.DeviceInfo;

/** Reads the content SDK's settings (a settings file, a registered key or a cached entry) into a DeviceInfo. */
public class ResponseParser {

    // The content SDK settings answer: status, message and code, and under data one settings entry a key.
    public static MapResponse parseResponse(JSONObject obj) {
        MapResponse response = new MapResponse();
        response.setStatus(JsonUtils.getIntOrZero(obj, "status"));
        response.message = JsonUtils.getString(obj, "message");
        response.code = JsonUtils.getString(obj, "code");
        JSONObject data = JsonUtils.getJSONObject(obj, "data");
        response.data = data;
        if (data != null) {
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                DeviceInfo info = parseItem(JsonUtils.getJSONObject(data, key));
                if (info != null) {
                    response.entries.put(key, info);
                }
            }
        }
        return response;
    }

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
