/*
 * Converts a splash web monitor record to and from JSON: an event name, a status, a URL, a scene
 * id, a duration and a time type. Strings use optString with the text "null" mapped to "", numbers
 * default to 0, and the writer skips every field at its default. Keys come from two decoder
 * helpers, chosen per field, and reading and writing use separate calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class SplashWebMonitorInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonObject, JSONObject data) {
        parseFields((SplashWebMonitorInfo) jsonObject, data);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        return buildJson((SplashWebMonitorInfo) jsonObject, json);
    }

    private static void parseFields(SplashWebMonitorInfo object, JSONObject data) {
        if (data == null) {
            return;
        }
        object.event = data.optString(NativeStringDecoder.decodeString(new byte[]{}, 152));
        if (JSONObject.NULL.toString().equals(object.event)) {
            object.event = "";
        }
        // status, like timeType below, defaults to 0 when the key is missing.
        object.status = data.optInt(Base64XorKt.decodeText(new byte[]{}, 175));
        object.url = data.optString(Base64XorKt.decodeText(new byte[]{}, 139));
        if (JSONObject.NULL.toString().equals(object.url)) {
            object.url = "";
        }
        object.sceneId = data.optString(NativeStringDecoder.decodeString(new byte[]{}, 212));
        if (JSONObject.NULL.toString().equals(object.sceneId)) {
            object.sceneId = "";
        }
        // durationMs is read as a long, so values past the int range keep their magnitude. A
        // missing key gives 0.
        object.durationMs = data.optLong(Base64XorKt.decodeText(new byte[]{}, 101));
        object.timeType = data.optInt(Base64XorKt.decodeText(new byte[]{}, 199));
    }

    private static JSONObject buildJson(SplashWebMonitorInfo object, JSONObject data) {
        if (data == null) {
            data = new JSONObject();
        }
        // Every field is guarded on its own. A record parsed from {} therefore writes back
        // nothing, and the returned object stays empty.
        if (object.event != null && !object.event.equals("")) {
            JsonUtils.putValue(data, NativeStringDecoder.decodeString(new byte[]{}, 143), object.event);
        }
        if (object.status != 0) {
            JsonUtils.putValue(data, Base64XorKt.decodeText(new byte[]{}, 201), object.status);
        }
        if (object.url != null && !object.url.equals("")) {
            JsonUtils.putValue(data, NativeStringDecoder.decodeString(new byte[]{}, 214), object.url);
        }
        if (object.sceneId != null && !object.sceneId.equals("")) {
            JsonUtils.putValue(data, NativeStringDecoder.decodeString(new byte[]{}, 144), object.sceneId);
        }
        // A duration of exactly 0 cannot be told apart from an unset one and is dropped.
        if (object.durationMs != 0) {
            JsonUtils.putValue(data, NativeStringDecoder.decodeString(new byte[]{}, 186), object.durationMs);
        }
        if (object.timeType != 0) {
            JsonUtils.putValue(data, Base64XorKt.decodeText(new byte[]{}, 110), object.timeType);
        }
        return data;
    }
}
