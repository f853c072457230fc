/*
 * Builds one JSON log record for a report event by starting from the device's report parameters
 * and then adding the event, path, the event's timestamp and a fresh random identifier. The device
 * parameters come from the shared ReportManager, so its init must already have supplied a
 * DeviceInfo.
 */
package com.kwad.sdk.report;

import androidx.annotation.NonNull;

import com.x.q.NativeStringDecoder;

import java.util.Iterator;
import java.util.UUID;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class ActionLog implements JsonConvertible {
    public JSONObject params;
    public String actionId;

    public ActionLog(String event, String path, ReportEvent reportEvent) {
        params = new JSONObject();
        // A new UUID is made for every record, so two records built from the same event still
        // carry different identifiers.
        actionId = UUID.randomUUID().toString();
        JSONObject deviceParams = ReportManager.getInstance().getDeviceInfo().getReportParams();
        // Each key of the device parameters is copied first, and the four event fields are written
        // after them.
        Iterator<String> keys = deviceParams.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = deviceParams.opt(key);
            JsonHelper.putOpt(params, key, value);
        }
        JsonHelper.putValue(params, NativeStringDecoder.decodeString(new byte[]{}, 12), event);
        JsonHelper.putValue(params, Base64XorKt.decodeText(new byte[]{}, 164), path);
        JsonHelper.putValue(params, NativeStringDecoder.decodeString(new byte[]{}, 15), reportEvent.timestamp);
        JsonHelper.putValue(params, Base64XorKt.decodeText(new byte[]{}, 234), actionId);
    }

    @Override
    public final JSONObject toJson() {
        return params;
    }

    @NonNull
    @Override
    public final String toString() {
        return params.toString();
    }
}
