/*
 * Reads and writes the two int fields of a TypeHandler.TypeData against a JSONObject through the
 * JsonConverter interface. Both public methods cast the JsonModel to TypeData, throwing
 * ClassCastException for any other model, and hand off to the private static fromJson and toJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.TypeHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class ConfigTypeJsonHelper implements JsonConverter {
    @Override
    public final void parseFromJson(JsonModel model, JSONObject json) {
        fromJson((TypeHandler.TypeData)model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return toJson((TypeHandler.TypeData)model, json);
    }

    private static void fromJson(TypeHandler.TypeData data, JSONObject json) {
        if (json == null) {
            return;
        }
        
        data.type = json.optInt(NativeStringDecoder.decode(new byte[] {}, 245));
        data.subType = json.optInt(Base64XorKt.decode(new byte[] {}, 33));
    }

    private static JSONObject toJson(TypeHandler.TypeData data, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        
        // Zero counts as unset and is left out: type 0 with subType 3 writes only one key, and
        // optInt reads the missing one back as 0.
        if (data.type != 0) {
            JsonUtils.putValue(json, Base64XorKt.decode(new byte[] {}, 220), data.type);
        }
        
        if (data.subType != 0) {
            JsonUtils.putValue(json, Base64XorKt.decode(new byte[] {}, 166), data.subType);
        }
        
        return json;
    }
}
