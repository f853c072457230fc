/*
 * Maps a WebViewParams model, holding url, title and params strings, to and from JSON through the
 * JsonConverter interface. readParams sets each string, turning absent keys and JSON nulls into
 * "". writeParams copies only the non-empty strings into the given object, or into a new one when
 * none is given, and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.model.WebViewParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class WebViewParamsParser implements JsonConverter {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        readParams((WebViewParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeParams((WebViewParams) jsonModel, jSONObject);
    }

    /**
     * With null JSON the model keeps its current url, title and params.
     */
    private static void readParams(WebViewParams webViewParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        webViewParams.url = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 69));
        // Catches the "null" text that optString gives for a JSON null value.
        if (JSONObject.NULL.toString().equals(webViewParams.url)) {
            webViewParams.url = "";
        }

        webViewParams.title = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 139));
        if (JSONObject.NULL.toString().equals(webViewParams.title)) {
            webViewParams.title = "";
        }

        // params is stored as text; optString turns any non-string value under the key into its
        // string form.
        webViewParams.params = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 248));
        if (JSONObject.NULL.toString().equals(webViewParams.params)) {
            webViewParams.params = "";
        }
    }

    private static JSONObject writeParams(WebViewParams webViewParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        // Null or empty strings are omitted, so an all-empty model yields an empty JSONObject when
        // none was passed in.
        if (webViewParams.url != null && !webViewParams.url.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 7), webViewParams.url);
        }
        if (webViewParams.title != null && !webViewParams.title.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 166), webViewParams.title);
        }
        if (webViewParams.params != null && !webViewParams.params.equals("")) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 90), webViewParams.params);
        }
        return jSONObject;
    }
}
