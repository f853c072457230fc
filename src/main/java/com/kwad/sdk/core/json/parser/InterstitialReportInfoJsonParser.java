/*
 * Converts an interstitial ad report model to and from a JSONObject, covering status, render,
 * download, video, click and visibility figures. parseJson and toJson cast the JsonModel and
 * delegate to readFields and writeFields. Each key string is produced at call time by either
 * NativeStringDecoder.decodeString or Base64XorKt.decodeText, and the call used for a field when
 * reading is not always the one used when writing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.report.InterstitialReportInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class InterstitialReportInfoJsonParser implements JsonConverter {
	
    /**
     * A model of any other type makes this cast throw ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((InterstitialReportInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((InterstitialReportInfo) jsonModel, jsonObject);
    }

    /**
     * 将JSONObject解析到对象中的方法实现
     *
     * @param interstitialReportInfo (out) 要解析的目标对象
     * @param jsonObject (in) 需要解析到目标对象中的JSONObject
     */
    private static void readFields(InterstitialReportInfo interstitialReportInfo, JSONObject jsonObject) {
        // With a null source nothing is assigned, so the report keeps whatever values it already
        // had.
        if (jsonObject == null) {
            return;
        }
        // Int fields are read with optInt and long fields with optLong, so a missing or
        // non-numeric key reads as 0, and an absent field cannot be told apart from an explicit 0.
        interstitialReportInfo.status = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 122));
        interstitialReportInfo.type = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 69));
        // optLong truncates a fractional number, so a value such as 12.9 is stored as 12.
        interstitialReportInfo.loadDataTime = jsonObject.optLong(Base64XorKt.decodeText(new byte[]{}, 240));
        interstitialReportInfo.renderDuration = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 105));
        interstitialReportInfo.renderType = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 209));
        interstitialReportInfo.expectedRenderType = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 94));
        interstitialReportInfo.materialType = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 247));
        interstitialReportInfo.downloadDuration = jsonObject.optLong(Base64XorKt.decodeText(new byte[]{}, 99));
        interstitialReportInfo.downloadType = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 69));
        interstitialReportInfo.downloadSize = jsonObject.optLong(Base64XorKt.decodeText(new byte[]{}, 75));
        interstitialReportInfo.creativeId = jsonObject.optLong(Base64XorKt.decodeText(new byte[]{}, 22));
        interstitialReportInfo.videoUrl = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 22));
        // optString yields the text "null" for a JSON null, so that text is normalized to an empty
        // string before the URL is used.
        if (JSONObject.NULL.toString().equals(interstitialReportInfo.videoUrl)) {
            interstitialReportInfo.videoUrl = "";
        }
        interstitialReportInfo.videoDuration = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 14));
        interstitialReportInfo.playStartedDuration = jsonObject.optLong(Base64XorKt.decodeText(new byte[]{}, 59));
        interstitialReportInfo.abParams = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 37));
        // The same "null" text normalization as for videoUrl applies to abParams.
        if (JSONObject.NULL.toString().equals(interstitialReportInfo.abParams)) {
            interstitialReportInfo.abParams = "";
        }
        interstitialReportInfo.actionType = jsonObject.optLong(Base64XorKt.decodeText(new byte[]{}, 231));
        interstitialReportInfo.callbackType = jsonObject.optLong(Base64XorKt.decodeText(new byte[]{}, 63));
        interstitialReportInfo.clickSceneType = jsonObject.optLong(Base64XorKt.decodeText(new byte[]{}, 247));
        interstitialReportInfo.itemClickType = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 23));
        // Unlike the other numbers, optDouble returns NaN rather than 0 when the key is missing or
        // not numeric, so visiblePercent can hold NaN after parsing.
        interstitialReportInfo.visiblePercent = jsonObject.optDouble(Base64XorKt.decodeText(new byte[]{}, 61));
    }

    /**
     * 将对象中的数据编码到JSONObject中的方法实现
     *
     * @param interstitialReportInfo (in) 需要编码的对象
     * @param jsonObject (out) 编码的目标JSONObject
     */
    private static JSONObject writeFields(InterstitialReportInfo interstitialReportInfo, JSONObject jsonObject) {
        // A null target makes the method build and return a fresh object; otherwise fields are
        // added to the caller's object, which is returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Every numeric field is written only when non-zero, so a report whose numbers are all 0
        // and whose strings are null or empty serializes to an empty object.
        if (interstitialReportInfo.status != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 217), interstitialReportInfo.status);
        }
        if (interstitialReportInfo.type != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 218), interstitialReportInfo.type);
        }
        if (interstitialReportInfo.loadDataTime != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 128), interstitialReportInfo.loadDataTime);
        }
        if (interstitialReportInfo.renderDuration != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 15), interstitialReportInfo.renderDuration);
        }
        if (interstitialReportInfo.renderType != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 63), interstitialReportInfo.renderType);
        }
        if (interstitialReportInfo.expectedRenderType != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 116), interstitialReportInfo.expectedRenderType);
        }
        if (interstitialReportInfo.materialType != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 47), interstitialReportInfo.materialType);
        }
        if (interstitialReportInfo.downloadDuration != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 26), interstitialReportInfo.downloadDuration);
        }
        if (interstitialReportInfo.downloadType != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 102), interstitialReportInfo.downloadType);
        }
        if (interstitialReportInfo.downloadSize != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 50), interstitialReportInfo.downloadSize);
        }
        if (interstitialReportInfo.creativeId != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 60), interstitialReportInfo.creativeId);
        }
        // A string field is skipped when it is null or empty, which matches the empty string
        // readFields stores for a missing or null value.
        if (interstitialReportInfo.videoUrl != null && !interstitialReportInfo.videoUrl.equals("")) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 43), interstitialReportInfo.videoUrl);
        }
        if (interstitialReportInfo.videoDuration != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 119), interstitialReportInfo.videoDuration);
        }
        if (interstitialReportInfo.playStartedDuration != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 15), interstitialReportInfo.playStartedDuration);
        }
        if (interstitialReportInfo.abParams != null && !interstitialReportInfo.abParams.equals("")) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 134), interstitialReportInfo.abParams);
        }
        if (interstitialReportInfo.actionType != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 205), interstitialReportInfo.actionType);
        }
        if (interstitialReportInfo.callbackType != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 130), interstitialReportInfo.callbackType);
        }
        if (interstitialReportInfo.clickSceneType != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 61), interstitialReportInfo.clickSceneType);
        }
        if (interstitialReportInfo.itemClickType != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 61), interstitialReportInfo.itemClickType);
        }
        // NaN is never equal to 0.0, so a NaN visiblePercent left by readFields passes this check
        // and is handed to putValue.
        if (interstitialReportInfo.visiblePercent != 0.0D) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 178), interstitialReportInfo.visiblePercent);
        }
        return jsonObject;
    }
}
