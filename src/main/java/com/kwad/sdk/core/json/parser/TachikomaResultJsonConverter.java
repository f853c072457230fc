/*
 * Converts a TachikomaResult, holding one integer code, to and from JSON. parseJson and toJson
 * cast the model and delegate, and each key comes from a decoder call at run time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaResult;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class TachikomaResultJsonConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((TachikomaResult) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((TachikomaResult) jsonModel, json);
    }

    private static void readFields(TachikomaResult result, JSONObject json) {
        if (json == null) {
            return;
        }
        // code becomes 0 when the key is absent or not numeric.
        result.code = json.optInt(Base64XorKt.decodeText(new byte[]{}, 219));
    }

    // Only non-default values are written.
    private static JSONObject writeFields(TachikomaResult result, JSONObject json) {
        // A null target gets a new object; otherwise the same instance is returned.
        if (json == null) {
            json = new JSONObject();
        }
        // A code of 0 is not written, since reading a missing key gives 0 again.
        if (result.code != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 239), result.code);
        }
        return json;
    }
}
