/*
 * Converts a RewardCheckMonitorInfo to and from JSON across seven numeric fields. Four are ints
 * (check type, request status, code, environment type) and three are longs (creative id, data load
 * interval, position id). parseFields copies each field from its key. toJsonFields writes each one
 * back only when it is non-zero, into the caller's JSONObject or a new one. The model must be a
 * RewardCheckMonitorInfo, or the casts in the interface methods throw ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.check.RewardCheckMonitorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class RewardCheckMonitorInfoJsonParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFields((RewardCheckMonitorInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJsonFields((RewardCheckMonitorInfo) model, jsonObject);
    }

    private static void parseFields(RewardCheckMonitorInfo rewardCheckMonitorInfo, JSONObject jsonObject) {
        // A null object leaves every field untouched rather than resetting them to 0.
        if (jsonObject == null) {
            return;
        }
        // optInt and optLong give 0 for a missing key or a value that cannot be converted, so an
        // absent field and a zero field parse the same.
        rewardCheckMonitorInfo.checkType = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 178));
        rewardCheckMonitorInfo.requestStatus = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 27));
        rewardCheckMonitorInfo.code = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 74));
        rewardCheckMonitorInfo.creativeId = jsonObject.optLong(Base64XorKt.decodeText(new byte[]{}, 61));
        rewardCheckMonitorInfo.dataLoadInterval = jsonObject.optLong(Base64XorKt.decodeText(new byte[]{}, 26));
        rewardCheckMonitorInfo.posId = jsonObject.optLong(Base64XorKt.decodeText(new byte[]{}, 62));
        rewardCheckMonitorInfo.enviType = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 91));
    }

    private static JSONObject toJsonFields(RewardCheckMonitorInfo rewardCheckMonitorInfo, JSONObject jsonObject) {
        // Passing an existing object adds these keys to it and returns the same instance.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero values are left out, so code 0, for example, writes no key and parses back as 0. A
        // real zero cannot be told apart from a missing one.
        if (rewardCheckMonitorInfo.checkType != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 61), rewardCheckMonitorInfo.checkType);
        }
        if (rewardCheckMonitorInfo.requestStatus != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 86), rewardCheckMonitorInfo.requestStatus);
        }
        if (rewardCheckMonitorInfo.code != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 39), rewardCheckMonitorInfo.code);
        }
        if (rewardCheckMonitorInfo.creativeId != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 124), rewardCheckMonitorInfo.creativeId);
        }
        if (rewardCheckMonitorInfo.dataLoadInterval != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 187), rewardCheckMonitorInfo.dataLoadInterval);
        }
        if (rewardCheckMonitorInfo.posId != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 68), rewardCheckMonitorInfo.posId);
        }
        if (rewardCheckMonitorInfo.enviType != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 182), rewardCheckMonitorInfo.enviType);
        }
        return jsonObject;
    }
}
