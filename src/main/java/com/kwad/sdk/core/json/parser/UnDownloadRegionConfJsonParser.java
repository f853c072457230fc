/*
 * Reads and writes the three integer display settings of AdInfo.UnDownloadRegionConf:
 * materialJumpType, actionBarType and describeBarType. parseJson and toJson cast the generic model
 * to that type and delegate to private static helpers. Each value is taken with optInt, so absent
 * or non-numeric entries become 0, and on output a value is written only when it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class UnDownloadRegionConfJsonParser implements JsonConverter
{
    @Override
    public final void parseJson(JsonModel obj,JSONObject json) {
        parseFields((AdInfo.UnDownloadRegionConf)obj, json);
    }
    
    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return writeFields((AdInfo.UnDownloadRegionConf)obj, json);
    }

    private static void parseFields(AdInfo.UnDownloadRegionConf obj, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt coerces a numeric string such as "2" to 2, while a missing key or text like "abc"
        // gives 0.
        obj.materialJumpType = json.optInt(Base64XorKt.decodeText(new byte[] {},47));
        
        obj.actionBarType = json.optInt(NativeStringDecoder.decodeString(new byte[] {},13));
        
        obj.describeBarType = json.optInt(Base64XorKt.decodeText(new byte[] {},5));
    }

    private static JSONObject writeFields(AdInfo.UnDownloadRegionConf obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        
        // Zero stands for unset. A conf with materialJumpType 0, actionBarType 3 and
        // describeBarType 0 produces a JSON object with only the actionBarType key.
        if (obj.materialJumpType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {},230), obj.materialJumpType);
        }
        
        if (obj.actionBarType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {},111), obj.actionBarType);
        }
        
        if (obj.describeBarType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {},3), obj.describeBarType);
        }
        return json;
    }
}
