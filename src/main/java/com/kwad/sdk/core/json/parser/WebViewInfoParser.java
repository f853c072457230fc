/*
 * Converts a WebViewInfo, made of three strings (pageUrl, pageTitle, pageParams) and an int
 * pageType, to and from JSON. readParams fills each field, using "" for absent or JSON-null
 * strings and 0 for an absent pageType. writeParams adds only non-empty strings and a non-zero
 * pageType, writing into the passed object or into a fresh one when it is null.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.model.WebViewInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class WebViewInfoParser implements JsonConverter {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        readParams((WebViewInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeParams((WebViewInfo) jsonModel, jSONObject);
    }

    /**
     * Null JSON leaves all four fields unchanged.
     */
    private static void readParams(WebViewInfo webViewInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        webViewInfo.pageUrl = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 235));
        // Replaces the "null" text that optString returns for a JSON null with "".
        if (JSONObject.NULL.toString().equals(webViewInfo.pageUrl)) {
            webViewInfo.pageUrl = "";
        }

        webViewInfo.pageTitle = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 164));
        if (JSONObject.NULL.toString().equals(webViewInfo.pageTitle)) {
            webViewInfo.pageTitle = "";
        }

        webViewInfo.pageType = jSONObject.optInt(Base64XorKt.decodeText(new byte[]{}, 38));
        // pageParams is kept as a plain string; a nested object or array stored under this key
        // comes back from optString as its JSON text.
        webViewInfo.pageParams = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 79));
        if (JSONObject.NULL.toString().equals(webViewInfo.pageParams)) {
            webViewInfo.pageParams = "";
        }
    }

    private static JSONObject writeParams(WebViewInfo webViewInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        if (webViewInfo.pageUrl != null && !webViewInfo.pageUrl.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 111), webViewInfo.pageUrl);
        }
        if (webViewInfo.pageTitle != null && !webViewInfo.pageTitle.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 45), webViewInfo.pageTitle);
        }
        // pageType 0 is left out; for example pageType 0 with a non-empty pageUrl writes only the
        // url entry.
        if (webViewInfo.pageType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 167), webViewInfo.pageType);
        }
        // An empty or null pageParams writes nothing.
        if (webViewInfo.pageParams != null && !webViewInfo.pageParams.equals("")) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 49), webViewInfo.pageParams);
        }
        return jSONObject;
    }
}
