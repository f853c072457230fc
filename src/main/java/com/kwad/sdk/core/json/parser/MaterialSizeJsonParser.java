/*
 * Converts a MaterialSize's integer width and height to and from JSON. parseJson and toJson cast
 * the model and delegate to readFields and writeFields, with keys produced by decoder calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo.MaterialSize;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class MaterialSizeJsonParser implements JsonConverter {
    private static void readFields(MaterialSize obj, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt returns 0 for a missing or non-numeric value, so a partial object gives a 0 for
        // the missing dimension.
        obj.width = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 177));
        obj.height = json.optInt(Base64XorKt.decodeText(new byte[]{}, 200));
    }

    private static JSONObject writeFields(MaterialSize obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A dimension of 0 is skipped. For example, width 0 and height 720 writes only the height
        // key, and reading it back gives width 0 again.
        if (obj.width != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 230), obj.width);
        }
        if (obj.height != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 35), obj.height);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for a model of another type.
        readFields((MaterialSize) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((MaterialSize) jsonModel, json);
    }
}
