/*
 * Copies a WebViewLinkModel's url and packageName strings to and from a JSONObject, in the same
 * way as RequestModelJsonParser: readJson and writeJson cast the model and pass it to parseJson
 * and toJson, which get each key from a decoder call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewLinkModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

/**
 * Reads and writes the url and package name of a {@link WebViewLinkModel}.
 */
public final class WebViewLinkJsonParser implements JsonConverter {

    // A literal JSON null read as a string is stored as an empty string.
    private static void parseJson(WebViewLinkModel webViewLinkModel, JSONObject jSONObject) {
        // A null source leaves both fields with their earlier values.
        if (jSONObject == null) {
            return;
        }
        // A missing url gives "" from optString, and {key: null} gives "null", which the next
        // check turns into "".
        webViewLinkModel.url = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 1));
        if (JSONObject.NULL.toString().equals(webViewLinkModel.url)) {
            webViewLinkModel.url = "";
        }
        webViewLinkModel.packageName = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 85));
        if (JSONObject.NULL.toString().equals(webViewLinkModel.packageName)) {
            webViewLinkModel.packageName = "";
        }
    }

    // Empty values are left out.
    private static JSONObject toJson(WebViewLinkModel webViewLinkModel, JSONObject jSONObject) {
        // A null target gets a new object; a non-null one is filled in place and returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = webViewLinkModel.url;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 213), webViewLinkModel.url);
        }
        String str2 = webViewLinkModel.packageName;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 169), webViewLinkModel.packageName);
        }
        return jSONObject;
    }

    /**
     * Both entry points throw ClassCastException for any other model type, and writeJson with a
     * null model fails in toJson when it reads url.
     */
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((WebViewLinkModel) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((WebViewLinkModel) jsonModel, jSONObject);
    }
}
