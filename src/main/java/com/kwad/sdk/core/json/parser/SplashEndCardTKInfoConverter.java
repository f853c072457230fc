/*
 * Converts AdMatrixInfo.SplashEndCardTKInfo to and from JSON: two int settings and two boolean
 * flags. The reader supplies its own fallback for each missing key instead of the opt default. The
 * writer emits all four fields whatever their values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class SplashEndCardTKInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readSplashEndCardTKInfo((AdMatrixInfo.SplashEndCardTKInfo) jsonModel, jsonObject);
    }
    
    @Override
    public final JSONObject toJson(JsonModel jsonModelSuper, JSONObject jsonObject) {
        return writeSplashEndCardTKInfo((AdMatrixInfo.SplashEndCardTKInfo) jsonModelSuper, jsonObject);
    }
    
    private static void readSplashEndCardTKInfo(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo,
                                                JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The fallback is built by parsing a decoded string with new Integer, which throws
        // NumberFormatException if that text is not a decimal int. It is evaluated even when the
        // key is present, though optInt returns it only when the key is missing or unreadable.
        splashEndCardTKInfo.endCardCountDaily = jsonObject.optInt(Base64XorKt.decode(new byte[]{}, 93),
                new Integer(Base64XorKt.decode(new byte[]{}, 43)));
        splashEndCardTKInfo.endCardShowSecond = jsonObject.optInt(Base64XorKt.decode(new byte[]{}, 33),
                new Integer(Base64XorKt.decode(new byte[]{}, 129)));
        // new Boolean(String) is true only for "true" in any letter case, so any other decoded
        // text makes this fallback false.
        splashEndCardTKInfo.endCardFullScreenClick = jsonObject.optBoolean(Base64XorKt.decode(new byte[]{}, 38),
                new Boolean(Base64XorKt.decode(new byte[]{}, 75)));
        splashEndCardTKInfo.endCardShowCountDown = jsonObject.optBoolean(Base64XorKt.decode(new byte[]{}, 9),
                new Boolean(Base64XorKt.decode(new byte[]{}, 116)));
    }
    
    private static JSONObject writeSplashEndCardTKInfo(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo,
                                                       JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // There is no default check here: zero and false values are written too, unlike the
        // converters that skip defaults.
        JsonUtils.putValue(jsonObject, Base64XorKt.decode(new byte[]{}, 216), splashEndCardTKInfo.endCardCountDaily);
        JsonUtils.putValue(jsonObject, Base64XorKt.decode(new byte[]{}, 133), splashEndCardTKInfo.endCardShowSecond);
        JsonUtils.putValue(jsonObject, Base64XorKt.decode(new byte[]{}, 35), splashEndCardTKInfo.endCardFullScreenClick);
        JsonUtils.putValue(jsonObject, Base64XorKt.decode(new byte[]{}, 40), splashEndCardTKInfo.endCardShowCountDown);
        return jsonObject;
    }
}
