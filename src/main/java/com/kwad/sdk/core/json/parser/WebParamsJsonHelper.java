/*
 * Copies the url, method, header and body strings of an HttpBodyInfo between the object and a
 * JSONObject for the JsonConverter interface. Both public methods cast the JsonModel to
 * HttpBodyInfo. All four fields follow the same pattern: on read, optString with the text null
 * turned into the empty string; on write, null or empty values are skipped.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.cache.model.HttpBodyInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class WebParamsJsonHelper implements JsonConverter {
    @Override
    public final void parseFromJson(JsonModel model, JSONObject json) {
        fromJson((HttpBodyInfo)model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return toJson((HttpBodyInfo)model, json);
    }

    private static void fromJson(HttpBodyInfo info, JSONObject json) {
        // A null json returns without touching info, so its previous field values remain.
        if (json == null) {
            return;
        }
        
        info.url = json.optString(Base64XorKt.decode(new byte[] {}, 51));
        // optString returns the text null for a JSON null; mapping it to the empty string means
        // toJson will not write it back.
        if (JSONObject.NULL.toString().equals(info.url)) {
            info.url = "";
        }
        
        info.method = json.optString(Base64XorKt.decode(new byte[] {}, 161));
        if (JSONObject.NULL.toString().equals(info.method)) {
            info.method = "";
        }
        
        info.header = json.optString(NativeStringDecoder.decode(new byte[] {}, 27));
        if (JSONObject.NULL.toString().equals(info.header)) {
            info.header = "";
        }
        
        info.body = json.optString(Base64XorKt.decode(new byte[] {}, 240));
        if (JSONObject.NULL.toString().equals(info.body)) {
            info.body = "";
        }
        
    }

    private static JSONObject toJson(HttpBodyInfo info, JSONObject json) {
        // A new JSONObject is created only when none is given; otherwise keys are put into the
        // caller's object and the same instance is returned.
        if (json == null) {
            json = new JSONObject();
        }
        
        if (info.url != null && !info.url.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[] {}, 213), info.url);
        }
        
        if (info.method != null && !info.method.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[] {}, 242), info.method);
        }
        
        if (info.header != null && !info.header.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decode(new byte[] {}, 188), info.header);
        }
        
        if (info.body != null && !info.body.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decode(new byte[] {}, 93), info.body);
        }
        
        return json;
    }
}
