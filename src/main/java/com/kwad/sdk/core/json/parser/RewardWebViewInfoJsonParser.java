/*
 * Converts a RewardWebViewInfo, a record of a web view event with status, URL, source, scene, page
 * type, duration and time type, to and from a JSONObject. The JsonConverter methods cast the model
 * and delegate to parseFields and toJson. Every field is optional in both directions: parsing
 * turns missing values into empty strings or zero, and building omits null or empty strings and
 * zero numbers. As a result, a model holding only default values adds no keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.monitor.RewardWebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class RewardWebViewInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((RewardWebViewInfo) jsonModel, json);
    }

    @Override
    public final JSONObject buildJson(JsonModel jsonModel, JSONObject json) {
        return toJson((RewardWebViewInfo) jsonModel, json);
    }

    private static void parseFields(RewardWebViewInfo rewardWebViewInfo, JSONObject json) {
        // A null source leaves the model untouched.
        if (json != null) {
            rewardWebViewInfo.event = json.optString(Base64XorKt.decodeString(new byte[]{}, 159));
            // Each string field gets the same treatment: JSON null, read by optString as "null",
            // is stored as an empty string.
            if (JSONObject.NULL.toString().equals(rewardWebViewInfo.event)) {
                rewardWebViewInfo.event = "";
            }
            // status and timeType are read without a default, so missing or non-numeric values
            // become 0.
            rewardWebViewInfo.status = json.optInt(NativeStringDecoder.decode(new byte[]{}, 110));
            rewardWebViewInfo.url = json.optString(Base64XorKt.decodeString(new byte[]{}, 22));
            if (JSONObject.NULL.toString().equals(rewardWebViewInfo.url)) {
                rewardWebViewInfo.url = "";
            }
            rewardWebViewInfo.source = json.optString(Base64XorKt.decodeString(new byte[]{}, 231));
            if (JSONObject.NULL.toString().equals(rewardWebViewInfo.source)) {
                rewardWebViewInfo.source = "";
            }
            rewardWebViewInfo.sceneId = json.optString(NativeStringDecoder.decode(new byte[]{}, 55));
            if (JSONObject.NULL.toString().equals(rewardWebViewInfo.sceneId)) {
                rewardWebViewInfo.sceneId = "";
            }
            rewardWebViewInfo.pageType = json.optString(Base64XorKt.decodeString(new byte[]{}, 26));
            if (JSONObject.NULL.toString().equals(rewardWebViewInfo.pageType)) {
                rewardWebViewInfo.pageType = "";
            }
            // durationMs is read with optLong, so values beyond the int range are kept; a missing
            // key gives 0L.
            rewardWebViewInfo.durationMs = json.optLong(Base64XorKt.decodeString(new byte[]{}, 145));
            rewardWebViewInfo.timeType = json.optInt(Base64XorKt.decodeString(new byte[]{}, 212));
        }
    }

    private static JSONObject toJson(RewardWebViewInfo rewardWebViewInfo, JSONObject json) {
        // A null target creates a fresh object; otherwise keys are added to the caller's object.
        if (json == null) {
            json = new JSONObject();
        }
        // Each string is written only when it is non-null and non-empty, the counterpart of the
        // empty-string mapping in parseFields.
        if (rewardWebViewInfo.event != null && !rewardWebViewInfo.event.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeString(new byte[]{}, 255), rewardWebViewInfo.event);
        }
        if (rewardWebViewInfo.status != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeString(new byte[]{}, 141), rewardWebViewInfo.status);
        }
        if (rewardWebViewInfo.url != null && !rewardWebViewInfo.url.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 186), rewardWebViewInfo.url);
        }
        if (rewardWebViewInfo.source != null && !rewardWebViewInfo.source.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 53), rewardWebViewInfo.source);
        }
        if (rewardWebViewInfo.sceneId != null && !rewardWebViewInfo.sceneId.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 112), rewardWebViewInfo.sceneId);
        }
        if (rewardWebViewInfo.pageType != null && !rewardWebViewInfo.pageType.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 249), rewardWebViewInfo.pageType);
        }
        // Zero numbers are skipped, so a status, duration or time type of 0 looks the same as an
        // absent one once parsed again.
        if (rewardWebViewInfo.durationMs != 0L) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 100), rewardWebViewInfo.durationMs);
        }
        if (rewardWebViewInfo.timeType != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeString(new byte[]{}, 124), rewardWebViewInfo.timeType);
        }
        return json;
    }
}
