/*
 * Converts an AdStyleInfo2's creative id and ad style between JSON and its fields, with the public
 * casts forwarding to static helpers. Writing puts both values every time, zeros included.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AdStyleHandler.AdStyleInfo2;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

/* Reads and writes AdStyleInfo2; missing values fall back to decoded defaults. */
public final class AdStyleInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Throws ClassCastException when the model is not an AdStyleInfo2.
        parseJson((AdStyleInfo2) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdStyleInfo2) model, json);
    }

    private static void parseJson(AdStyleInfo2 adStyleInfo2, JSONObject json) {
        if (json != null) {
            // Each default is parsed from decoded text on every call, before optLong looks at the
            // key. Text that is not a valid long makes the Long constructor throw
            // NumberFormatException.
            adStyleInfo2.creativeId = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 45), new Long(NativeStringDecoder.decodeString(new byte[]{}, 158)).longValue());
            adStyleInfo2.adStyle = json.optInt(Base64XorKt.decodeText(new byte[]{}, 0), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 49)).intValue());
        }
    }

    private static JSONObject toJson(AdStyleInfo2 adStyleInfo2, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // There is no zero check here, so a default-valued field still appears in the output.
        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 188), adStyleInfo2.creativeId);
        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 74), adStyleInfo2.adStyle);
        return json;
    }
}
