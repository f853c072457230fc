/*
 * Copies a RewardMonitorInfo's fields to and from a JSONObject, one field per key. Each key comes
 * from a fresh Base64XorKt.decodeText or NativeStringDecoder.decodeString call. Reading assigns
 * every field: a missing key leaves 0, false or an empty string, and a JSON null in a string field
 * becomes an empty string. Writing skips any field that still holds one of those defaults, so a
 * written object holds only fields that were set. The class keeps no state, so one instance can
 * serve any number of models.
 */
package com.kwad.sdk.core.json.parser;

import app.util.crypto.Base64XorKt;
import com.kwad.components.ad.reward.monitor.RewardMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import org.json.JSONObject;

/**
 * Both JsonConverter entry points cast the generic model to RewardMonitorInfo and pass it to a
 * static helper. Any other JsonModel type throws ClassCastException before a field is touched.
 */
public final class RewardMonitorInfoConverter implements JsonConverter {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject json) {
        // Fills the given model in place; nothing is returned and no new model is made.
        parseFields((RewardMonitorInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        // Returns what buildFields returns: the caller's JSONObject, or a new one when null was
        // passed.
        return buildFields((RewardMonitorInfo) jsonModel, json);
    }

    /**
     * Overwrites every listed field from json, in the order written. Because each opt call returns
     * a default for an absent key, reading a partial object also resets fields the object does not
     * mention. For example, a model with adCount 5, read from {}, ends with adCount 0.
     */
    private static void parseFields(RewardMonitorInfo rewardMonitorInfo, JSONObject json) {
        // A null object returns at once and leaves the model exactly as it was. This differs from
        // an empty object, which resets every field.
        if (json == null) {
            return;
        }
        // optInt yields 0 when the key is absent or its value cannot be read as a number, so 0 is
        // also the "not reported" value that buildFields later skips.
        rewardMonitorInfo.loadType = json.optInt(Base64XorKt.decodeText(new byte[]{}, 178));
        rewardMonitorInfo.loadStatus = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 210));
        rewardMonitorInfo.adCount = json.optInt(Base64XorKt.decodeText(new byte[]{}, 54));
        // Duration, size, id and interval fields use optLong, so values past the int range
        // survive; absence again gives 0.
        rewardMonitorInfo.loadDataDuration = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 127));
        rewardMonitorInfo.downloadDuration = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 196));
        rewardMonitorInfo.totalDuration = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 154));
        rewardMonitorInfo.downloadType = json.optInt(Base64XorKt.decodeText(new byte[]{}, 100));
        rewardMonitorInfo.downloadSize = json.optLong(Base64XorKt.decodeText(new byte[]{}, 40));
        rewardMonitorInfo.creativeId = json.optLong(Base64XorKt.decodeText(new byte[]{}, 106));
        // optString returns "" for an absent key, so string fields never end up null after
        // parsing.
        rewardMonitorInfo.videoUrl = json.optString(Base64XorKt.decodeText(new byte[]{}, 40));
        // optString turns a JSON null into the text "null"; this check maps that text to "". A
        // literal string "null" in the input is also mapped to "".
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.videoUrl)) {
            rewardMonitorInfo.videoUrl = "";
        }
        rewardMonitorInfo.videoDuration = json.optLong(Base64XorKt.decodeText(new byte[]{}, 44));
        rewardMonitorInfo.dataLoadInterval = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 128));
        rewardMonitorInfo.dataDownloadInterval = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 27));
        rewardMonitorInfo.adSceneType = json.optInt(Base64XorKt.decodeText(new byte[]{}, 137));
        rewardMonitorInfo.renderDuration = json.optLong(Base64XorKt.decodeText(new byte[]{}, 39));
        rewardMonitorInfo.currentDuration = json.optLong(Base64XorKt.decodeText(new byte[]{}, 31));
        rewardMonitorInfo.pageStatus = json.optInt(Base64XorKt.decodeText(new byte[]{}, 198));
        // The same null-to-empty check follows every string field read below, so each of them ends
        // as "" whether its key was absent or held null.
        rewardMonitorInfo.subStage = json.optString(Base64XorKt.decodeText(new byte[]{}, 1));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.subStage)) {
            rewardMonitorInfo.subStage = "";
        }
        rewardMonitorInfo.launchFrom = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 146));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.launchFrom)) {
            rewardMonitorInfo.launchFrom = "";
        }
        rewardMonitorInfo.rewardType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 128));
        rewardMonitorInfo.taskType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 141));
        rewardMonitorInfo.taskStep = json.optInt(Base64XorKt.decodeText(new byte[]{}, 61));
        rewardMonitorInfo.posId = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 77));
        rewardMonitorInfo.materialType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 254));
        rewardMonitorInfo.materialRenderType = json.optString(Base64XorKt.decodeText(new byte[]{}, 223));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.materialRenderType)) {
            rewardMonitorInfo.materialRenderType = "";
        }
        rewardMonitorInfo.operationType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 243));
        rewardMonitorInfo.tkRenderType = json.optInt(Base64XorKt.decodeText(new byte[]{}, 224));
        rewardMonitorInfo.callbackType = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 94));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.callbackType)) {
            rewardMonitorInfo.callbackType = "";
        }
        // optBoolean yields false when the key is absent, matching the case buildFields leaves
        // out.
        rewardMonitorInfo.enableRewardLayoutOptimise = json.optBoolean(Base64XorKt.decodeText(new byte[]{}, 239));
        rewardMonitorInfo.enableFullscreenLayoutOptimise = json.optBoolean(Base64XorKt.decodeText(new byte[]{}, 90));
        rewardMonitorInfo.rewardTaskType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 184));
        rewardMonitorInfo.interceptReason = json.optString(Base64XorKt.decodeText(new byte[]{}, 130));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.interceptReason)) {
            rewardMonitorInfo.interceptReason = "";
        }
    }

    /**
     * Adds keys to the caller's object without clearing it, so keys already there stay unless one
     * of the keys below replaces them.
     */
    private static JSONObject buildFields(RewardMonitorInfo rewardMonitorInfo, JSONObject json) {
        // A null object is replaced with a new JSONObject, and that new object is what gets
        // returned.
        if (json == null) {
            json = new JSONObject();
        }
        int loadType = rewardMonitorInfo.loadType;
        // Only non-zero values are written. For example, loadType 2 is put, loadType 0 is left
        // out, and loadType -1 is put because the test is != 0, not > 0. When parseFields reads
        // the result, an omitted key reads back as 0, so the value matches.
        if (loadType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 191), loadType);
        }
        int loadStatus = rewardMonitorInfo.loadStatus;
        if (loadStatus != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 246), loadStatus);
        }
        int adCount = rewardMonitorInfo.adCount;
        if (adCount != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 173), adCount);
        }
        long loadDataDuration = rewardMonitorInfo.loadDataDuration;
        // Long fields follow the same rule. A creativeId or duration of 0 is left out, and any
        // other value, negative ones included, is written.
        if (loadDataDuration != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 81), loadDataDuration);
        }
        long downloadDuration = rewardMonitorInfo.downloadDuration;
        if (downloadDuration != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 191), downloadDuration);
        }
        long totalDuration = rewardMonitorInfo.totalDuration;
        if (totalDuration != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 138), totalDuration);
        }
        int downloadType = rewardMonitorInfo.downloadType;
        if (downloadType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 60), downloadType);
        }
        long downloadSize = rewardMonitorInfo.downloadSize;
        if (downloadSize != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 146), downloadSize);
        }
        long creativeId = rewardMonitorInfo.creativeId;
        if (creativeId != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 101), creativeId);
        }
        String videoUrl = rewardMonitorInfo.videoUrl;
        // A string is written only when it is neither null nor "". Both of those cases are left
        // out, and reading the result back gives "", so a null field becomes "".
        if (videoUrl != null && !videoUrl.equals("")) {
            // The field is read again here rather than the local; both hold the same reference at
            // this point.
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 84), rewardMonitorInfo.videoUrl);
        }
        long videoDuration = rewardMonitorInfo.videoDuration;
        if (videoDuration != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 8), videoDuration);
        }
        long dataLoadInterval = rewardMonitorInfo.dataLoadInterval;
        if (dataLoadInterval != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 54), dataLoadInterval);
        }
        long dataDownloadInterval = rewardMonitorInfo.dataDownloadInterval;
        if (dataDownloadInterval != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 31), dataDownloadInterval);
        }
        int adSceneType = rewardMonitorInfo.adSceneType;
        if (adSceneType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 251), adSceneType);
        }
        long renderDuration = rewardMonitorInfo.renderDuration;
        if (renderDuration != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 241), renderDuration);
        }
        long currentDuration = rewardMonitorInfo.currentDuration;
        if (currentDuration != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 164), currentDuration);
        }
        int pageStatus = rewardMonitorInfo.pageStatus;
        if (pageStatus != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 59), pageStatus);
        }
        String subStage = rewardMonitorInfo.subStage;
        // Same null-or-empty rule as videoUrl; the same holds for launchFrom, materialRenderType,
        // callbackType and interceptReason below.
        if (subStage != null && !subStage.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 39), rewardMonitorInfo.subStage);
        }
        String launchFrom = rewardMonitorInfo.launchFrom;
        if (launchFrom != null && !launchFrom.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 139), rewardMonitorInfo.launchFrom);
        }
        int rewardType = rewardMonitorInfo.rewardType;
        if (rewardType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 249), rewardType);
        }
        int taskType = rewardMonitorInfo.taskType;
        if (taskType != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 125), taskType);
        }
        int taskStep = rewardMonitorInfo.taskStep;
        if (taskStep != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 119), taskStep);
        }
        long posId = rewardMonitorInfo.posId;
        // posId is a long, so an id above the int range is written with its full value.
        if (posId != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 249), posId);
        }
        int materialType = rewardMonitorInfo.materialType;
        if (materialType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 31), materialType);
        }
        String materialRenderType = rewardMonitorInfo.materialRenderType;
        if (materialRenderType != null && !materialRenderType.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 75), rewardMonitorInfo.materialRenderType);
        }
        int operationType = rewardMonitorInfo.operationType;
        if (operationType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 240), operationType);
        }
        int tkRenderType = rewardMonitorInfo.tkRenderType;
        if (tkRenderType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 211), tkRenderType);
        }
        String callbackType = rewardMonitorInfo.callbackType;
        if (callbackType != null && !callbackType.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 239), rewardMonitorInfo.callbackType);
        }
        boolean enableRewardLayoutOptimise = rewardMonitorInfo.enableRewardLayoutOptimise;
        // Only true is written; false is left out and reads back as false through optBoolean.
        if (enableRewardLayoutOptimise) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 42), enableRewardLayoutOptimise);
        }
        boolean enableFullscreenLayoutOptimise = rewardMonitorInfo.enableFullscreenLayoutOptimise;
        // The same true-only rule as the field above; a full-screen setting of false leaves no
        // key.
        if (enableFullscreenLayoutOptimise) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 106), enableFullscreenLayoutOptimise);
        }
        int rewardTaskType = rewardMonitorInfo.rewardTaskType;
        if (rewardTaskType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 91), rewardTaskType);
        }
        String interceptReason = rewardMonitorInfo.interceptReason;
        // This is the last field; every field above is tested and written in the fixed order of
        // this method.
        if (interceptReason != null && !interceptReason.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 56), rewardMonitorInfo.interceptReason);
        }
        // The returned object is the caller's own instance when one was passed in, with the new
        // keys added to it.
        return json;
    }
}
