/*
 * Converts TachikomaPageParams, holding a url, a title and a fullScreen flag, to and from JSON.
 * readParams fills all three from the object, using "" and false for absent or null values.
 * writeParams adds only the values that differ from those defaults, writing into the given object
 * or into a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaPageParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class TachikomaPageParser implements JsonConverter {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        readParams((TachikomaPageParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeParams((TachikomaPageParams) jsonModel, jSONObject);
    }

    /**
     * A null JSON object returns at once, so the existing url, title and fullScreen values stay.
     */
    private static void readParams(TachikomaPageParams tachikomaPageParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        tachikomaPageParams.url = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 128));
        // optString yields "null" for a JSON null; that text, and any real "null" string, becomes
        // "".
        if (JSONObject.NULL.toString().equals(tachikomaPageParams.url)) {
            tachikomaPageParams.url = "";
        }

        tachikomaPageParams.title = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 134));
        if (JSONObject.NULL.toString().equals(tachikomaPageParams.title)) {
            tachikomaPageParams.title = "";
        }

        // optBoolean returns false when the key is missing or its value cannot be read as a
        // boolean.
        tachikomaPageParams.fullScreen = jSONObject.optBoolean(Base64XorKt.decodeText(new byte[]{}, 162));
    }

    private static JSONObject writeParams(TachikomaPageParams tachikomaPageParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        if (tachikomaPageParams.url != null && !tachikomaPageParams.url.equals("")) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 61), tachikomaPageParams.url);
        }
        if (tachikomaPageParams.title != null && !tachikomaPageParams.title.equals("")) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 189), tachikomaPageParams.title);
        }
        // fullScreen is written only when true; for example a set url, an empty title and
        // fullScreen false write just the url entry.
        if (tachikomaPageParams.fullScreen) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 227), tachikomaPageParams.fullScreen);
        }
        return jSONObject;
    }
}
