/*
 * Copies the key and value strings of a MonitorInfo.ActivityRule to and from a JSONObject.
 * parseJson reads both with optString and turns the text null into an empty string. toJson writes
 * each string only when it is non-null and non-empty, into the given object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.monitor.MonitorInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class TextInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast precedes the null check, so a model of another type throws even when jsonObject
        // is null.
        MonitorInfo.ActivityRule activityRule = (MonitorInfo.ActivityRule) jsonModel;
        if (jsonObject == null) {
            return;
        }
        activityRule.key = jsonObject.optString(Base64XorKt.decodeText(new byte[]{}, 54));
        if (JSONObject.NULL.toString().equals(activityRule.key)) {
            activityRule.key = "";
        }
        activityRule.value = jsonObject.optString(Base64XorKt.decodeText(new byte[]{}, 108));
        if (JSONObject.NULL.toString().equals(activityRule.value)) {
            activityRule.value = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        MonitorInfo.ActivityRule activityRule = (MonitorInfo.ActivityRule) jsonModel;
        JSONObject result = jsonObject == null ? new JSONObject() : jsonObject;
        // A rule whose two strings are both empty serializes to an object with neither key, and
        // that object parses back to two empty strings.
        if (activityRule.key != null && !activityRule.key.equals("")) {
            JsonUtils.putValue(result, Base64XorKt.decodeText(new byte[]{}, 128), activityRule.key);
        }
        if (activityRule.value != null && !activityRule.value.equals("")) {
            JsonUtils.putValue(result, Base64XorKt.decodeText(new byte[]{}, 19), activityRule.value);
        }
        return result;
    }
}
