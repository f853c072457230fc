/*
 * Converts a RewardTimeInfo to and from JSON: a long elapsed time and an int time status. Parsing
 * fills both from the object's keys and falls back to 0 when a key is missing. Serializing writes
 * each field only when it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.time.RewardTimeInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class RewardTimeInfoJsonParser implements JsonConverter {

    /**
     * The model must be a RewardTimeInfo; any other JsonModel makes this cast throw
     * ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFields((RewardTimeInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJsonFields((RewardTimeInfo) model, jsonObject);
    }

    private static void parseFields(RewardTimeInfo rewardTimeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        rewardTimeInfo.elapsedTime = jsonObject.optLong(Base64XorKt.decodeText(new byte[]{}, 20));
        rewardTimeInfo.timeStatus = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 137));
    }

    private static JSONObject toJsonFields(RewardTimeInfo rewardTimeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (rewardTimeInfo.elapsedTime != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 138), rewardTimeInfo.elapsedTime);
        }
        // A status of 0 is left out, so it parses back as 0 from the missing key. For example, an
        // elapsed time of 1500 with status 0 writes one key.
        if (rewardTimeInfo.timeStatus != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 232), rewardTimeInfo.timeStatus);
        }
        return jsonObject;
    }
}
