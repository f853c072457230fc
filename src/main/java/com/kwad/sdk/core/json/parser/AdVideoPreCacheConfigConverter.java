/*
 * Reads and writes an AdVideoPreCacheConfig's cache size and continue-loading flag as JSONObject
 * keys produced by decoder calls, casting the generic model in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class AdVideoPreCacheConfigConverter implements JsonConverter {
    @Override
    public final void fromJson(JsonModel json, JSONObject jsonObject) {
        fillConfig((AdVideoPreCacheConfig) json, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel json, JSONObject jsonObject) {
        return buildJson((AdVideoPreCacheConfig) json, jsonObject);
    }

    private static void fillConfig(AdVideoPreCacheConfig adVideoPreCacheConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The fallback size comes from parsing a decoded string with new Integer on every call,
        // even when the key is present, so a non-numeric decoded string would throw
        // NumberFormatException here.
        adVideoPreCacheConfig.adVideoPreCacheSize = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 195), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 132)).intValue());
        // optBoolean gives false when the key is missing.
        adVideoPreCacheConfig.continueLoadingAll = jsonObject.optBoolean(Base64XorKt.decodeText(new byte[]{}, 63));
    }

    private static JSONObject buildJson(AdVideoPreCacheConfig adVideoPreCacheConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Unlike the flag below, the size is always written, including when it is 0.
        JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 97), adVideoPreCacheConfig.adVideoPreCacheSize);
        // A false flag is left out, and fillConfig reads the missing key back as false.
        if (adVideoPreCacheConfig.continueLoadingAll) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 87), adVideoPreCacheConfig.continueLoadingAll);
        }
        return jsonObject;
    }
}
