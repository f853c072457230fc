/*
 * Maps a KeyValueHandler.KeyValue model, a pair of string fields named key and value, to and from
 * JSON, with key names produced by decoder calls. Reading turns a missing key or a JSON null into
 * an empty string. Writing drops null or empty strings, so an empty field produces no entry at
 * all.
 */
package com.kwad.sdk.core.json.parser;

import app.util.crypto.Base64XorKt;
import com.kwad.components.core.webview.jshandler.KeyValueHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import org.json.JSONObject;

public final class KeyValueParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((KeyValueHandler.KeyValue) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return fieldsToJson((KeyValueHandler.KeyValue) model, json);
    }

    private static void parseFields(KeyValueHandler.KeyValue data, JSONObject json) {
        if (json == null) {
            return;
        }

        // optString yields "null" for a JSON null; store it as empty.
        data.key = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 136));
        // The check compares text content, so a stored string "null" is cleared just like a JSON
        // null.
        if (JSONObject.NULL.toString().equals(data.key)) {
            data.key = "";
        }

        data.value = json.optString(Base64XorKt.decodeText(new byte[]{}, 172));
        if (JSONObject.NULL.toString().equals(data.value)) {
            data.value = "";
        }
    }

    private static JSONObject fieldsToJson(KeyValueHandler.KeyValue data, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Both null and "" count as unset. For example, key "a" with value "" writes only the key
        // entry.
        if (data.key != null && !data.key.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 215), data.key);
        }
        if (data.value != null && !data.value.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 9), data.value);
        }

        return json;
    }
}
