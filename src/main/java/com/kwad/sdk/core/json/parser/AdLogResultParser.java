/*
 * Converts an AdLogReporter.Result to and from a JSONObject. parseJson copies a code and a message
 * out of the object, and toJson writes them into a given or new object. Both cast the generic
 * model and delegate to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class AdLogResultParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException if any other JsonModel type is passed in.
        fillFromJson((AdLogReporter.Result)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return fillJson((AdLogReporter.Result)jsonModel, jsonObject);
    }

    private static void fillFromJson(AdLogReporter.Result result, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        result.code = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 132));
        result.msg = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 116));
        // optString yields the text "null" for a JSON null value, so that text is mapped to an
        // empty message.
        if (JSONObject.NULL.toString().equals(result.msg)) {
            result.msg = "";
        }
    }

    private static JSONObject fillJson(AdLogReporter.Result result, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A code of 0 and an empty message are left out. Reading such an object back gives 0 and
        // "" from optInt and optString, so the defaults survive a round trip.
        if (result.code != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, Base64XorKt.decode(new byte[]{}, 20), result.code);
        }
        String msg = result.msg;
        if (msg != null && !msg.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 228), result.msg);
        }
        return jsonObject;
    }
}
