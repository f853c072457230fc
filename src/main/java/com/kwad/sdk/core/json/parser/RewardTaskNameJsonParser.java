/*
 * Moves the single name string of a NameParams to and from a JSONObject. The JsonConverter
 * overrides cast the model and delegate to private static helpers. Reading maps a JSON null to an
 * empty string, and writing omits a null or empty name.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.jsbridge.DefaultHandler.NameParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import org.json.JSONObject;

public final class RewardTaskNameJsonParser
implements JsonConverter {
    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject json) {
        RewardTaskNameJsonParser.readFromJson((NameParams)jsonModel, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject json) {
        return RewardTaskNameJsonParser.writeToJson((NameParams)jsonModel, json);
    }

    private static void readFromJson(NameParams nameParams, JSONObject json) {
        if (json == null) {
            return;
        }
        nameParams.name = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 7));
        // optString renders JSONObject.NULL as the text "null", which is replaced by "" here. A
        // missing key already yields "".
        if (JSONObject.NULL.toString().equals(nameParams.name)) {
            nameParams.name = "";
        }
    }

    private static JSONObject writeToJson(NameParams nameParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The null check comes first so equals is never called on a null name. An empty name adds
        // no key.
        if (nameParams.name != null && !nameParams.name.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 139), nameParams.name);
        }
        return json;
    }
}
