/*
 * Copies the single integer type of a TachikomaInfo to and from a JSONObject. The public interface
 * methods cast the model and forward it to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

/* Reads and writes TachikomaInfo; a zero type is left out when writing. */
public final class TachikomaInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Throws ClassCastException if the model is not a TachikomaInfo.
        parseJson((TachikomaInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((TachikomaInfo) model, json);
    }

    private static void parseJson(TachikomaInfo tachikomaInfo, JSONObject json) {
        if (json != null) {
            // optInt yields 0 for a missing or non-numeric entry, which is the same value the
            // writer leaves out.
            tachikomaInfo.type = json.optInt(Base64XorKt.decodeText(new byte[]{}, 216));
        }
    }

    private static JSONObject toJson(TachikomaInfo tachikomaInfo, JSONObject json) {
        if (json == null) {
            // A new object is made only when none is supplied; otherwise the given one is filled
            // and returned.
            json = new JSONObject();
        }
        if (tachikomaInfo.type != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 41), tachikomaInfo.type);
        }
        return json;
    }
}
