/*
 * Converts a CommercialInfo model to and from a JSONObject, covering four string fields. The
 * JsonConverter entry points cast the generic model and pass it to readFields or writeFields. Each
 * JSON key is computed by a decoder call at the point of use, so a field's read key and write key
 * come from separate calls. Reading fills the given model in place. Writing adds to the passed
 * object, or to a new one when none is given, and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class CommercialInfoJsonParser implements JsonConverter {
    /**
     * A null json leaves every field of the model as it was. optString returns an empty string for
     * an absent key, so a missing field ends up empty, never null.
     */
    private static void readFields(CommercialInfo obj, JSONObject json) {
        if (json == null) {
            return;
        }
        obj.sessionId = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 136));
        // A value whose text is null, the string form of JSONObject.NULL, is turned into an empty
        // string, so a JSON null and a missing key read the same way. For example, a value of null
        // leaves sessionId empty.
        if (JSONObject.NULL.toString().equals(obj.sessionId)) {
            obj.sessionId = "";
        }
        obj.pageId = json.optString(Base64XorKt.decodeText(new byte[]{}, 205));
        if (JSONObject.NULL.toString().equals(obj.pageId)) {
            obj.pageId = "";
        }
        obj.eventType = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 26));
        if (JSONObject.NULL.toString().equals(obj.eventType)) {
            obj.eventType = "";
        }
        obj.extraData = json.optString(Base64XorKt.decodeText(new byte[]{},
                77));
        if (JSONObject.NULL.toString().equals(obj.extraData)) {
            obj.extraData = "";
        }
    }

    /**
     * Null or empty fields are skipped, so a model with all fields empty adds no keys and the
     * output never holds empty strings. A non-null json argument is filled and returned as the
     * same instance.
     */
    private static JSONObject writeFields(CommercialInfo obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (obj.sessionId != null && !obj.sessionId.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 140), obj.sessionId);
        }
        if (obj.pageId != null && !obj.pageId.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 221), obj.pageId);
        }
        if (obj.eventType != null && !obj.eventType.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{},
                    198), obj.eventType);
        }
        if (obj.extraData != null && !obj.extraData.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 34), obj.extraData);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if the model is not a CommercialInfo.
        readFields((CommercialInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((CommercialInfo) jsonModel, json);
    }
}
