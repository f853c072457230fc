/*
 * Converts SplashLocalInfo, a long show time and an int show count, to and from JSON. The reader
 * takes both values with optLong and optInt, which default to 0. The writer leaves out any field
 * still at 0, writing into the caller's object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.local.SplashLocalInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class SplashLocalInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readLocalInfo((SplashLocalInfo) jsonModel, jsonObject);
    }
    
    @Override
    public final JSONObject toJson(JsonModel jsonModelSuper, JSONObject jsonObject) {
        return writeLocalInfo((SplashLocalInfo) jsonModelSuper, jsonObject);
    }
    
    private static void readLocalInfo(SplashLocalInfo localInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optLong keeps the full 64-bit range, which reading with optInt would truncate.
        localInfo.showTime = jsonObject.optLong(NativeStringDecoder.decode(new byte[]{}, 88));
        localInfo.showCount = jsonObject.optInt(NativeStringDecoder.decode(new byte[]{}, 120));
    }
    
    private static JSONObject writeLocalInfo(SplashLocalInfo localInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero values are omitted; for example, showTime 0 with showCount 3 writes only the count
        // key.
        if (localInfo.showTime != 0L) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 1), localInfo.showTime);
        }
        if (localInfo.showCount != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decode(new byte[]{}, 54), localInfo.showCount);
        }
        return jsonObject;
    }
}
