/*
 * Reads and writes a FeedMaterialInfo as JSON, with one int, one string and one long field.
 * parseJson and toJson cast the model and delegate to readFields and writeFields, and every key
 * comes from a decoder call. Zero numbers and empty strings are left out on write, and they come
 * back as the same defaults on read.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedPageInfo.FeedMaterialInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class FeedMaterialJsonParser implements JsonConverter {
    private static void readFields(FeedMaterialInfo obj, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt and optLong return 0 when the key is missing or the value is not numeric. That is
        // the same zero writeFields treats as unset.
        obj.materialType = json.optInt(Base64XorKt.decodeText(new byte[]{}, 177));
        obj.materialUrl = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 214));
        // A value whose text is null becomes an empty string, matching the empty string returned
        // for a missing key.
        if (JSONObject.NULL.toString().equals(obj.materialUrl)) {
            obj.materialUrl = "";
        }
        obj.creativeId = json.optLong(Base64XorKt.decodeText(new byte[]{}, 227));
    }

    private static JSONObject writeFields(FeedMaterialInfo obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero counts as unset here. A materialType of 0 writes no key, and on read optInt turns
        // the missing key back into 0, so the value survives a round trip.
        if (obj.materialType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 155), obj.materialType);
        }
        if (obj.materialUrl != null && !obj.materialUrl.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 135),
                    obj.materialUrl);
        }
        if (obj.creativeId != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{},
                    138), obj.creativeId);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((FeedMaterialInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((FeedMaterialInfo) jsonModel, json);
    }
}
