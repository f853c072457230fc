/*
 * Converts a StatusData to and from a JSONObject through the JsonConverter interface. The public
 * overrides cast the JsonModel and pass it to private static helpers. Reading copies the single
 * int status. Writing adds it only when it is non-zero, so a zero status produces no key.
 */
package com.kwad.sdk.core.json.parser;

import app.util.crypto.Base64XorKt;
import com.kwad.components.core.webview.jshandler.JsApiStatusHandler.StatusData;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import org.json.JSONObject;

public final class JsApiStatusJsonParser
implements JsonConverter {
    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if a model of any other type is passed in.
        JsApiStatusJsonParser.readFromJson((StatusData)jsonModel, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject json) {
        return JsApiStatusJsonParser.writeToJson((StatusData)jsonModel, json);
    }

    private static void readFromJson(StatusData statusData, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 when the key is missing or its value cannot be turned into a number. A
        // null json returns earlier and leaves status unchanged.
        statusData.status = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 74));
    }

    private static JSONObject writeToJson(StatusData statusData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (statusData.status != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 247), statusData.status);
        }
        return json;
    }
}
