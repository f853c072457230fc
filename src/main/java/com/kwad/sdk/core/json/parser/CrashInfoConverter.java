/*
 * Converts a CrashInfo model to and from JSON: three string lists plus a sampling rate. Parsing
 * rebuilds each list from a JSON array and reads the rate with a numeric default. Building passes
 * all four values to putValue with no emptiness checks. Both entry points cast the JsonModel to
 * CrashInfo and delegate to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.crash.CrashInfo;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;

import app.util.crypto.Base64XorKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashInfoConverter implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseCrashInfo((CrashInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildCrashInfoJson((CrashInfo) jsonModel, jSONObject);
    }

    private static void parseCrashInfo(CrashInfo crashInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each list is replaced with a new ArrayList before reading, so after a parse it is never
        // null and holds nothing from an earlier parse. A missing or non-array key leaves it
        // empty.
        crashInfo.includeList = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 192));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Every array element must be a JSON string. A number or a JSON null element makes
                // the cast throw ClassCastException, which stops the parse with the later fields
                // unset.
                crashInfo.includeList.add((String) optJSONArray.opt(i));
            }
        }
        crashInfo.excludeList = new ArrayList<>();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 125));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                crashInfo.excludeList.add((String) optJSONArray2.opt(i2));
            }
        }
        crashInfo.filterList = new ArrayList<>();
        JSONArray optJSONArray3 = jSONObject.optJSONArray(Base64XorKt.decodeText(new byte[]{}, 106));
        if (optJSONArray3 != null) {
            for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                crashInfo.filterList.add((String) optJSONArray3.opt(i3));
            }
        }
        // The default is built from the text returned by Base64XorKt.decodeText on every call,
        // even when the key is present. If that text is not a number, the Double constructor
        // throws NumberFormatException.
        crashInfo.sampleRate = jSONObject.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 148), new Double(Base64XorKt.decodeText(new byte[]{}, 87)).doubleValue());
    }

    /**
     * The lists and the rate are passed to putValue without checks, so empty lists and a rate of 0
     * are still handed over.
     */
    private static JSONObject buildCrashInfoJson(CrashInfo crashInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 255), crashInfo.includeList);
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 146), crashInfo.excludeList);
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 13), crashInfo.filterList);
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 153), crashInfo.sampleRate);
        return jSONObject;
    }
}
