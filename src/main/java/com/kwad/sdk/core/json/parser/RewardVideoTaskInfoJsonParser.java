/*
 * Converts an AdMatrixInfo.RewardVideoTaskInfo to and from a JSONObject; the JsonConverter methods
 * cast the model and delegate to parseFields and toJson. Parsing reads a template id and four
 * integers, each of which falls back to a decoded default. Building writes the id only when it is
 * non-empty and always writes the four integers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class RewardVideoTaskInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((AdMatrixInfo.RewardVideoTaskInfo) jsonModel, json);
    }

    @Override
    public final JSONObject buildJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdMatrixInfo.RewardVideoTaskInfo) jsonModel, json);
    }

    private static void parseFields(AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo, JSONObject json) {
        // A null source returns without touching the model.
        if (json != null) {
            rewardVideoTaskInfo.templateId = json.optString(Base64XorKt.decodeString(new byte[]{}, 222));
            // Maps the "null" that optString yields for a JSON null value to an empty string.
            if (JSONObject.NULL.toString().equals(rewardVideoTaskInfo.templateId)) {
                rewardVideoTaskInfo.templateId = "";
            }
            // Defaults come from decoded text parsed by new Integer, so a missing or non-integer
            // value gets that default rather than 0.
            rewardVideoTaskInfo.showTime = json.optInt(Base64XorKt.decodeString(new byte[]{}, 2), new Integer(NativeStringDecoder.decode(new byte[]{}, 87)).intValue());
            rewardVideoTaskInfo.duration = json.optInt(NativeStringDecoder.decode(new byte[]{}, 181), new Integer(NativeStringDecoder.decode(new byte[]{}, 241)).intValue());
            rewardVideoTaskInfo.taskType = json.optInt(Base64XorKt.decodeString(new byte[]{}, 64), new Integer(NativeStringDecoder.decode(new byte[]{}, 179)).intValue());
            rewardVideoTaskInfo.thresholdTime = json.optInt(Base64XorKt.decodeString(new byte[]{}, 39), new Integer(Base64XorKt.decodeString(new byte[]{}, 65)).intValue());
        }
    }

    private static JSONObject toJson(AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo, JSONObject json) {
        // With a null target a new object is made; otherwise keys are added into the caller's
        // object and that same object is returned.
        if (json == null) {
            json = new JSONObject();
        }
        if (rewardVideoTaskInfo.templateId != null && !rewardVideoTaskInfo.templateId.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 186), rewardVideoTaskInfo.templateId);
        }
        // These four are put even when they are 0, so a zero value is written out rather than
        // dropped.
        JsonUtils.putValue(json, Base64XorKt.decodeString(new byte[]{}, 65), rewardVideoTaskInfo.showTime);
        JsonUtils.putValue(json, Base64XorKt.decodeString(new byte[]{}, 126), rewardVideoTaskInfo.duration);
        JsonUtils.putValue(json, Base64XorKt.decodeString(new byte[]{}, 66), rewardVideoTaskInfo.taskType);
        JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 63), rewardVideoTaskInfo.thresholdTime);
        return json;
    }
}
