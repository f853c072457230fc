/*
 * Maps a StatusResultModel, an int status and a string errorMsg, to and from JSON, with fromJson
 * and toJson casting the generic model and delegating to readParams and writeParams.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.StatusJsHandler.StatusResultModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class StatusResultParser implements JsonConverter {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        readParams((StatusResultModel) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeParams((StatusResultModel) jsonModel, jSONObject);
    }

    /**
     * Returns early on null JSON, leaving status and errorMsg untouched.
     */
    private static void readParams(StatusResultModel statusResultModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        // A missing or non-numeric status reads as 0.
        statusResultModel.status = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 91));
        statusResultModel.errorMsg = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 42));
        // Turns the "null" text that optString returns for a JSON null into an empty string.
        if (JSONObject.NULL.toString().equals(statusResultModel.errorMsg)) {
            statusResultModel.errorMsg = "";
        }
    }

    private static JSONObject writeParams(StatusResultModel statusResultModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        // Status 0 and an empty or null errorMsg are omitted, so a model at its defaults adds
        // nothing to the passed object.
        if (statusResultModel.status != 0) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 33), statusResultModel.status);
        }
        if (statusResultModel.errorMsg != null && !statusResultModel.errorMsg.equals("")) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 147), statusResultModel.errorMsg);
        }
        return jSONObject;
    }
}
