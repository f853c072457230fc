/*
 * Converts a ProbeConfig to and from a JSONObject. parseJson and toJson cast the generic JsonModel
 * and hand it to the private reader or writer, which copy one int flag and five string fields. The
 * reader assigns every field it handles: an absent key becomes 0 or "", and a JSON null becomes
 * "". The writer adds only non-zero numbers and non-empty strings, so default values never appear
 * in the output. Every key is computed by a decoder call at the point of use rather than kept in a
 * constant.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.startup.ProbeConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class AdConfigConverter implements JsonConverter {

	@Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONobj) {
        // The cast throws ClassCastException for any model that is not a ProbeConfig; the JSON
        // object is only read here.
        readAdConfigInfo((ProbeConfig) jsonModel, jSONobj);
    }

	@Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONobj) {
        // Returns the object the values were added to, which is the caller's own object whenever a
        // non-null one is passed in.
        return writeAdConfigInfo((ProbeConfig) model, jSONobj);
    }

	private static void readAdConfigInfo(ProbeConfig probeConfig, JSONObject jsonObject) {
        // A null source leaves every field of probeConfig as it was, so values from an earlier
        // parse survive.
        if (jsonObject == null) {
            return;
        }
        // optInt returns 0 for a missing or non-numeric value, the same value the writer treats as
        // unset.
        probeConfig.enabled = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 108));
        probeConfig.className = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 141));
        // optString renders a JSON null as the text that JSONObject.NULL.toString() returns; this
        // check turns it back into "". A genuine string equal to that text is cleared the same
        // way. The same step follows each string field below.
        if (JSONObject.NULL.toString().equals(probeConfig.className)) {
            probeConfig.className = "";
        }
        probeConfig.checkClassName = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 175));
        if (JSONObject.NULL.toString().equals(probeConfig.checkClassName)) {
            probeConfig.checkClassName = "";
        }
        probeConfig.factoryMethod = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 58));
        if (JSONObject.NULL.toString().equals(probeConfig.factoryMethod)) {
            probeConfig.factoryMethod = "";
        }
        probeConfig.versionMethod = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 130));
        if (JSONObject.NULL.toString().equals(probeConfig.versionMethod)) {
            probeConfig.versionMethod = "";
        }
        probeConfig.sdkNameMethod = jsonObject.optString(Base64XorKt.decodeText(new byte[]{}, 192));
        if (JSONObject.NULL.toString().equals(probeConfig.sdkNameMethod)) {
            probeConfig.sdkNameMethod = "";
        }
    }

    private static JSONObject writeAdConfigInfo(ProbeConfig probeConfig, JSONObject jSONObject) {
        // The writer adds into the given object and creates one only when none is supplied, so a
        // caller can gather several models in one JSONObject.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A zero flag is skipped; reading such output back still gives 0 through optInt.
        if (probeConfig.enabled != 0) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 7), probeConfig.enabled);
        }
        // Both null and "" are skipped, so a className of "" produces no key at all; the four
        // string fields after it follow the same rule.
        if (probeConfig.className != null && !probeConfig.className.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 96), probeConfig.className);
        }
        if (probeConfig.checkClassName != null && !probeConfig.checkClassName.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 112), probeConfig.checkClassName);
        }
        if (probeConfig.factoryMethod != null && !probeConfig.factoryMethod.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 119), probeConfig.factoryMethod);
        }
        if (probeConfig.versionMethod != null && !probeConfig.versionMethod.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 216), probeConfig.versionMethod);
        }
        if (probeConfig.sdkNameMethod != null && !probeConfig.sdkNameMethod.equals("")) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 43), probeConfig.sdkNameMethod);
        }
        return jSONObject;
    }
}
