/*
 * Maps the single int height of a Tachikoma size model to and from a JSONObject, under keys
 * returned by decodeText calls. The override casts the JsonModel and delegates. A null source
 * object leaves height unchanged, and a null target gets a new JSONObject.
 */
package com.kwad.sdk.core.json.parser;

import static app.util.crypto.Base64XorKt.decodeText;

import com.kwad.components.core.webview.tachikoma.model.TachikomaSize;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaSizeConverter implements JsonConverter {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((TachikomaSize) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((TachikomaSize) jsonModel, jsonObject);
    }

    private static void fromJson(TachikomaSize tachikomaSize, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric height reads as 0 through optInt.
        tachikomaSize.height = jsonObject.optInt(decodeText(new byte[]{}, 227));
    }

    private static JSONObject toJson(TachikomaSize tachikomaSize, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A height of 0 is not written, so the returned object may stay empty.
        if (tachikomaSize.height != 0) {
            JsonUtils.putValue(jsonObject, decodeText(new byte[]{}, 241), tachikomaSize.height);
        }
        return jsonObject;
    }
}
