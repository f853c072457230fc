/*
 * Reads and writes the single int value of a ViewConfigHandler.ViewConfig under a key taken from a
 * decoder call. A missing or non-numeric value is read as 0, and a value of 0 is not written, so
 * both directions treat 0 as unset.
 */
package com.kwad.sdk.core.json.parser;

import app.util.crypto.Base64XorKt;
import com.kwad.components.core.webview.jshandler.ViewConfigHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ViewConfigParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((ViewConfigHandler.ViewConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return fieldsToJson((ViewConfigHandler.ViewConfig) model, json);
    }

    /**
     * A null object keeps the existing value. Otherwise the value is overwritten; for example,
     * JSON without the key sets it to 0.
     */
    private static void parseFields(ViewConfigHandler.ViewConfig data, JSONObject json) {
        if (json == null) {
            return;
        }

        data.value = json.optInt(Base64XorKt.decodeText(new byte[]{}, 75));
    }

    private static JSONObject fieldsToJson(ViewConfigHandler.ViewConfig data, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        if (data.value != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 127), data.value);
        }

        return json;
    }
}
