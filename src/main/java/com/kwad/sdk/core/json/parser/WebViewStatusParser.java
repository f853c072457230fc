/*
 * Maps the integer status and progress of a WebViewStatus to and from a JSONObject. Reading
 * defaults absent or non-numeric values to 0 via optInt, and writing leaves out any value that is
 * 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewStatus;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class WebViewStatusParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFromJson((WebViewStatus)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return fillJson((WebViewStatus)jsonModel, jsonObject);
    }

    private static void fillFromJson(WebViewStatus webViewStatus, JSONObject jsonObject) {
        // A null source leaves status and progress unchanged.
        if (jsonObject == null) {
            return;
        }
        webViewStatus.status = jsonObject.optInt(Base64XorKt.decode(new byte[]{}, 15));
        webViewStatus.progress = jsonObject.optInt(Base64XorKt.decode(new byte[]{}, 152));
    }

    private static JSONObject fillJson(WebViewStatus webViewStatus, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // With status 0 and progress 50, the object holds only the progress key. Reading it back
        // yields status 0 and progress 50 again.
        if (webViewStatus.status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 182), webViewStatus.status);
        }
        if (webViewStatus.progress != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 20), webViewStatus.progress);
        }
        return jsonObject;
    }
}
