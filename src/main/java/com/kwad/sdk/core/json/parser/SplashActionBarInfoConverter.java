/*
 * Converts AdMatrixInfo.SplashActionBarInfo between a model and a JSONObject: a title string plus
 * a nested DownloadTexts model. Reading sets the title and then rebuilds the nested model from its
 * sub-object. Writing adds the title only when it is non-empty and always passes the nested model
 * to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class SplashActionBarInfoConverter implements JsonConverter {
    
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readSplashActionBarInfo((AdMatrixInfo.SplashActionBarInfo) jsonModel, jsonObject);
    }
    
    @Override
    public final JSONObject toJson(JsonModel jsonModelSuper, JSONObject jsonObject) {
        return writeSplashActionBarInfo((AdMatrixInfo.SplashActionBarInfo) jsonModelSuper, jsonObject);
    }
    
    private static void readSplashActionBarInfo(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo,
                                                JSONObject jsonObject) {
        // Returning here keeps the existing downloadTexts object, which only a non-null source
        // replaces.
        if (jsonObject == null) {
            return;
        }
        splashActionBarInfo.title = jsonObject.optString(NativeStringDecoder.decode(new byte[]{}, 116));
        // Maps the "null" text that optString gives for a JSON null to "".
        if (JSONObject.NULL.toString().equals(splashActionBarInfo.title)) {
            splashActionBarInfo.title = "";
        }
        // A new DownloadTexts is created on every read, even when the sub-object is absent and
        // optJSONObject passes null to its parseJson.
        splashActionBarInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
        splashActionBarInfo.downloadTexts.parseJson(jsonObject.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 71)));
    }
    
    private static JSONObject writeSplashActionBarInfo(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo,
                                                       JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String title = splashActionBarInfo.title;
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decode(new byte[]{}, 185), splashActionBarInfo.title);
        }
        // Unlike the title, the nested model is handed over with no check here, so whether a null
        // model is written is up to JsonUtils.putModel.
        JsonUtils.putModel(jsonObject, Base64XorKt.decode(new byte[]{}, 65), splashActionBarInfo.downloadTexts);
        return jsonObject;
    }
}
