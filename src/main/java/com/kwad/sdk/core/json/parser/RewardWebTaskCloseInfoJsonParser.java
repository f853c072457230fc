/*
 * Converts an AdMatrixInfo.RewardWebTaskCloseInfo, which holds a template id and a card type, to
 * and from a JSONObject. The JsonConverter methods cast the model and delegate to parseFields and
 * toJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class RewardWebTaskCloseInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((AdMatrixInfo.RewardWebTaskCloseInfo) jsonModel, json);
    }

    @Override
    public final JSONObject buildJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdMatrixInfo.RewardWebTaskCloseInfo) jsonModel, json);
    }

    private static void parseFields(AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo, JSONObject json) {
        // A null object leaves both fields untouched.
        if (json != null) {
            rewardWebTaskCloseInfo.templateId = json.optString(NativeStringDecoder.decode(new byte[]{}, 240));
            // JSON null comes back from optString as "null" and is stored as an empty string.
            if (JSONObject.NULL.toString().equals(rewardWebTaskCloseInfo.templateId)) {
                rewardWebTaskCloseInfo.templateId = "";
            }
            // optInt without a default gives 0 for a missing or non-numeric value.
            rewardWebTaskCloseInfo.webConfirmCardType = json.optInt(Base64XorKt.decodeString(new byte[]{}, 217));
        }
    }

    private static JSONObject toJson(AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (rewardWebTaskCloseInfo.templateId != null && !rewardWebTaskCloseInfo.templateId.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeString(new byte[]{}, 33), rewardWebTaskCloseInfo.templateId);
        }
        // A card type of 0 is left out of the output, matching the 0 that parsing yields for a
        // missing key.
        if (rewardWebTaskCloseInfo.webConfirmCardType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 147), rewardWebTaskCloseInfo.webConfirmCardType);
        }
        return json;
    }
}
