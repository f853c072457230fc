/*
 * Converts a CommercialLog's status, code, message, detail and type to and from a JSONObject whose
 * keys come from decoder calls. fromJson and toJson cast the model and hand off to fillLog and
 * buildJson. Reading fills the object in place; writing skips zero ints and empty strings, and
 * reading restores skipped keys as 0 or the empty string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.CommercialLog;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class CommercialLogConverter implements JsonConverter {
    @Override
    public final void fromJson(JsonModel json, JSONObject jsonObject) {
        fillLog((CommercialLog) json, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel json, JSONObject jsonObject) {
        return buildJson((CommercialLog) json, jsonObject);
    }

    private static void fillLog(CommercialLog commercialLog, JSONObject jsonObject) {
        // With no source JSON, the log keeps whatever field values it already had.
        if (jsonObject == null) {
            return;
        }
        commercialLog.status = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 35));
        commercialLog.code = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 39));
        commercialLog.message = jsonObject.optString(Base64XorKt.decodeText(new byte[]{}, 64));
        // Maps the text "null" to the empty string, so a message stored as JSON null and one that
        // is absent both end up as "".
        if (JSONObject.NULL.toString().equals(commercialLog.message)) {
            commercialLog.message = "";
        }
        commercialLog.detail = jsonObject.optString(Base64XorKt.decodeText(new byte[]{}, 198));
        if (JSONObject.NULL.toString().equals(commercialLog.detail)) {
            commercialLog.detail = "";
        }
        commercialLog.type = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 62));
    }

    private static JSONObject buildJson(CommercialLog commercialLog, JSONObject jsonObject) {
        if (jsonObject == null) {
            // A null target is replaced by a new JSONObject; otherwise keys are added to the
            // caller's object.
            jsonObject = new JSONObject();
        }
        // A status of 0 is not written, but a negative status is.
        if (commercialLog.status != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 3), commercialLog.status);
        }
        if (commercialLog.code != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 44), commercialLog.code);
        }
        if (commercialLog.message != null && !commercialLog.message.equals("")) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 24), commercialLog.message);
        }
        if (commercialLog.detail != null && !commercialLog.detail.equals("")) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 140), commercialLog.detail);
        }
        if (commercialLog.type != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 178), commercialLog.type);
        }
        // Returns the filled object, which is the caller's own instance when one was passed.
        return jsonObject;
    }
}
