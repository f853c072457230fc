/*
 * Converts a handler result, with a status code, an error code and an error message, to and from
 * JSON. The entry points cast the generic model to the nested Result type. The static helpers do
 * the field work with the same defaults as the other converters.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class TachikomaResultParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject data) {
        parseFields((com.kwad.components.core.webview.tachikoma.handler.ResultHandler.Result) jsonModel, data);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((com.kwad.components.core.webview.tachikoma.handler.ResultHandler.Result) jsonModel, json);
    }

    private static void parseFields(com.kwad.components.core.webview.tachikoma.handler.ResultHandler.Result object, JSONObject data) {
        if (data == null) {
            return;
        }
        // Both codes fall back to 0 when the key is absent or not numeric.
        object.status = data.optInt(Base64XorKt.decodeText(new byte[]{}, 135));
        object.errorCode = data.optInt(Base64XorKt.decodeText(new byte[]{}, 215));
        // A JSON null message arrives as "null" and is replaced by "".
        object.errorMsg = data.optString(Base64XorKt.decodeText(new byte[]{}, 4));
        if (JSONObject.NULL.toString().equals(object.errorMsg)) {
            object.errorMsg = "";
        }
    }

    private static JSONObject buildJson(com.kwad.components.core.webview.tachikoma.handler.ResultHandler.Result object, JSONObject data) {
        if (data == null) {
            data = new JSONObject();
        }
        // A status or error code of 0 is left out. For example, status 1 with errorCode 0 and
        // errorMsg "" writes only the status key.
        if (object.status != 0) {
            JsonUtils.putValue(data, NativeStringDecoder.decodeString(new byte[]{}, 66), object.status);
        }
        if (object.errorCode != 0) {
            JsonUtils.putValue(data, NativeStringDecoder.decodeString(new byte[]{}, 182), object.errorCode);
        }
        if (object.errorMsg != null && !object.errorMsg.equals("")) {
            JsonUtils.putValue(data, Base64XorKt.decodeText(new byte[]{}, 21), object.errorMsg);
        }
        return data;
    }
}
