/*
 * Converts StatusInfo.SplashAdInfo to and from JSON: an int daily show count and a nested
 * SplashStyleControl. The reader replaces the nested model with a fresh one parsed from its
 * sub-object. The writer skips a zero count and always passes the nested model to
 * JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class SplashAdInfoConverter implements JsonConverter {
    
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readSplashAdInfo((StatusInfo.SplashAdInfo) jsonModel, jsonObject);
    }
    
    @Override
    public final JSONObject toJson(JsonModel jsonModelSuper, JSONObject jsonObject) {
        return writeSplashAdInfo((StatusInfo.SplashAdInfo) jsonModelSuper, jsonObject);
    }
    
    private static void readSplashAdInfo(StatusInfo.SplashAdInfo splashAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 when the key is missing or its value is not numeric.
        splashAdInfo.dailyShowCount = jsonObject.optInt(NativeStringDecoder.decode(new byte[]{}, 62));
        // Replaced on every non-null source, so state from an earlier read never carries over.
        splashAdInfo.splashStyleControl = new StatusInfo.SplashStyleControl();
        splashAdInfo.splashStyleControl.parseJson(jsonObject.optJSONObject(Base64XorKt.decode(new byte[]{}, 16)));
    }
    
    private static JSONObject writeSplashAdInfo(StatusInfo.SplashAdInfo splashAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A count of 0 is omitted because reading a missing key yields 0 anyway.
        if (splashAdInfo.dailyShowCount != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 55), splashAdInfo.dailyShowCount);
        }
        JsonUtils.putModel(jsonObject, Base64XorKt.decode(new byte[]{}, 237), splashAdInfo.splashStyleControl);
        return jsonObject;
    }
}
