/*
 * Moves three on/off switches for splash interaction styles between a control model and JSON. Each
 * flag is read with optBoolean and written only when true, so false and absent are treated alike.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class SplashStyleControlParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel userModel, JSONObject data) {
        parseFields((StatusInfo.SplashStyleControl) userModel, data);
    }

    @Override
    public final JSONObject toJson(JsonModel userModel, JSONObject json) {
        return buildJson((StatusInfo.SplashStyleControl) userModel, json);
    }

    private static void parseFields(StatusInfo.SplashStyleControl object, JSONObject data) {
        if (data == null) {
            return;
        }
        // optBoolean returns false for a missing key. It also accepts the strings "true" and
        // "false" in any letter case.
        object.disableShake = data.optBoolean(Base64XorKt.decodeText(new byte[]{}, 47));
        object.disableRotate = data.optBoolean(Base64XorKt.decodeText(new byte[]{}, 233));
        object.disableSlide = data.optBoolean(Base64XorKt.decodeText(new byte[]{}, 57));
    }

    private static JSONObject buildJson(StatusInfo.SplashStyleControl object, JSONObject data) {
        if (data == null) {
            data = new JSONObject();
        }
        // With disableShake true and the other two false, the output holds just one key. An
        // all-false model adds nothing, returning a new empty object or the supplied one
        // unchanged.
        if (object.disableShake) {
            JsonUtils.putValue(data, NativeStringDecoder.decodeString(new byte[]{}, 88), object.disableShake);
        }
        if (object.disableRotate) {
            JsonUtils.putValue(data, NativeStringDecoder.decodeString(new byte[]{}, 251), object.disableRotate);
        }
        if (object.disableSlide) {
            JsonUtils.putValue(data, NativeStringDecoder.decodeString(new byte[]{}, 204), object.disableSlide);
        }
        return data;
    }
}
