/*
 * Reads and writes a WebCallResult as JSON, with a result code, an error message and a nested
 * payload. The converter entry points cast the model and delegate to readFields or writeFields.
 * The payload is parsed by its own WebCallPayload and written through JsonUtils.putJsonModel. Keys
 * are computed by decoder calls at each use.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.webview.bridge.model.WebCallPayload;
import com.kwad.sdk.core.webview.bridge.model.WebCallResult;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class WebCallResultJsonParser implements JsonConverter {
    private static void readFields(WebCallResult obj, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric result code reads as 0, the same value writeFields leaves out.
        obj.resultCode = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 123));
        obj.errorMsg = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 171));
        // An errorMsg whose text is null becomes empty, so callers see an empty string for both
        // null and missing.
        if (JSONObject.NULL.toString().equals(obj.errorMsg)) {
            obj.errorMsg = "";
        }
        // A fresh WebCallPayload is set on every parse, even when the nested key is absent.
        // optJSONObject then passes null to its parseJson.
        obj.payload = new WebCallPayload();
        obj.payload.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 67)));
    }

    private static JSONObject writeFields(WebCallResult obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A resultCode of 0 writes no key. Readers then get 0 back through optInt's default.
        if (obj.resultCode != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 22), obj.resultCode);
        }
        if (obj.errorMsg != null && !obj.errorMsg.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 170), obj.errorMsg);
        }
        // The payload is passed without its own null check, unlike the scalar fields above.
        JsonUtils.putJsonModel(json, Base64XorKt.decodeText(new byte[]{}, 220), obj.payload);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((WebCallResult) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((WebCallResult) jsonModel, json);
    }
}
