/*
 * Maps a VideoPlayResult to and from JSON. The model holds an integer code, a message, a videoUrl,
 * three long identifiers and an extra string. Reading overwrites each field, and absent keys give
 * 0 or an empty string. Writing keeps only non-zero numbers and non-empty strings. The
 * JsonConverter overrides cast the generic model to VideoPlayResult and delegate to the static
 * helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.video.monitor.model.VideoPlayResult;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class VideoPlayResultParser implements JsonConverter {
    
    /**
     * A null object is ignored, and the fields keep their earlier values.
     */
    private static void fillFromJson(VideoPlayResult videoPlayResult, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or unconvertible code reads as 0, which toJson also treats as unset.
        videoPlayResult.code = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 50));
        videoPlayResult.msg = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 40));
        // Maps the text "null" that optString returns for a JSON null back to empty; videoUrl and
        // extra below get the same treatment.
        if (JSONObject.NULL.toString().equals(videoPlayResult.msg)) {
            videoPlayResult.msg = "";
        }
        videoPlayResult.videoUrl = json.optString(Base64XorKt.decodeText(new byte[]{}, 218));
        if (JSONObject.NULL.toString().equals(videoPlayResult.videoUrl)) {
            videoPlayResult.videoUrl = "";
        }
        // The three identifiers use optLong, so values beyond int range still fit; missing ones
        // read as 0.
        videoPlayResult.llsid = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 104));
        videoPlayResult.creativeId = json.optLong(Base64XorKt.decodeText(new byte[]{}, 185));
        videoPlayResult.posId = json.optLong(Base64XorKt.decodeText(new byte[]{}, 151));
        videoPlayResult.extra = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 227));
        if (JSONObject.NULL.toString().equals(videoPlayResult.extra)) {
            videoPlayResult.extra = "";
        }
    }

    /**
     * Fills the given object, or a new one when it is null, and returns it, adding only fields
     * that carry a value.
     */
    private static JSONObject toJson(VideoPlayResult videoPlayResult, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A code of 0 is left out, so once written it cannot be told apart from an absent code.
        if (videoPlayResult.code != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 46), videoPlayResult.code);
        }
        if (videoPlayResult.msg != null && !videoPlayResult.msg.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 108), videoPlayResult.msg);
        }
        if (videoPlayResult.videoUrl != null && !videoPlayResult.videoUrl.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 112), videoPlayResult.videoUrl);
        }
        if (videoPlayResult.llsid != 0L) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 168), videoPlayResult.llsid);
        }
        if (videoPlayResult.creativeId != 0L) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 147), videoPlayResult.creativeId);
        }
        if (videoPlayResult.posId != 0L) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 37), videoPlayResult.posId);
        }
        if (videoPlayResult.extra != null && !videoPlayResult.extra.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 39), videoPlayResult.extra);
        }
        return json;
    }

    @Override
    public final void fillFromJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((VideoPlayResult)jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((VideoPlayResult)jsonModel, json);
    }
}
