/*
 * Carries the reportData string of a ReportInfo between the model and a JSONObject. Absent or null
 * values are read as "", and the key is written only when the string has content.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.report.ReportInfo;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class ReportInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFromJson((ReportInfo)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return fillJson((ReportInfo)jsonModel, jsonObject);
    }

    private static void fillFromJson(ReportInfo reportInfo, JSONObject jsonObject) {
        // A null source returns early without touching reportData.
        if (jsonObject == null) {
            return;
        }
        reportInfo.reportData = jsonObject.optString(Base64XorKt.decode(new byte[]{}, 29));
        if (JSONObject.NULL.toString().equals(reportInfo.reportData)) {
            reportInfo.reportData = "";
        }
    }

    /**
     * Fills and returns the caller's object, or a new one when null is passed. A reportData of
     * "abc" adds one key holding "abc", while "" adds nothing.
     */
    private static JSONObject fillJson(ReportInfo reportInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String reportData = reportInfo.reportData;
        if (reportData != null && !reportData.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, Base64XorKt.decode(new byte[]{}, 79), reportInfo.reportData);
        }
        return jsonObject;
    }
}
