/*
 * Converts an AdInfoData model to and from a JSONObject: parseJson and buildJson cast the generic
 * JsonModel and hand off to private static helpers. Each JSON key comes from a decode call made
 * where it is used. Reading uses opt accessors, so a missing key gives 0, false or a parsed
 * fallback. Writing skips zero or false fields, except timeout and maxCount, which are always
 * written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfoData;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class AdInfoHandler implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if the model passed in is of another type.
        parseFields((AdInfoData) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject buildJson(JsonModel jsonModel, JSONObject json) {
        return buildFields((AdInfoData) jsonModel, json);
    }

    private static void parseFields(AdInfoData adInfoData, JSONObject json) {
        // With a null source, every field of the model keeps its current value.
        if (json == null) {
            return;
        }
        adInfoData.posId = json.optLong(Base64XorKt.decodeText(new byte[0], 131));
        adInfoData.adCount = json.optInt(NativeStringDecoder.decodeString(new byte[0], 118));
        adInfoData.enabled = json.optBoolean(NativeStringDecoder.decodeString(new byte[0], 27));
        // new Long parses the fallback string before optLong runs, on every call and even when the
        // key is present; a non-numeric decoded string throws NumberFormatException here.
        adInfoData.timeout = json.optLong(Base64XorKt.decodeText(new byte[0], 5), new Long(Base64XorKt.decodeText(new byte[0], 200)).longValue());
        adInfoData.requestType = json.optInt(Base64XorKt.decodeText(new byte[0], 30));
        adInfoData.maxCount = json.optInt(NativeStringDecoder.decodeString(new byte[0], 217), new Integer(Base64XorKt.decodeText(new byte[0], 114)).intValue());
    }

    private static JSONObject buildFields(AdInfoData adInfoData, JSONObject json) {
        if (json == null) {
            // A JSONObject supplied by the caller is filled in place, and that same instance is
            // returned.
            json = new JSONObject();
        }
        long posId = adInfoData.posId;
        // Zero counts as unset and is left out, which matches the 0 that optLong gives for a
        // missing key when parsing.
        if (posId != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[0], 210), posId);
        }
        int adCount = adInfoData.adCount;
        if (adCount != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[0], 249), adCount);
        }
        boolean enabled = adInfoData.enabled;
        if (enabled) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[0], 170), enabled);
        }
        // This field has no zero check, so a timeout of 0 still appears in the output.
        JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[0], 124), adInfoData.timeout);
        int requestType = adInfoData.requestType;
        if (requestType != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[0], 64), requestType);
        }
        JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[0], 153), adInfoData.maxCount);
        return json;
    }
}
