/*
 * Converts a RewardCountInfo to and from JSON: a long total count and an int count type. Reading
 * uses optLong and optInt, which give 0 for missing keys. Writing leaves out any field that is 0,
 * so a zero count and an absent count come out the same.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.count.RewardCountInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class RewardCountInfoJsonParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFields((RewardCountInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJsonFields((RewardCountInfo) model, jsonObject);
    }

    private static void parseFields(RewardCountInfo rewardCountInfo, JSONObject jsonObject) {
        // A null object returns early, leaving both fields as they were.
        if (jsonObject == null) {
            return;
        }
        rewardCountInfo.totalCount = jsonObject.optLong(Base64XorKt.decodeText(new byte[]{}, 214));
        rewardCountInfo.countType = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 224));
    }

    private static JSONObject toJsonFields(RewardCountInfo rewardCountInfo, JSONObject jsonObject) {
        // Without a target object a new one is made and returned; otherwise the given one is
        // filled and returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (rewardCountInfo.totalCount != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 255), rewardCountInfo.totalCount);
        }
        if (rewardCountInfo.countType != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 157), rewardCountInfo.countType);
        }
        return jsonObject;
    }
}
