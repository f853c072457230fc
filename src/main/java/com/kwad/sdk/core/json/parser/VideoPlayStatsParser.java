/*
 * Maps a VideoPlayStats model to and from JSON. The model holds four long timing values, an int
 * play type, a videoUrl, three long identifiers and an extra string. Reading overwrites every
 * field and uses 0 or an empty string for absent keys. Writing adds only non-zero numbers and
 * non-empty strings to the target object. The JsonConverter overrides cast the generic model, so
 * passing another JsonModel type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.video.monitor.model.VideoPlayStats;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class VideoPlayStatsParser implements JsonConverter {
    
    /**
     * Returns at once on a null object, and the fields keep whatever they held before.
     */
    private static void fillFromJson(VideoPlayStats videoPlayStats, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each timing value is read with optLong, which gives 0 for a missing or unconvertible
        // value; toJson likewise skips a 0.
        videoPlayStats.playStartTime = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 55));
        videoPlayStats.firstFrameTime = json.optLong(Base64XorKt.decodeText(new byte[]{}, 249));
        videoPlayStats.playEndTime = json.optLong(Base64XorKt.decodeText(new byte[]{}, 116));
        videoPlayStats.videoDuration = json.optLong(Base64XorKt.decodeText(new byte[]{}, 228));
        // playType reads as 0 when absent, and 0 is the value toJson omits.
        videoPlayStats.playType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 67));
        videoPlayStats.videoUrl = json.optString(Base64XorKt.decodeText(new byte[]{}, 100));
        // The text "null" that optString returns for a JSON null is mapped back to empty, here and
        // for extra; a literal "null" string is emptied as well.
        if (JSONObject.NULL.toString().equals(videoPlayStats.videoUrl)) {
            videoPlayStats.videoUrl = "";
        }
        videoPlayStats.llsid = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 66));
        videoPlayStats.creativeId = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 181));
        videoPlayStats.posId = json.optLong(Base64XorKt.decodeText(new byte[]{}, 188));
        videoPlayStats.extra = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 143));
        if (JSONObject.NULL.toString().equals(videoPlayStats.extra)) {
            videoPlayStats.extra = "";
        }
    }

    /**
     * Adds fields to the given object, or to a new one when it is null, and returns that same
     * object.
     */
    private static JSONObject toJson(VideoPlayStats videoPlayStats, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A zero time is treated as not recorded and omitted rather than written as 0.
        if (videoPlayStats.playStartTime != 0L) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 172), videoPlayStats.playStartTime);
        }
        if (videoPlayStats.firstFrameTime != 0L) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 40), videoPlayStats.firstFrameTime);
        }
        if (videoPlayStats.playEndTime != 0L) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 203), videoPlayStats.playEndTime);
        }
        if (videoPlayStats.videoDuration != 0L) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 185), videoPlayStats.videoDuration);
        }
        if (videoPlayStats.playType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 60), videoPlayStats.playType);
        }
        // Null or empty strings are skipped, matching the empty value that fillFromJson assigns to
        // absent keys.
        if (videoPlayStats.videoUrl != null && !videoPlayStats.videoUrl.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 182), videoPlayStats.videoUrl);
        }
        if (videoPlayStats.llsid != 0L) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 120), videoPlayStats.llsid);
        }
        // Zero identifiers are omitted in the same way as the timing values.
        if (videoPlayStats.creativeId != 0L) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 0), videoPlayStats.creativeId);
        }
        if (videoPlayStats.posId != 0L) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 21), videoPlayStats.posId);
        }
        if (videoPlayStats.extra != null && !videoPlayStats.extra.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 103), videoPlayStats.extra);
        }
        return json;
    }

    @Override
    public final void fillFromJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((VideoPlayStats)jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((VideoPlayStats)jsonModel, json);
    }
}
