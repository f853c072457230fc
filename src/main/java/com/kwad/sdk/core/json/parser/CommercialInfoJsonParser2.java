/*
 * Converts a CommercialInfo's three strings, two flags and one count between JSON and its fields,
 * through public casting methods and static helpers. Reading uses opt accessors, so missing keys
 * give "", false or 0, and JSON null strings become "". Writing puts a field only when it differs
 * from those defaults, which keeps the output limited to values that are set.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.scene.CommercialInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

/* Reads and writes CommercialInfo; empty and default values are left out when writing. */
public final class CommercialInfoJsonParser2 implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Throws ClassCastException for a model of another type.
        parseJson((CommercialInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((CommercialInfo) model, json);
    }

    private static void parseJson(CommercialInfo commercialInfo, JSONObject json) {
        if (json != null) {
            // optString returns a JSON null as the text "null", which the check below resets to
            // "". A true "null" string is reset as well.
            commercialInfo.label = json.optString(Base64XorKt.decodeText(new byte[]{}, 213));
            if (JSONObject.NULL.toString().equals(commercialInfo.label)) {
                commercialInfo.label = "";
            }
            // optBoolean gives false when the key is absent or when the value cannot be read as a
            // boolean.
            commercialInfo.enabled = json.optBoolean(Base64XorKt.decodeText(new byte[]{}, 61));
            // optInt gives 0 for a missing or non-numeric count.
            commercialInfo.adNum = json.optInt(Base64XorKt.decodeText(new byte[]{}, 195));
            commercialInfo.active = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 201));
            commercialInfo.extra = json.optString(Base64XorKt.decodeText(new byte[]{}, 213));
            if (JSONObject.NULL.toString().equals(commercialInfo.extra)) {
                commercialInfo.extra = "";
            }
            commercialInfo.adSource = json.optString(Base64XorKt.decodeText(new byte[]{}, 19));
            if (JSONObject.NULL.toString().equals(commercialInfo.adSource)) {
                commercialInfo.adSource = "";
            }
        }
    }

    private static JSONObject toJson(CommercialInfo commercialInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (!(commercialInfo.label == null || commercialInfo.label.equals(""))) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 168), commercialInfo.label);
        }
        // Flags are written only when they are true, since false is what a missing key reads as.
        if (commercialInfo.enabled) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 104), commercialInfo.enabled);
        }
        // A count of 0 is skipped, and any other value is written, negative ones included.
        if (commercialInfo.adNum != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 16), commercialInfo.adNum);
        }
        if (commercialInfo.active) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 16), commercialInfo.active);
        }
        // Strings follow the same rule as the label: null is checked before equals, and only
        // non-empty text is written.
        if (!(commercialInfo.extra == null || commercialInfo.extra.equals(""))) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 78), commercialInfo.extra);
        }
        if (!(commercialInfo.adSource == null || commercialInfo.adSource.equals(""))) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 162), commercialInfo.adSource);
        }
        return json;
    }
}
