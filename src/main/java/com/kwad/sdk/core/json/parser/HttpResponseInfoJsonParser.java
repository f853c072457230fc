/*
 * Serializes an HttpResponseInfo, with a status code, three strings and a nested body object, to
 * and from JSON. readFields fills scalar fields in place and hands the nested object to a new
 * HttpBodyInfo's own parseJson. writeFields puts non-default scalars and passes the body model to
 * JsonUtils.putJsonModel. Keys are computed by decoder calls where they are used.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.webview.cache.model.HttpBodyInfo;
import com.kwad.sdk.core.webview.cache.model.HttpResponseInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class HttpResponseInfoJsonParser implements JsonConverter {
    private static void readFields(HttpResponseInfo obj, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric status. writeFields also skips a status of
        // 0.
        obj.status = json.optInt(Base64XorKt.decodeText(new byte[]{}, 184));
        obj.contentEncoding = json.optString(Base64XorKt.decodeText(new byte[]{}, 142));
        if (JSONObject.NULL.toString().equals(obj.contentEncoding)) {
            obj.contentEncoding = "";
        }
        obj.contentType = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 13));
        if (JSONObject.NULL.toString().equals(obj.contentType)) {
            obj.contentType = "";
        }
        obj.url = json.optString(Base64XorKt.decodeText(new byte[]{},
                103));
        if (JSONObject.NULL.toString().equals(obj.url)) {
            obj.url = "";
        }
        // A new HttpBodyInfo replaces any earlier one on every parse, even when the nested key is
        // absent. In that case optJSONObject returns null and that null is what the body's
        // parseJson receives.
        obj.bodyInfo = new HttpBodyInfo();
        obj.bodyInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 67)));
    }

    private static JSONObject writeFields(HttpResponseInfo obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A status of 0 is treated as unset and writes no key.
        if (obj.status != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 211), obj.status);
        }
        if (obj.contentEncoding != null && !obj.contentEncoding.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 48),
                    obj.contentEncoding);
        }
        if (obj.contentType != null && !obj.contentType.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 141), obj.contentType);
        }
        if (obj.url != null && !obj.url.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 77), obj.url);
        }
        // Unlike the scalar fields, bodyInfo gets no null or empty check here, so it is passed to
        // putJsonModel as it stands.
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{},
                80), obj.bodyInfo);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((HttpResponseInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((HttpResponseInfo) jsonModel, json);
    }
}
