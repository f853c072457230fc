/*
 * Converts an AdMatrixInfo.RewardVideoInteractInfo to and from a JSONObject. The JsonConverter
 * methods parseJson and buildJson only cast the model and hand off to the private static
 * parseFields and toJson. Reading fills eight scalar fields and builds a fresh nested StyleInfo
 * that parses its own sub-object. Writing skips empty strings and a zero style but always writes
 * the five timing and limit counters. JSON keys and integer defaults are produced at each use by
 * decode calls rather than held in constants.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class RewardVideoInteractInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if the model passed in is any other JsonModel type.
        parseFields((AdMatrixInfo.RewardVideoInteractInfo) jsonModel, json);
    }

    @Override
    public final JSONObject buildJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdMatrixInfo.RewardVideoInteractInfo) jsonModel, json);
    }

    private static void parseFields(AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject json) {
        // A null source leaves every field of the model as it was, including the previous
        // styleInfo.
        if (json != null) {
            rewardVideoInteractInfo.templateId = json.optString(NativeStringDecoder.decode(new byte[]{}, 115));
            // optString returns the text "null" when the key holds JSON null, so this maps that
            // value (and a literal "null" string) to empty; a missing key already yields an empty
            // string.
            if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.templateId)) {
                rewardVideoInteractInfo.templateId = "";
            }
            // Each of these optInt calls falls back to a default parsed from decoded text, so a
            // missing or non-numeric value takes that default rather than 0; new Integer throws
            // NumberFormatException if the decoded text is not a decimal integer.
            rewardVideoInteractInfo.showTime = json.optInt(NativeStringDecoder.decode(new byte[]{}, 221), new Integer(NativeStringDecoder.decode(new byte[]{}, 39)).intValue());
            rewardVideoInteractInfo.duration = json.optInt(NativeStringDecoder.decode(new byte[]{}, 251), new Integer(Base64XorKt.decodeString(new byte[]{}, 137)).intValue());
            rewardVideoInteractInfo.rewardTime = json.optInt(Base64XorKt.decodeString(new byte[]{}, 219), new Integer(NativeStringDecoder.decode(new byte[]{}, 252)).intValue());
            rewardVideoInteractInfo.intervalShow = json.optInt(NativeStringDecoder.decode(new byte[]{}, 92), new Integer(NativeStringDecoder.decode(new byte[]{}, 182)).intValue());
            rewardVideoInteractInfo.dayMaxLimit = json.optInt(Base64XorKt.decodeString(new byte[]{}, 63), new Integer(NativeStringDecoder.decode(new byte[]{}, 185)).intValue());
            // Unlike the counters above, style has no explicit default, so a missing or
            // non-numeric value becomes 0, which toJson then treats as absent.
            rewardVideoInteractInfo.style = json.optInt(NativeStringDecoder.decode(new byte[]{}, 224));
            rewardVideoInteractInfo.successfulMsg = json.optString(Base64XorKt.decodeString(new byte[]{}, 254));
            if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.successfulMsg)) {
                rewardVideoInteractInfo.successfulMsg = "";
            }
            rewardVideoInteractInfo.errorMsg = json.optString(Base64XorKt.decodeString(new byte[]{}, 219));
            if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.errorMsg)) {
                rewardVideoInteractInfo.errorMsg = "";
            }
            // A new StyleInfo replaces any earlier one on every parse, even when the sub-object is
            // missing.
            rewardVideoInteractInfo.styleInfo = new AdMatrixInfo.StyleInfo();
            rewardVideoInteractInfo.styleInfo.parseJson(json.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 12)));
        }
    }

    private static JSONObject toJson(AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject json) {
        // Passing an existing object lets the caller merge these keys into it; null gets a fresh
        // object.
        if (json == null) {
            json = new JSONObject();
        }
        if (rewardVideoInteractInfo.templateId != null && !rewardVideoInteractInfo.templateId.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 210), rewardVideoInteractInfo.templateId);
        }
        // The five counters are written unconditionally, so a value of 0 still produces a key,
        // unlike style, the two messages and templateId.
        JsonUtils.putValue(json, Base64XorKt.decodeString(new byte[]{}, 114), rewardVideoInteractInfo.showTime);
        JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 178), rewardVideoInteractInfo.duration);
        JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 249), rewardVideoInteractInfo.rewardTime);
        JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 63), rewardVideoInteractInfo.intervalShow);
        JsonUtils.putValue(json, Base64XorKt.decodeString(new byte[]{}, 133), rewardVideoInteractInfo.dayMaxLimit);
        if (rewardVideoInteractInfo.style != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeString(new byte[]{}, 251), rewardVideoInteractInfo.style);
        }
        if (rewardVideoInteractInfo.successfulMsg != null && !rewardVideoInteractInfo.successfulMsg.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 54), rewardVideoInteractInfo.successfulMsg);
        }
        if (rewardVideoInteractInfo.errorMsg != null && !rewardVideoInteractInfo.errorMsg.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeString(new byte[]{}, 9), rewardVideoInteractInfo.errorMsg);
        }
        JsonUtils.putModel(json, NativeStringDecoder.decode(new byte[]{}, 43), rewardVideoInteractInfo.styleInfo);
        return json;
    }
}
