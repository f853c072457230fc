/*
 * Converts a WatchRecord model to and from a JSONObject with four numeric fields: adStyle,
 * taskType, count and timestamp. Each field sits under a key that a decoder call supplies at run
 * time. parseJson and toJson only cast the model and pass it to the private static helpers, so any
 * other JsonModel type fails with a ClassCastException. Zero values are left out when writing and
 * come back as zero when reading, so zero and absent mean the same thing.
 */
package com.kwad.sdk.core.json.parser;

import app.util.crypto.Base64XorKt;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.WatchRecord;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import org.json.JSONObject;

public final class AdRequestParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((WatchRecord) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return fieldsToJson((WatchRecord) model, json);
    }

    /**
     * A null object leaves the model untouched. Otherwise every field is overwritten, and optInt
     * and optLong fall back to 0 when a key is missing or not numeric.
     */
    private static void parseFields(WatchRecord data, JSONObject json) {
        if (json == null) {
            return;
        }

        data.adStyle = json.optInt(Base64XorKt.decodeText(new byte[]{}, 130));
        data.taskType = json.optInt(Base64XorKt.decodeText(new byte[]{}, 141));
        data.count = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 207));
        data.timestamp = json.optLong(Base64XorKt.decodeText(new byte[]{}, 247));
    }

    /**
     * A null target gets a fresh JSONObject, so callers may pass null and use the returned object.
     */
    private static JSONObject fieldsToJson(WatchRecord data, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        if (data.adStyle != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 242), data.adStyle);
        }
        if (data.taskType != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 146), data.taskType);
        }
        if (data.count != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 25), data.count);
        }
        if (data.timestamp != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 210), data.timestamp);
        }

        return json;
    }
}
