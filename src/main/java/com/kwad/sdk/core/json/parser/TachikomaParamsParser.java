/*
 * Converts between a TachikomaParams model and a JSONObject that holds its single integer type
 * field. The public JsonConverter overrides cast the generic model and delegate to private static
 * helpers, and neither direction keeps state.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class TachikomaParamsParser implements JsonConverter {
    
    private static void fillFromJson(TachikomaParams tachikomaParams, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or unconvertible value falls back to an integer parsed from the decoded
        // default text on every call; non-numeric text would make the Integer constructor throw
        // NumberFormatException.
        tachikomaParams.type = json.optInt(Base64XorKt.decodeText(new byte[]{}, 215), new Integer(Base64XorKt.decodeText(new byte[]{}, 106)));
    }

    private static JSONObject toJson(TachikomaParams tachikomaParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The type is written unconditionally, zero included.
        JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 117), tachikomaParams.type);
        return json;
    }

    @Override
    public final void fillFromJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((TachikomaParams)jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((TachikomaParams)jsonModel, json);
    }
}
