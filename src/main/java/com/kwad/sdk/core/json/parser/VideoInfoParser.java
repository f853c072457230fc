/*
 * Maps the nested PhotoInfo.VideoInfo model to and from JSON. It covers three strings, a long
 * duration, three ints for size and dimensions, and four doubles for position and size ratios.
 * Reading overwrites every field from the object. Writing omits empty strings and zero numbers,
 * except for the two size ratios, which are always written. The public JsonConverter overrides
 * cast the generic model and delegate to the private static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class VideoInfoParser implements JsonConverter {

    /**
     * Returns without change when the object is null, so earlier field values survive.
     */
    private static void fillFromJson(PhotoInfo.VideoInfo videoInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        videoInfo.videoUrl = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 70));
        // Maps the text "null" that optString produces for a JSON null back to empty; manifest and
        // firstFrame below get the same treatment.
        if (JSONObject.NULL.toString().equals(videoInfo.videoUrl)) {
            videoInfo.videoUrl = "";
        }
        videoInfo.manifest = json.optString(Base64XorKt.decodeText(new byte[]{}, 112));
        if (JSONObject.NULL.toString().equals(videoInfo.manifest)) {
            videoInfo.manifest = "";
        }
        videoInfo.firstFrame = json.optString(Base64XorKt.decodeText(new byte[]{}, 79));
        if (JSONObject.NULL.toString().equals(videoInfo.firstFrame)) {
            videoInfo.firstFrame = "";
        }
        // optLong and optInt give 0 when a key is missing or its value cannot be converted.
        videoInfo.duration = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 80));
        videoInfo.size = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 45));
        videoInfo.width = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 190));
        videoInfo.height = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 249));
        // optDouble gives NaN, not 0, for a missing or unconvertible value, so absent left and top
        // ratios read as NaN.
        videoInfo.leftRatio = json.optDouble(Base64XorKt.decodeText(new byte[]{}, 50));
        videoInfo.topRatio = json.optDouble(Base64XorKt.decodeText(new byte[]{}, 98));
        // These two ratios have explicit defaults parsed from decoded text on every call;
        // non-numeric text makes the Double constructor throw NumberFormatException.
        videoInfo.widthRatio = json.optDouble(Base64XorKt.decodeText(new byte[]{}, 162), new Double(NativeStringDecoder.decodeString(new byte[]{}, 74)));
        videoInfo.heightRatio = json.optDouble(Base64XorKt.decodeText(new byte[]{}, 129), new Double(Base64XorKt.decodeText(new byte[]{}, 155)));
    }

    private static JSONObject toJson(PhotoInfo.VideoInfo videoInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (videoInfo.videoUrl != null && !videoInfo.videoUrl.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 216), videoInfo.videoUrl);
        }
        if (videoInfo.manifest != null && !videoInfo.manifest.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 22), videoInfo.manifest);
        }
        if (videoInfo.firstFrame != null && !videoInfo.firstFrame.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 41), videoInfo.firstFrame);
        }
        // Numeric fields equal to zero are treated as unset and left out, so a reader finds the
        // key missing and reads 0.
        if (videoInfo.duration != 0L) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 124), videoInfo.duration);
        }
        if (videoInfo.size != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 140), videoInfo.size);
        }
        if (videoInfo.width != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 38), videoInfo.width);
        }
        if (videoInfo.height != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 188), videoInfo.height);
        }
        if (videoInfo.leftRatio != 0.0d) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 73), videoInfo.leftRatio);
        }
        if (videoInfo.topRatio != 0.0d) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 192), videoInfo.topRatio);
        }
        // Written with no zero check, so a reader gets the stored ratio, even 0.0, rather than its
        // fallback default.
        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 53), videoInfo.widthRatio);
        JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 239), videoInfo.heightRatio);
        return json;
    }

    @Override
    public final void fillFromJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((PhotoInfo.VideoInfo)jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((PhotoInfo.VideoInfo)jsonModel, json);
    }
}
