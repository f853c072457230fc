/*
 * Converts one extra-info entry, a key string and a value string, to and from JSON. Both fields
 * are read with optString: a missing key gives "", and a JSON null, which surfaces as the text
 * "null", is reset to "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.theme.AdExtraInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class TextFieldsParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonObject, JSONObject data) {
        parseFields((AdExtraInfo.ExtraItem) jsonObject, data);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        return buildJson((AdExtraInfo.ExtraItem) jsonObject, json);
    }

    private static void parseFields(AdExtraInfo.ExtraItem object, JSONObject data) {
        if (data == null) {
            return;
        }
        // key and value are parsed independently, so a missing one does not stop the other from
        // being read.
        object.key = data.optString(NativeStringDecoder.decodeString(new byte[]{}, 28));
        if (JSONObject.NULL.toString().equals(object.key)) {
            object.key = "";
        }
        object.value = data.optString(Base64XorKt.decodeText(new byte[]{}, 40));
        if (JSONObject.NULL.toString().equals(object.value)) {
            object.value = "";
        }
    }

    private static JSONObject buildJson(AdExtraInfo.ExtraItem object, JSONObject data) {
        if (data == null) {
            data = new JSONObject();
        }
        // Each non-empty string is written on its own. An entry with value set and key ""
        // serializes with only the value.
        if (object.key != null && !object.key.equals("")) {
            JsonUtils.putValue(data, NativeStringDecoder.decodeString(new byte[]{}, 177), object.key);
        }
        if (object.value != null && !object.value.equals("")) {
            JsonUtils.putValue(data, NativeStringDecoder.decodeString(new byte[]{}, 76), object.value);
        }
        return data;
    }
}
