/*
 * Copies ad web bridge parameters between an AdWebParams model and a JSONObject, in both
 * directions, through the JsonConverter pair parseJson and toJson. Each JSON key comes from a
 * runtime string-decoder call rather than a literal, and reading and writing use separate decoder
 * calls. Reading fills every listed field from the object's opt getters. Writing skips some fields
 * at their defaults and writes the rest on every call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.model.AdWebParams;
import com.kwad.sdk.core.webview.bridge.model.WebCallResult;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class AdWebParamsParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The model must be an AdWebParams; any other JsonModel fails this cast with a
        // ClassCastException, and the same holds in toJson.
        parseAdWebParams((AdWebParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toAdWebParamsJson((AdWebParams) model, json);
    }

    /**
     * Leaves the model untouched when json is null. Otherwise every listed field is overwritten,
     * and absent keys give the opt defaults (0, false, empty string) unless an explicit fallback
     * is passed.
     */
    private static void parseAdWebParams(AdWebParams adWebParams, JSONObject json) {
        if (json != null) {
            adWebParams.enabled = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 205));
            adWebParams.type = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 71));
            adWebParams.position = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 151));
            // The fallback is built by parsing a decoded string with the Integer constructor, so a
            // non-numeric decoded value would throw NumberFormatException here; the Long fallback
            // for creativeId works the same way.
            adWebParams.actionType = json.optInt(Base64XorKt.decodeText(new byte[]{}, 193), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 121)).intValue());
            // A fresh WebCallResult replaces any earlier one before it reads the nested object,
            // which is null when the key is absent or does not hold an object.
            adWebParams.callResult = new WebCallResult();
            adWebParams.callResult.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 160)));
            // Boolean(String) gives true only for the text "true" in any letter case, so any other
            // decoded text makes this fallback false.
            adWebParams.active = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 145), new Boolean(Base64XorKt.decodeText(new byte[]{}, 127)).booleanValue());
            adWebParams.creativeId = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 184), new Long(NativeStringDecoder.decodeString(new byte[]{}, 7)).longValue());
            adWebParams.extra = json.optString(Base64XorKt.decodeText(new byte[]{}, 53));
            // optString returns the text of JSONObject.NULL for an explicit JSON null, so that
            // text, and a literal "null" string, is stored as empty.
            if (JSONObject.NULL.toString().equals(adWebParams.extra)) {
                adWebParams.extra = "";
            }
            adWebParams.scene = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 91));
            adWebParams.adStyle = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 191), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 106)).intValue());
            adWebParams.primaryFlag = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 70));
            adWebParams.secondaryFlag = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 197));
        }
    }

    /**
     * Writes into the given object, or a new one when it is null, and returns it; keys already
     * present that are not written here stay as they were.
     */
    private static JSONObject toAdWebParamsJson(AdWebParams adWebParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // enabled, type and position are written only when they are not false or 0, so a default
        // value leaves its key absent.
        if (adWebParams.enabled) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 14), adWebParams.enabled);
        }
        if (adWebParams.type != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 5), adWebParams.type);
        }
        if (adWebParams.position != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 68), adWebParams.position);
        }
        // actionType, callResult, active and creativeId are written on every call, even when they
        // are 0 or false.
        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 198), adWebParams.actionType);
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{}, 243), adWebParams.callResult);
        JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 8), adWebParams.active);
        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 252), adWebParams.creativeId);
        String extra = adWebParams.extra;
        // A null extra and an empty extra are both left out.
        if (extra != null && !extra.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 88), adWebParams.extra);
        }
        if (adWebParams.scene != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 59), adWebParams.scene);
        }
        // adStyle is written unconditionally, while the two flags after it appear only when true.
        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 55), adWebParams.adStyle);
        if (adWebParams.primaryFlag) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 123), adWebParams.primaryFlag);
        }
        if (adWebParams.secondaryFlag) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 218), adWebParams.secondaryFlag);
        }
        return json;
    }
}
