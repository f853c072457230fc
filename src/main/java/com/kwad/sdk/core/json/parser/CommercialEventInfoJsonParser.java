/*
 * Moves the category and message strings of a CommercialEventInfo between JSON and its fields,
 * through casting public methods and static helpers. Both directions treat an empty string as no
 * value: missing or JSON-null entries read as "", and null or empty fields are not written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.event2.CommercialEventInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

/* Reads and writes CommercialEventInfo; empty values are left out when writing. */
public final class CommercialEventInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Throws ClassCastException if the model is not a CommercialEventInfo.
        parseJson((CommercialEventInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((CommercialEventInfo) model, json);
    }

    private static void parseJson(CommercialEventInfo commercialEventInfo, JSONObject json) {
        if (json != null) {
            commercialEventInfo.category = json.optString(Base64XorKt.decodeText(new byte[]{}, 112));
            // Comparing with JSONObject.NULL's text "null" catches a JSON null read by optString.
            // It also catches a literal "null" string.
            if (JSONObject.NULL.toString().equals(commercialEventInfo.category)) {
                commercialEventInfo.category = "";
            }
            commercialEventInfo.message = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 113));
            if (JSONObject.NULL.toString().equals(commercialEventInfo.message)) {
                commercialEventInfo.message = "";
            }
        }
    }

    private static JSONObject toJson(CommercialEventInfo commercialEventInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The negated null-or-empty test writes only non-empty text. Null is tested first, so
        // equals is never called on null.
        if (!(commercialEventInfo.category == null || commercialEventInfo.category.equals(""))) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 185), commercialEventInfo.category);
        }
        if (!(commercialEventInfo.message == null || commercialEventInfo.message.equals(""))) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 48), commercialEventInfo.message);
        }
        return json;
    }
}
