/*
 * Converts AdMatrixInfo.SplashPlayCardTKInfo, a single int timeout, to and from JSON. The reader
 * falls back to a parsed default when the key is missing, and the writer always emits the field.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class SplashPlayCardTKInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readSplashPlayCardTKInfo((AdMatrixInfo.SplashPlayCardTKInfo) jsonModel, jsonObject);
    }
    
    @Override
    public final JSONObject toJson(JsonModel jsonModelSuper, JSONObject jsonObject) {
        return writeSplashPlayCardTKInfo((AdMatrixInfo.SplashPlayCardTKInfo) jsonModelSuper, jsonObject);
    }
    
    private static void readSplashPlayCardTKInfo(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo,
                                                 JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The fallback comes from new Integer on a decoded string and throws NumberFormatException
        // if that text is not an int. It is built even when the key is present.
        splashPlayCardTKInfo.tkTimeout = jsonObject.optInt(Base64XorKt.decode(new byte[]{}, 196),
                new Integer(NativeStringDecoder.decode(new byte[]{}, 190)));
    }
    
    private static JSONObject writeSplashPlayCardTKInfo(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo,
                                                        JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Written even when 0, so an explicit zero appears in the output instead of being dropped.
        JsonUtils.putValue(jsonObject, Base64XorKt.decode(new byte[]{}, 75), splashPlayCardTKInfo.tkTimeout);
        return jsonObject;
    }
}
