/*
 * Carries the rewardData string of a RewardInfo between the model and a JSONObject. Reading turns
 * a missing key or JSON null into "", and writing drops empty values, so "" and an absent key
 * stand for the same state.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.data.model.RewardInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class RewardInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException if the converter is handed any other model type.
        fillFromJson((RewardInfo)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return fillJson((RewardInfo)jsonModel, jsonObject);
    }

    private static void fillFromJson(RewardInfo rewardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        rewardInfo.rewardData = jsonObject.optString(Base64XorKt.decode(new byte[]{}, 8));
        if (JSONObject.NULL.toString().equals(rewardInfo.rewardData)) {
            rewardInfo.rewardData = "";
        }
    }

    private static JSONObject fillJson(RewardInfo rewardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String rewardData = rewardInfo.rewardData;
        // The key here comes from a separate decode call from the one in fillFromJson, so both
        // need changing together.
        if (rewardData != null && !rewardData.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, Base64XorKt.decode(new byte[]{}, 80), rewardInfo.rewardData);
        }
        return jsonObject;
    }
}
