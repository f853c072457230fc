/*
 * Carries a single integer, skipSecond, between a splash skip view model and JSON.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import org.json.JSONObject;

public final class SplashSkipParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonObject, JSONObject data) {
        parseFields((SplashSkipViewModel) jsonObject, data);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        return buildJson((SplashSkipViewModel) jsonObject, json);
    }

    private static void parseFields(SplashSkipViewModel object, JSONObject data) {
        if (data == null) {
            return;
        }
        // optInt returns 0 when the key is missing or its value cannot be read as a number. A
        // numeric string such as "5" is coerced to 5.
        object.skipSecond = data.optInt(NativeStringDecoder.decodeString(new byte[]{}, 55));
    }

    private static JSONObject buildJson(SplashSkipViewModel object, JSONObject data) {
        if (data == null) {
            data = new JSONObject();
        }
        // Zero is treated as unset and is not written, so a model with skipSecond 0 serializes to
        // an object without this key.
        if (object.skipSecond != 0) {
            JsonUtils.putValue(data, NativeStringDecoder.decodeString(new byte[]{}, 230), object.skipSecond);
        }
        return data;
    }
}
