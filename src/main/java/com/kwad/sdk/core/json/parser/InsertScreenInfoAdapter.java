/*
 * Converts the AdInfo.AdInsertScreenInfo settings to and from a JSONObject, with the public
 * methods casting and delegating to static helpers. parseJson reads a switch, counts, style codes,
 * a close time and a retain-window text. Two fields, the daily show count and the interval, fall
 * back to a value parsed from decoded text when their key is absent. toJson writes most fields
 * only when they are non-zero, true or non-empty. The two fields with fallbacks are always
 * written, so a stored 0 is read back as 0 and not replaced by the fallback.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class InsertScreenInfoAdapter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException unless the model is an AdInfo.AdInsertScreenInfo.
        parseJson((AdInfo.AdInsertScreenInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdInfo.AdInsertScreenInfo) jsonModel, jSONObject);
    }

    private static void parseJson(AdInfo.AdInsertScreenInfo adInsertScreenInfo, JSONObject jSONObject) {
        // A null source leaves the model untouched. Any absent key without an explicit fallback
        // resets its field to 0, false or "".
        if (jSONObject != null) {
            AdInfo.AdInsertScreenInfo info = adInsertScreenInfo;
            JSONObject json = jSONObject;
            info.cycleAggregateSwitch = json.optBoolean(Base64XorKt.decodeText(new byte[0], 234));
            // The fallback is built with new Integer(String), so the decoded text must be a plain
            // decimal integer or a NumberFormatException escapes parseJson. It is parsed on every
            // call, even when the key is present.
            info.cycleAggregateDailyShowCount = json.optInt(Base64XorKt.decodeText(new byte[0], 190), new Integer(Base64XorKt.decodeText(new byte[0], 129)).intValue());
            info.cycleAggregateStyle = json.optInt(Base64XorKt.decodeText(new byte[0], 205));
            info.cycleAggregateInterval = json.optInt(NativeStringDecoder.decodeString(new byte[0], 57), new Integer(NativeStringDecoder.decodeString(new byte[0], 138)).intValue());
            info.autoCloseTime = json.optInt(Base64XorKt.decodeText(new byte[0], 163));
            info.retainWindowStyle = json.optInt(NativeStringDecoder.decodeString(new byte[0], 102));
            info.retainWindowText = json.optString(Base64XorKt.decodeText(new byte[0], 164));
            // optString yields the text "null" for a JSON null; keep an empty string instead
            if (JSONObject.NULL.toString().equals(info.retainWindowText)) {
                info.retainWindowText = "";
            }
            info.retainWindowBasedAdShowCount = json.optInt(NativeStringDecoder.decodeString(new byte[0], 147));
            info.retainWindowDailyShowCount = json.optInt(Base64XorKt.decodeText(new byte[0], 128));
        }
    }

    private static JSONObject toJson(AdInfo.AdInsertScreenInfo adInsertScreenInfo, JSONObject jSONObject) {
        // A null target gets a fresh object. A non-null one is filled in place and returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JSONObject result = jSONObject;
        // False is skipped because optBoolean already returns false for a missing key.
        if (adInsertScreenInfo.cycleAggregateSwitch) {
            JsonUtils.putValue(result, Base64XorKt.decodeText(new byte[0], 47), adInsertScreenInfo.cycleAggregateSwitch);
        }
        // This field is written unconditionally. If a 0 were omitted, parseJson would substitute
        // the fallback from its default argument, so a stored count of 0 would come back as
        // whatever that fallback parses to.
        JsonUtils.putValue(result, Base64XorKt.decodeText(new byte[0], 6), adInsertScreenInfo.cycleAggregateDailyShowCount);
        if (adInsertScreenInfo.cycleAggregateStyle != 0) {
            JsonUtils.putValue(result, Base64XorKt.decodeText(new byte[0], 148), adInsertScreenInfo.cycleAggregateStyle);
        }
        // This field is always written for the same reason: it has its own fallback on parse, so
        // every value, including 0, is stored explicitly.
        JsonUtils.putValue(result, Base64XorKt.decodeText(new byte[0], 67), adInsertScreenInfo.cycleAggregateInterval);
        if (adInsertScreenInfo.autoCloseTime != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[0], 222), adInsertScreenInfo.autoCloseTime);
        }
        if (adInsertScreenInfo.retainWindowStyle != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[0], 83), adInsertScreenInfo.retainWindowStyle);
        }
        // Null and empty text are both left out, and either one reparses as "".
        if (!(adInsertScreenInfo.retainWindowText == null || adInsertScreenInfo.retainWindowText.equals(""))) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[0], 142), adInsertScreenInfo.retainWindowText);
        }
        if (adInsertScreenInfo.retainWindowBasedAdShowCount != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[0], 129), adInsertScreenInfo.retainWindowBasedAdShowCount);
        }
        if (adInsertScreenInfo.retainWindowDailyShowCount != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[0], 41), adInsertScreenInfo.retainWindowDailyShowCount);
        }
        return result;
    }
}
