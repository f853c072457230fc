/*
 * Converts a WebRequestHandler.WebViewRequest to and from JSON as three strings: url, method and
 * params. Parsing reads each with optString and maps JSON null to "". Serializing writes only the
 * strings that are neither null nor empty, into the caller's object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.request.WebRequestHandler.WebViewRequest;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class WebViewRequestJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((WebViewRequest) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonFields((WebViewRequest) jsonModel, jsonObject);
    }
    private static void parseFields(WebViewRequest webViewRequest, JSONObject jsonObject) {
        // A null object leaves the three fields unchanged.
        if (jsonObject == null) {
            return;
        }
        webViewRequest.url = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 62));
        // optString renders a JSON null as "null", and this turns it, and a literal "null" value,
        // into "".
        if (JSONObject.NULL.toString().equals(webViewRequest.url)) {
            webViewRequest.url = "";
        }
        webViewRequest.method = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 100));
        if (JSONObject.NULL.toString().equals(webViewRequest.method)) {
            webViewRequest.method = "";
        }
        // params is read as a string, so a nested object here arrives as its JSON text.
        webViewRequest.params = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 63));
        if (JSONObject.NULL.toString().equals(webViewRequest.params)) {
            webViewRequest.params = "";
        }
    }

    private static JSONObject toJsonFields(WebViewRequest webViewRequest, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // An empty url produces no key, and after parsing, the missing key gives "" again, so
        // empty and absent match.
        if (webViewRequest.url != null && !webViewRequest.url.equals("")) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 156), webViewRequest.url);
        }
        if (webViewRequest.method != null && !webViewRequest.method.equals("")) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 150), webViewRequest.method);
        }
        if (webViewRequest.params != null && !webViewRequest.params.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 34), webViewRequest.params);
        }
        return jsonObject;
    }
}
