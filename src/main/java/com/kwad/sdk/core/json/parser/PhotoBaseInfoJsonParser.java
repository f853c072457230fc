/*
 * Copies a PhotoInfo BaseInfo to and from a JSONObject. The JsonConverter overrides cast the model
 * and delegate to private static read and write helpers. Reading fills each listed field using the
 * org.json opt* defaults, and it turns the literal text of JSONObject.NULL into an empty string
 * for the string fields. Writing skips zero numbers, null or empty strings and a false flag. The
 * two watermark fields are the exception and are written every time.
 */
package com.kwad.sdk.core.json.parser;

import app.util.crypto.Base64XorKt;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PhotoInfo.BaseInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import org.json.JSONObject;

public final class PhotoBaseInfoJsonParser
implements JsonConverter {
    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject json) {
        PhotoBaseInfoJsonParser.readFromJson((BaseInfo)jsonModel, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject json) {
        return PhotoBaseInfoJsonParser.writeToJson((BaseInfo)jsonModel, json);
    }

    /**
     * A null json returns at once and leaves every field as it was rather than resetting it.
     */
    private static void readFromJson(BaseInfo baseInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong gives 0 for a missing or non-numeric value, the same zero that writeToJson
        // leaves out.
        baseInfo.photoId = json.optLong(Base64XorKt.decodeText(new byte[]{}, 99));
        baseInfo.sdkExtraData = json.optString(Base64XorKt.decodeText(new byte[]{}, 252));
        // optString returns the text "null" when the key maps to JSONObject.NULL, so that text is
        // cleared to "". A missing key already gives "". A real string "null" is cleared the same
        // way.
        if (JSONObject.NULL.toString().equals(baseInfo.sdkExtraData)) {
            baseInfo.sdkExtraData = "";
        }
        baseInfo.title = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 178));
        if (JSONObject.NULL.toString().equals(baseInfo.title)) {
            baseInfo.title = "";
        }
        baseInfo.photoDescribeSize = json.optInt(Base64XorKt.decodeText(new byte[]{}, 241));
        baseInfo.photoTitleSize = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 168));
        baseInfo.shareUrl = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 219));
        if (JSONObject.NULL.toString().equals(baseInfo.shareUrl)) {
            baseInfo.shareUrl = "";
        }
        // Unlike the other numbers, the watermark fields take a fallback parsed from a decoded
        // string, so a missing key gives that parsed value instead of 0. The Integer and Long
        // constructors throw NumberFormatException if the decoded text is not a number.
        baseInfo.waterMarkPosition = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 218), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 76)).intValue());
        baseInfo.waterMarkShowDuration = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 142), new Long(NativeStringDecoder.decodeString(new byte[]{}, 250)).longValue());
        baseInfo.recoExt = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 244));
        if (JSONObject.NULL.toString().equals(baseInfo.recoExt)) {
            baseInfo.recoExt = "";
        }
        baseInfo.likeCount = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 107));
        baseInfo.commentCount = json.optLong(Base64XorKt.decodeText(new byte[]{}, 56));
        baseInfo.viewCount = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 135));
        baseInfo.createTime = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 139));
        baseInfo.videoDesc = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 142));
        if (JSONObject.NULL.toString().equals(baseInfo.videoDesc)) {
            baseInfo.videoDesc = "";
        }
        baseInfo.playTimes = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 101));
        baseInfo.videoUrlCacheTime = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 244));
        baseInfo.contentSourceType = json.optInt(Base64XorKt.decodeText(new byte[]{}, 146));
        // optBoolean is false when the key is absent or its value is neither a boolean nor the
        // text true or false.
        baseInfo.toolbarDisable = json.optBoolean(Base64XorKt.decodeText(new byte[]{}, 29));
    }

    /**
     * When json is null, a fresh object is created and returned. Otherwise the caller's object is
     * filled in place and the same reference is returned.
     */
    private static JSONObject writeToJson(BaseInfo baseInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (baseInfo.photoId != 0L) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 64), baseInfo.photoId);
        }
        // Both the null check and the empty check are needed: a null string is skipped without
        // calling equals, and "" is treated as absent.
        if (baseInfo.sdkExtraData != null && !baseInfo.sdkExtraData.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 66), baseInfo.sdkExtraData);
        }
        if (baseInfo.title != null && !baseInfo.title.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 222), baseInfo.title);
        }
        if (baseInfo.photoDescribeSize != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 223), baseInfo.photoDescribeSize);
        }
        if (baseInfo.photoTitleSize != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 96), baseInfo.photoTitleSize);
        }
        if (baseInfo.shareUrl != null && !baseInfo.shareUrl.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 159), baseInfo.shareUrl);
        }
        // These two puts have no guard, so they are written even when their value is 0, unlike
        // every other field in this method.
        JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 20), baseInfo.waterMarkPosition);
        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 106), baseInfo.waterMarkShowDuration);
        if (baseInfo.recoExt != null && !baseInfo.recoExt.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 217), baseInfo.recoExt);
        }
        if (baseInfo.likeCount != 0L) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 18), baseInfo.likeCount);
        }
        if (baseInfo.commentCount != 0L) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 82), baseInfo.commentCount);
        }
        if (baseInfo.viewCount != 0L) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 241), baseInfo.viewCount);
        }
        if (baseInfo.createTime != 0L) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 137), baseInfo.createTime);
        }
        if (baseInfo.videoDesc != null && !baseInfo.videoDesc.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 172), baseInfo.videoDesc);
        }
        if (baseInfo.playTimes != 0L) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 24), baseInfo.playTimes);
        }
        if (baseInfo.videoUrlCacheTime != 0L) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 255), baseInfo.videoUrlCacheTime);
        }
        if (baseInfo.contentSourceType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 120), baseInfo.contentSourceType);
        }
        // Only true is written. False is left out, and optBoolean already yields false for a
        // missing key on reading.
        if (baseInfo.toolbarDisable) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 231), baseInfo.toolbarDisable);
        }
        return json;
    }
}
