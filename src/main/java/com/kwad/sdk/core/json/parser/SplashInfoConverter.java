/*
 * Converts AdMatrixInfo.SplashInfo, which holds only a nested AdInteractionInfo, to and from JSON.
 * Reading gives the matching sub-object to a fresh nested model's parseJson, and writing hands the
 * nested model to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class SplashInfoConverter implements JsonConverter {
    
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readSplashInfo((AdMatrixInfo.SplashInfo) jsonModel, jsonObject);
    }
    
    @Override
    public final JSONObject toJson(JsonModel jsonModelSuper, JSONObject jsonObject) {
        return writeSplashInfo((AdMatrixInfo.SplashInfo) jsonModelSuper, jsonObject);
    }
    
    private static void readSplashInfo(AdMatrixInfo.SplashInfo splashInfo, JSONObject jsonObject) {
        // With a null source the existing interactionInfo is kept.
        if (jsonObject == null) {
            return;
        }
        // Replaced on each read, even if the sub-object is absent and optJSONObject returns null.
        splashInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        splashInfo.interactionInfo.parseJson(jsonObject.optJSONObject(Base64XorKt.decode(new byte[]{}, 45)));
    }
    
    private static JSONObject writeSplashInfo(AdMatrixInfo.SplashInfo splashInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putModel(jsonObject, NativeStringDecoder.decode(new byte[]{}, 38), splashInfo.interactionInfo);
        return jsonObject;
    }
}
