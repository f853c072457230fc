/*
 * Reads and writes the single packageName string of a PackageNameInfo through the JsonConverter
 * interface, casting the JsonModel in both public methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.app.PackageNameInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class PackageNameJsonHelper implements JsonConverter {
    @Override
    public final void parseFromJson(JsonModel model, JSONObject json) {
        fromJson((PackageNameInfo)model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return toJson((PackageNameInfo)model, json);
    }

    private static void fromJson(PackageNameInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        
        info.packageName = json.optString(NativeStringDecoder.decode(new byte[] {}, 228));
        // A JSON null arrives from optString as the text null and is stored as the empty string,
        // the same as a missing key.
        if (JSONObject.NULL.toString().equals(info.packageName)) {
            info.packageName = "";
        }
    }

    private static JSONObject toJson(PackageNameInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        
        // When the name is null or empty, json is returned without this key; a non-null json
        // passed in is filled in place and returned.
        if (info.packageName != null && !info.packageName.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decode(new byte[] {}, 255), info.packageName);
        }
        
        return json;
    }
}
