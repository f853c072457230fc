/*
 * Converts a ProbeResult to and from a JSONObject: an int classExists value and two strings,
 * sdkVersion and sdkName. The casting entry points delegate to a reader that turns absent values
 * into 0 or "" and a writer that leaves those same defaults out.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.startup.ProbeResult;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class SdkVersionInfoConverter implements JsonConverter {

	@Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONobj) {
        // Throws ClassCastException when the model is not a ProbeResult.
        readSdkVersionInfo((ProbeResult) jsonModel, jSONobj);
    }

	@Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONobj) {
        return writeSdkVersionInfo((ProbeResult) model, jSONobj);
    }

	private static void readSdkVersionInfo(ProbeResult result, JSONObject jsonObject) {
        // A null source leaves the result's fields unchanged.
        if (jsonObject == null) {
            return;
        }
        // optInt yields 0 when the value is absent or non-numeric, the same value the writer
        // treats as unset.
        result.classExists = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{-90, -43}, 33));
        result.sdkVersion = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 71));
        // A JSON null read by optString becomes ""; sdkName is handled the same way below.
        if (JSONObject.NULL.toString().equals(result.sdkVersion)) {
            result.sdkVersion = "";
        }
        result.sdkName = jsonObject.optString(Base64XorKt.decodeText(new byte[]{}, 218));
        if (JSONObject.NULL.toString().equals(result.sdkName)) {
            result.sdkName = "";
        }
    }

    private static JSONObject writeSdkVersionInfo(ProbeResult probeResult, JSONObject jSONObject) {
        // Adds into the caller's object, creating one only when null is passed.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A classExists of 0 is not written.
        if (probeResult.classExists != 0) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 163), probeResult.classExists);
        }
        // Each string is written only when non-null and non-empty.
        if (probeResult.sdkVersion != null && !probeResult.sdkVersion.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 40), probeResult.sdkVersion);
        }
        if (probeResult.sdkName != null && !probeResult.sdkName.equals("")) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 196), probeResult.sdkName);
        }
        return jSONObject;
    }
}
