/*
 * Converts a TemplateConfig model, holding the strings h5Url, h5Version and h5Checksum, to and
 * from JSON. Reading sets all three fields from optString and maps the text "null" to an empty
 * string. Writing adds a key only for fields that are non-null and non-empty. None of the values
 * are checked or validated here.
 */
package com.kwad.sdk.core.json.parser;

import app.util.crypto.Base64XorKt;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import org.json.JSONObject;

public final class TemplateConfigParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((TemplateConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return fieldsToJson((TemplateConfig) model, json);
    }

    /**
     * Does nothing on a null object. An object that holds, say, only the URL key leaves version
     * and checksum as empty strings, not null.
     */
    private static void parseFields(TemplateConfig data, JSONObject json) {
        if (json == null) {
            return;
        }

        // optString yields "null" for a JSON null; store it as empty.
        data.h5Url = json.optString(Base64XorKt.decodeText(new byte[]{}, 185));
        if (JSONObject.NULL.toString().equals(data.h5Url)) {
            data.h5Url = "";
        }

        data.h5Version = json.optString(Base64XorKt.decodeText(new byte[]{}, 65));
        if (JSONObject.NULL.toString().equals(data.h5Version)) {
            data.h5Version = "";
        }

        data.h5Checksum = json.optString(Base64XorKt.decodeText(new byte[]{}, 55));
        if (JSONObject.NULL.toString().equals(data.h5Checksum)) {
            data.h5Checksum = "";
        }
    }

    private static JSONObject fieldsToJson(TemplateConfig data, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Entries are added in field order into the given object, which may already hold other
        // keys. A fresh object is used only when none is passed.
        if (data.h5Url != null && !data.h5Url.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 21), data.h5Url);
        }
        if (data.h5Version != null && !data.h5Version.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 105), data.h5Version);
        }
        if (data.h5Checksum != null && !data.h5Checksum.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 97), data.h5Checksum);
        }

        return json;
    }
}
