/*
 * Converts AdInfo.UnDownloadConf, whose one handled field is a nested UnDownloadRegionConf, to and
 * from JSON. parseJson and toJson cast the model and delegate to the private helpers, and the
 * nested object is parsed and serialised by the child model rather than by this class.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class UnDownloadConfJsonParser implements JsonConverter
{
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        parseFields((AdInfo.UnDownloadConf)obj, json);
    }
    
    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return writeFields((AdInfo.UnDownloadConf)obj, json);
    }

    private static void parseFields(AdInfo.UnDownloadConf obj, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each non-null parse creates a new child and replaces any existing one. optJSONObject
        // passes null when the key is missing or is not an object, and the child's parseJson
        // decides what happens then.
        obj.unDownloadRegionConf = new AdInfo.UnDownloadRegionConf();
        obj.unDownloadRegionConf.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[] {},163)));
    }

    private static JSONObject writeFields(AdInfo.UnDownloadConf obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        
        // putModel is called unconditionally, so the nested conf is handed over even when all of
        // its fields hold defaults.
        JsonUtils.putModel(json, Base64XorKt.decodeText(new byte[] {},32), obj.unDownloadRegionConf);
        return json;
    }
}
