/*
 * Reads and writes the single title string of an AdMatrixInfo.StyleInfo model. A missing title, a
 * JSON null or the text "null" is read as an empty string. toJson writes the title only when it is
 * non-null and non-empty, so an empty title never appears in the output.
 */
package com.kwad.sdk.core.json.parser;

import app.util.crypto.Base64XorKt;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import org.json.JSONObject;

public final class StyleInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdMatrixInfo.StyleInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return fieldsToJson((AdMatrixInfo.StyleInfo) model, json);
    }

    private static void parseFields(AdMatrixInfo.StyleInfo data, JSONObject json) {
        if (json == null) {
            return;
        }

        // optString yields "null" for a JSON null; store it as empty.
        data.title = json.optString(Base64XorKt.decodeText(new byte[]{}, 152));
        if (JSONObject.NULL.toString().equals(data.title)) {
            data.title = "";
        }
    }

    private static JSONObject fieldsToJson(AdMatrixInfo.StyleInfo data, JSONObject json) {
        // When no target is passed, the new object returned holds at most this one title entry.
        if (json == null) {
            json = new JSONObject();
        }

        if (data.title != null && !data.title.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 221), data.title);
        }

        return json;
    }
}
