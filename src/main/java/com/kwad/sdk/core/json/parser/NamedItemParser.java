/*
 * Maps a result item's name and value strings to and from JSON, with the same casting entry points
 * as the other converters. Each string is read with optString and normalized, and it is written
 * only when non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.report.model.ResultItem;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class NamedItemParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonObject, JSONObject data) {
        parseFields((ResultItem) jsonObject, data);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        return buildJson((ResultItem) jsonObject, json);
    }

    private static void parseFields(ResultItem object, JSONObject data) {
        if (data == null) {
            return;
        }
        // A missing name becomes "". A JSON null arrives as the text "null", which is also reset
        // to "".
        object.name = data.optString(Base64XorKt.decodeText(new byte[]{}, 46));
        if (JSONObject.NULL.toString().equals(object.name)) {
            object.name = "";
        }
        // value gets the same treatment, whether or not name was found.
        object.value = data.optString(Base64XorKt.decodeText(new byte[]{}, 252));
        if (JSONObject.NULL.toString().equals(object.value)) {
            object.value = "";
        }
    }

    private static JSONObject buildJson(ResultItem object, JSONObject data) {
        if (data == null) {
            data = new JSONObject();
        }
        // Empty strings are omitted, so a parsed item with a missing name produces no name key
        // when written back. The two fields are checked separately.
        if (object.name != null && !object.name.equals("")) {
            JsonUtils.putValue(data, NativeStringDecoder.decodeString(new byte[]{}, 229), object.name);
        }
        if (object.value != null && !object.value.equals("")) {
            JsonUtils.putValue(data, Base64XorKt.decodeText(new byte[]{}, 226), object.value);
        }
        return data;
    }
}
