/*
 * Converts the loadType int of TachikomaParams to and from a JSONObject. The JsonConverter
 * overrides cast the model and call private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.util.crypto.Base64XorKt;
import com.kwad.components.core.webview.tachikoma.model.TachikomaParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import org.json.JSONObject;

public final class TachikomaParamsJsonParser implements JsonConverter {
    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((TachikomaParams) jsonModel, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((TachikomaParams) jsonModel, json);
    }

    private static void readFromJson(TachikomaParams params, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric key yields a fallback parsed from a decoded string rather than
        // 0. The Integer constructor throws NumberFormatException if that text is not a number.
        params.loadType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 163), new Integer(Base64XorKt.decodeText(new byte[]{}, 240)).intValue());
    }

    private static JSONObject writeToJson(TachikomaParams params, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // loadType has no guard and is written every time, even when 0. A null json is first
        // replaced by a new object.
        JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 237), params.loadType);
        return json;
    }
}
