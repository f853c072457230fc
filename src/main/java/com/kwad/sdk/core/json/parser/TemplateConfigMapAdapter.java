/*
 * Reads and writes the two TemplateConfig entries of SdkConfigData.TemplateConfigMap, each kept as
 * a nested JSON object. Parsing builds fresh TemplateConfig instances and lets each one parse its
 * own sub-object. Serialization hands each entry to JsonUtils.putModel, so the nested field layout
 * belongs to TemplateConfig.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class TemplateConfigMapAdapter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseConfigMap((SdkConfigData.TemplateConfigMap) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJsonConfigMap((SdkConfigData.TemplateConfigMap) model, jsonObject);
    }

    private static void parseConfigMap(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Both configs are replaced with new instances on every parse, even when a sub-object is
        // missing; then optJSONObject yields null and that null is what TemplateConfig.parseJson
        // receives.
        templateConfigMap.couponOpenConfig = new TemplateConfig();
        templateConfigMap.couponOpenConfig.parseJson(jsonObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 98)));
        templateConfigMap.couponInfoConfig = new TemplateConfig();
        templateConfigMap.couponInfoConfig.parseJson(jsonObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 99)));
    }

    private static JSONObject toJsonConfigMap(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // No default check guards these two writes; each entry is passed on as it stands.
        JsonUtils.putModel(jsonObject, Base64XorKt.decodeText(new byte[]{}, 26), templateConfigMap.couponOpenConfig);
        JsonUtils.putModel(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 40), templateConfigMap.couponInfoConfig);
        return jsonObject;
    }
}
