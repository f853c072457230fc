/*
 * Moves one string value of a model between JSON and the object through the JsonConverter pair. A
 * JSON null becomes an empty string on read, and null or empty values are left out on write.
 */
package com.kwad.sdk.core.json.parser;

import static com.kwad.sdk.utils.JsonHelper.putValue;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo2;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.x.q.NativeStringDecoder;

import org.json.JSONObject;

public final class TachikomaStringParser implements JsonConverter {
    @Override
    public final void fromJson(JsonModel jsonModel,
            JSONObject json) {
        readInfo((TachikomaInfo2) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel,
            JSONObject json) {
        return writeInfo((TachikomaInfo2) jsonModel, json);
    }

    /**
     * A null JSON leaves the value untouched; a missing key gives "" from optString.
     */
    private static void readInfo(TachikomaInfo2 tachikomaInfo2, JSONObject json) {
        if (json == null) {
            return;
        }
        tachikomaInfo2.value = json.optString(NativeStringDecoder.decode(new byte[]{}, 42));
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(tachikomaInfo2.value)) {
            tachikomaInfo2.value = "";
        }
    }

    private static JSONObject writeInfo(TachikomaInfo2 tachikomaInfo2, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty both skip the entry, so a value read from a JSON null, now "", is not
        // written.
        if (tachikomaInfo2.value != null && !tachikomaInfo2.value.equals("")) {
            putValue(json, NativeStringDecoder.decode(new byte[]{}, 237), tachikomaInfo2.value);
        }
        return json;
    }
}
