/*
 * Converts a report log entry, made of two long ids, two int scores and a source string, to and
 * from a JSONObject. The overrides cast the JsonModel and forward to static helpers whose keys
 * come from decodeText and decodeString calls. Reading a null object does nothing. Writing skips
 * zero numbers and a null or empty source.
 */
package com.kwad.sdk.core.json.parser;

import static app.util.crypto.Base64XorKt.decodeText;
import static com.x.q.NativeStringDecoder.decodeString;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.report.ReportLog;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ReportLogConverter implements JsonConverter {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((ReportLog) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((ReportLog) jsonModel, jsonObject);
    }

    private static void fromJson(ReportLog reportLog, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optLong and optInt turn a missing or non-numeric value into 0.
        reportLog.llsid = jsonObject.optLong(decodeText(new byte[]{}, 209));
        reportLog.creativeId = jsonObject.optLong(decodeText(new byte[]{}, 151));
        reportLog.score = jsonObject.optInt(decodeString(new byte[]{}, 188));
        reportLog.scoreType = jsonObject.optInt(decodeString(new byte[]{}, 57));
        reportLog.source = jsonObject.optString(decodeText(new byte[]{}, 112));
        // optString returns the text "null" for a JSON null, and JSONObject.NULL.toString() is
        // that same text. Both a JSON null and the literal string "null" therefore become an empty
        // source, and a missing key already gives "" by default.
        if (JSONObject.NULL.toString().equals(reportLog.source)) {
            reportLog.source = "";
        }
    }

    private static JSONObject toJson(ReportLog reportLog, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (reportLog.llsid != 0) {
            JsonUtils.putValue(jsonObject, decodeText(new byte[]{}, 58), reportLog.llsid);
        }
        if (reportLog.creativeId != 0) {
            JsonUtils.putValue(jsonObject, decodeString(new byte[]{}, 111), reportLog.creativeId);
        }
        if (reportLog.score != 0) {
            JsonUtils.putValue(jsonObject, decodeText(new byte[]{}, 228), reportLog.score);
        }
        if (reportLog.scoreType != 0) {
            JsonUtils.putValue(jsonObject, decodeText(new byte[]{}, 246), reportLog.scoreType);
        }
        // Null and "" are both skipped, so a source that fromJson cleared is left out.
        if (reportLog.source != null && !reportLog.source.equals("")) {
            JsonUtils.putValue(jsonObject, decodeText(new byte[]{}, 112), reportLog.source);
        }
        return jsonObject;
    }
}
