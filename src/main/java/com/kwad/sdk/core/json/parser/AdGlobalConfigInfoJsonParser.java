/*
 * Converts an AdGlobalConfigInfo between JSON and its fields: one integer page type plus two
 * nested config models that parse and serialize themselves. Parsing builds fresh nested models and
 * passes each one its own sub-object. Writing puts the integer only when it is nonzero, then hands
 * both nested models to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo.NeoScanAggregationSceneInfo;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

/* Reads and writes AdGlobalConfigInfo, including its nested config models. */
public final class AdGlobalConfigInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // A model of any other type makes this cast throw ClassCastException.
        parseJson((AdGlobalConfigInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdGlobalConfigInfo) model, json);
    }

    private static void parseJson(AdGlobalConfigInfo adGlobalConfigInfo, JSONObject json) {
        if (json != null) {
            adGlobalConfigInfo.neoPageType = json.optInt(Base64XorKt.decodeText(new byte[]{}, 24));
            // Each parse with a non-null source makes new nested instances, which replace the
            // earlier ones even when the matching sub-object is absent.
            adGlobalConfigInfo.neoScanAggregationSceneInfo = new NeoScanAggregationSceneInfo();
            // optJSONObject returns null when the key is missing or does not hold an object, so
            // the nested parser can receive null.
            adGlobalConfigInfo.neoScanAggregationSceneInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 15)));
            adGlobalConfigInfo.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
            adGlobalConfigInfo.adVideoPreCacheConfig.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 156)));
        }
    }

    private static JSONObject toJson(AdGlobalConfigInfo adGlobalConfigInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (adGlobalConfigInfo.neoPageType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 134), adGlobalConfigInfo.neoPageType);
        }
        // There is no emptiness check for the nested models here, so what gets written for them is
        // decided by putJsonModel.
        JsonUtils.putJsonModel(json, Base64XorKt.decodeText(new byte[]{}, 116), adGlobalConfigInfo.neoScanAggregationSceneInfo);
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{}, 227), adGlobalConfigInfo.adVideoPreCacheConfig);
        return json;
    }
}
