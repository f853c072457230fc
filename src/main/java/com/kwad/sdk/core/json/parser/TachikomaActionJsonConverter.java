/*
 * Converts a TachikomaAction to and from JSON through two text fields, url and extra, and two
 * integer fields, actionType and jumpType. parseJson and toJson cast the generic model to
 * TachikomaAction before delegating to the private helpers, and every key comes from a decoder
 * call at run time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaAction;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class TachikomaActionJsonConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((TachikomaAction) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((TachikomaAction) jsonModel, json);
    }

    // A JSON null read as the text "null" is stored as an empty string.
    private static void readFields(TachikomaAction action, JSONObject json) {
        // A null json returns before any field changes.
        if (json == null) {
            return;
        }
        // optString gives "" for a missing key and the text "null" for a JSON null value, which
        // the check below turns into "".
        action.url = json.optString(Base64XorKt.decodeText(new byte[]{}, 153));
        if (JSONObject.NULL.toString().equals(action.url)) {
            action.url = "";
        }
        // Both integer fields become 0 when their key is absent or not numeric.
        action.actionType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 118));
        action.jumpType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 161));
        action.extra = json.optString(Base64XorKt.decodeText(new byte[]{}, 170));
        if (JSONObject.NULL.toString().equals(action.extra)) {
            action.extra = "";
        }
    }

    // Only non-default values are written.
    private static JSONObject writeFields(TachikomaAction action, JSONObject json) {
        // The caller's object is filled and returned when given; otherwise a new one is made.
        if (json == null) {
            json = new JSONObject();
        }
        // url and extra are skipped when null or empty, and both read back as "", so a null url
        // comes back as "".
        if (action.url != null && !action.url.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 23), action.url);
        }
        // Zero codes are omitted because a missing key reads back as 0.
        if (action.actionType != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 150), action.actionType);
        }
        if (action.jumpType != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 142), action.jumpType);
        }
        if (action.extra != null && !action.extra.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 140), action.extra);
        }
        return json;
    }
}
