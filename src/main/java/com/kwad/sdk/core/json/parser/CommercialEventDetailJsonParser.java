/*
 * Moves the name and value strings of a CommercialEventDetail between JSON and its fields, with
 * the public casts forwarding to static helpers. Parsing turns a JSON null into an empty string,
 * and writing skips null or empty strings. An empty string therefore stands for no value in both
 * directions.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.event2.CommercialEventDetail;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

/* Reads and writes CommercialEventDetail; empty values are left out when writing. */
public final class CommercialEventDetailJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((CommercialEventDetail) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((CommercialEventDetail) model, json);
    }

    private static void parseJson(CommercialEventDetail commercialEventDetail, JSONObject json) {
        if (json != null) {
            // optString returns "" for a missing key. For a JSON null value it returns the text
            // "null", which the next check replaces.
            commercialEventDetail.name = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 102));
            // A real string "null" is also turned into "", because the two cannot be told apart
            // after optString.
            if (JSONObject.NULL.toString().equals(commercialEventDetail.name)) {
                commercialEventDetail.name = "";
            }
            commercialEventDetail.value = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 16));
            if (JSONObject.NULL.toString().equals(commercialEventDetail.value)) {
                commercialEventDetail.value = "";
            }
        }
    }

    private static JSONObject toJson(CommercialEventDetail commercialEventDetail, JSONObject json) {
        if (json == null) {
            // When a JSONObject is supplied, the keys are added to it and it is returned as is.
            json = new JSONObject();
        }
        if (!(commercialEventDetail.name == null || commercialEventDetail.name.equals(""))) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 191), commercialEventDetail.name);
        }
        if (!(commercialEventDetail.value == null || commercialEventDetail.value.equals(""))) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 160), commercialEventDetail.value);
        }
        return json;
    }
}
