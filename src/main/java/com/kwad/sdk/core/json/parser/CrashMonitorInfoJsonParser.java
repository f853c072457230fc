/*
 * Converts an AppBlockRule to and from JSON as a JsonConverter. parseJson and toJson cast the
 * generic JsonModel and hand off to the two private static helpers. Parsing reads seven string
 * fields, each under a key returned by a decoder call. Building writes the same seven fields under
 * keys from separate decoder calls. Absent or JSON-null values become empty strings on the way in,
 * and null or empty fields are left out on the way out, so an empty field and a missing key look
 * the same after a round trip.
 */
package com.kwad.sdk.core.json.parser;

import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.config.AppBlockRule;

import org.json.JSONObject;

public final class CrashMonitorInfoJsonParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // The cast throws ClassCastException if the model is not an AppBlockRule, and the
        // converter has no fallback for other model types.
        parseMonitorInfo((AppBlockRule) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return buildMonitorInfoJson((AppBlockRule) model, jsonObject);
    }

    /**
     * A null JSONObject returns at once and leaves every field of the model as it was, rather than
     * clearing them.
     */
    private static void parseMonitorInfo(AppBlockRule outputInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString yields "" for a missing key and the text "null" for a JSON null value. The
        // check below turns that text into "" so callers see one empty value, and a genuine string
        // "null" is folded the same way.
        outputInfo.appId = json.optString(Base64XorKt.decodeText(new byte[]{}, 72));
        if (JSONObject.NULL.toString().equals(outputInfo.appId)) {
            outputInfo.appId = "";
        }
        outputInfo.appName = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 85));
        if (JSONObject.NULL.toString().equals(outputInfo.appName)) {
            outputInfo.appName = "";
        }
        outputInfo.appPackage = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 147));
        if (JSONObject.NULL.toString().equals(outputInfo.appPackage)) {
            outputInfo.appPackage = "";
        }
        outputInfo.appVersion = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 18));
        if (JSONObject.NULL.toString().equals(outputInfo.appVersion)) {
            outputInfo.appVersion = "";
        }
        outputInfo.appChannel = json.optString(Base64XorKt.decodeText(new byte[]{}, 87));
        if (JSONObject.NULL.toString().equals(outputInfo.appChannel)) {
            outputInfo.appChannel = "";
        }
        outputInfo.appLabel = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 77));
        if (JSONObject.NULL.toString().equals(outputInfo.appLabel)) {
            outputInfo.appLabel = "";
        }
        outputInfo.appExtra = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 136));
        if (JSONObject.NULL.toString().equals(outputInfo.appExtra)) {
            outputInfo.appExtra = "";
        }
    }

    /**
     * The caller's object is written into and returned when one is given, and a null argument gets
     * a fresh JSONObject. Each field is written only when it is non-null and non-empty.
     */
    private static JSONObject buildMonitorInfoJson(AppBlockRule outputInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (outputInfo.appId != null
                && !outputInfo.appId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 75), outputInfo.appId);
        }
        if (outputInfo.appName != null
                && !outputInfo.appName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 51), outputInfo.appName);
        }
        if (outputInfo.appPackage != null
                && !outputInfo.appPackage.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 211), outputInfo.appPackage);
        }
        if (outputInfo.appVersion != null
                && !outputInfo.appVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 167), outputInfo.appVersion);
        }
        if (outputInfo.appChannel != null
                && !outputInfo.appChannel.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 83), outputInfo.appChannel);
        }
        if (outputInfo.appLabel != null
                && !outputInfo.appLabel.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 81), outputInfo.appLabel);
        }
        if (outputInfo.appExtra != null
                && !outputInfo.appExtra.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 55), outputInfo.appExtra);
        }
        return json;
    }
}
