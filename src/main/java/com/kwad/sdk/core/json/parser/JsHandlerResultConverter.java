/*
 * Converts a JsCallResult of JsCallHandler to and from JSON: a success flag, a message, a numeric
 * code and a nested JsCallData payload. Parsing reads the scalar fields with opt defaults and
 * hands the nested object to JsCallData's own parseJson. Building omits default values and passes
 * the payload to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsCallHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.webview.jsbridge.model.JsCallData;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class JsHandlerResultConverter implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJsCallResult((JsCallHandler.JsCallResult) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJsCallResultJson((JsCallHandler.JsCallResult) jsonModel, jSONObject);
    }

    private static void parseJsCallResult(JsCallHandler.JsCallResult jsCallResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        jsCallResult.success = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 32));
        jsCallResult.message = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 169));
        String string = JSONObject.NULL.toString();
        String str = jsCallResult.message;
        if (string.equals(str)) {
            jsCallResult.message = "";
        }
        // A missing or non-numeric code reads as 0, the same value the builder omits.
        jsCallResult.code = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 241));
        // A new JsCallData is assigned on every parse, replacing any earlier payload.
        // optJSONObject hands null to its parseJson when the key is missing or does not hold an
        // object.
        JsCallData callData = new JsCallData();
        jsCallResult.data = callData;
        callData.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 247)));
    }

    private static JSONObject buildJsCallResultJson(JsCallHandler.JsCallResult jsCallResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // success is written only when true and code only when non-zero. So a result with success
        // false and code 0 reads back the same from an object that lacks both keys.
        boolean success = jsCallResult.success;
        if (success) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 234), jsCallResult.success);
        }
        String str = jsCallResult.message;
        if (str != null && !str.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 179), jsCallResult.message);
        }
        int i = jsCallResult.code;
        if (i != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 255), jsCallResult.code);
        }
        com.kwad.sdk.utils.JsonUtils.putModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 124), jsCallResult.data);
        return jSONObject;
    }
}
