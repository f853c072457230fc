/*
 * Converts a SplashPreloadManager.PreLoadItem to and from JSON: two long times and a string id.
 * Parsing reads each field with the org.json opt defaults. Serializing writes a field only when it
 * holds a non-default value, so zero times and empty ids are left out of the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.SplashPreloadManager;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class PreLoadItemJsonParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFields((SplashPreloadManager.PreLoadItem) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJsonFields((SplashPreloadManager.PreLoadItem) model, jsonObject);
    }

    private static void parseFields(SplashPreloadManager.PreLoadItem preLoadItem, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric value reads as 0.
        preLoadItem.cacheTime = jsonObject.optLong(Base64XorKt.decodeText(new byte[]{}, 114));
        preLoadItem.expiredTime = jsonObject.optLong(Base64XorKt.decodeText(new byte[]{}, 154));
        preLoadItem.preloadId = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 162));
        // optString turns a JSON null into the text "null", so that case, and a literal "null"
        // string, becomes "" instead.
        if (JSONObject.NULL.toString().equals(preLoadItem.preloadId)) {
            preLoadItem.preloadId = "";
        }
    }

    private static JSONObject toJsonFields(SplashPreloadManager.PreLoadItem preLoadItem, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (preLoadItem.cacheTime != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 205), preLoadItem.cacheTime);
        }
        if (preLoadItem.expiredTime != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 250), preLoadItem.expiredTime);
        }
        // Null and "" are both skipped, so either one reads back as "", because optString returns
        // "" for a missing key.
        if (preLoadItem.preloadId != null && !preLoadItem.preloadId.equals("")) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 54), preLoadItem.preloadId);
        }
        return jsonObject;
    }
}
