/*
 * Converts SplashExtraDataImpl, three boolean switches, to and from JSON. The reader sets each
 * flag from its own key. The writer puts only flags that are true, so an all-false model leaves
 * the object empty or unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class SplashExtraDataConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Throws ClassCastException unless the model is a SplashExtraDataImpl.
        readSplashExtraData((SplashExtraDataImpl) jsonModel, jsonObject);
    }
    
    @Override
    public final JSONObject toJson(JsonModel jsonModelSuper, JSONObject jsonObject) {
        return writeSplashExtraData((SplashExtraDataImpl) jsonModelSuper, jsonObject);
    }
    
    private static void readSplashExtraData(SplashExtraDataImpl splashExtraData, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean yields false when the key is missing or its value is neither a boolean nor a
        // "true"/"false" string.
        splashExtraData.disableShake = jsonObject.optBoolean(Base64XorKt.decode(new byte[]{}, 174));
        splashExtraData.disableRotate = jsonObject.optBoolean(Base64XorKt.decode(new byte[]{}, 122));
        splashExtraData.disableSlide = jsonObject.optBoolean(Base64XorKt.decode(new byte[]{}, 42));
    }
    
    private static JSONObject writeSplashExtraData(SplashExtraDataImpl splashExtraData, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // False is skipped since a missing key already reads back as false.
        if (splashExtraData.disableShake) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 19), splashExtraData.disableShake);
        }
        if (splashExtraData.disableRotate) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decode(new byte[]{}, 188), splashExtraData.disableRotate);
        }
        if (splashExtraData.disableSlide) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decode(new byte[]{}, 131), splashExtraData.disableSlide);
        }
        return jsonObject;
    }
}
