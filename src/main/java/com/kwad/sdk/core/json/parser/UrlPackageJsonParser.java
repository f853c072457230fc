/*
 * Converts a URLPackage's page number and identity string to and from JSON by casting the generic
 * model and delegating to private static helpers. Reading maps missing values to 0 and "", and
 * maps JSON null for identity to "". Writing omits a page of 0 and a null or empty identity.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class UrlPackageJsonParser implements JsonConverter
{
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        parseFields((URLPackage)obj, json);
    }
    
    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return writeFields((URLPackage)obj, json);
    }

    private static void parseFields(URLPackage obj, JSONObject json) {
        if (json == null) {
            return;
        }
        // page keeps the int that optInt returns, which is 0 when the key is missing.
        obj.page = json.optInt(Base64XorKt.decodeText(new byte[] {},26));
        
        // optString returns the text "null" for JSON null values
        obj.identity = json.optString(NativeStringDecoder.decodeString(new byte[] {},114));
        // Normalising to "" keeps identity non-null after a parse, and writeFields then skips the
        // empty value.
        if (JSONObject.NULL.toString().equals(obj.identity)) {
            obj.identity = "";
        }
    }

    private static JSONObject writeFields(URLPackage obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        
        if (obj.page != 0) {
            JsonUtils.putValue(json,NativeStringDecoder.decodeString(new byte[] {},106), obj.page);
        }
        if (obj.identity != null && !obj.identity.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {},68), obj.identity);
        }
        return json;
    }
}
